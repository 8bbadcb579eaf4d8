/*
 * Abstract base that connects a DialogFragment to a Hilt fragment component. On attach it wraps
 * the host context once, lazily creates the component manager, and gives this dialog once to
 * PageInjector.injectPage as a DrumOrBassStyleFragment. The stored wrapper backs getContext and
 * the view-model factory, and the layout inflater DialogFragment supplies is cloned over a
 * component wrapper, so the dialog's views and view models resolve through the component instead
 * of the bare host context.
 */
package app.devicepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.flowkey.pages.DrumOrBassStyleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.fragment.app.DialogFragment;

public abstract class HiltKbFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean usesLegacyContext;
    /**
     * Created once by componentManager; volatile so the check made outside the lock reads a fully
     * built manager or null.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the unlocked check covers every call after the first, and the locked
     * recheck prevents two racing first callers each building a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }


    /**
     * Creates this dialog's manager; componentManager calls it one time, under the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component wrapper; while detached the result is null unless usesLegacyContext is
     * true, in which case the first wrapper is still handed out.
     */
    @Override
    public Context getContext() {
        // While detached, report no context unless the get-context fix is disabled
        if (super.getContext() == null && !usesLegacyContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    private void ensureComponentContext() {

        // First call wins: the wrapper and legacy flag are derived from the host context at that
        // moment and never rebuilt.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wraps DialogFragment's default factory with Hilt's, so view models obtained from this dialog
     * go through the component.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Set before delivery so later calls from either onAttach overload do nothing; the
        // unchecked casts require the subclass to be a DrumOrBassStyleFragment.
        if (!injected) {
            injected = true;
            ((PageInjector) generatedComponent()).injectPage(UnsafeCasts.<DrumOrBassStyleFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }


    /**
     * DialogFragment's inflater is cloned with a component wrapper, so views inflated for the
     * dialog resolve against Hilt.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws when a reattach comes from a different activity than the one behind the kept
        // wrapper, instead of silently reusing it.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
