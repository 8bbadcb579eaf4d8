/*
 * Abstract page-fragment base that builds a Hilt fragment component on demand and runs one
 * injection call through it. Either onAttach overload sets up the context wrapper and then calls
 * inject. inject casts the component to VolumeListener and passes this fragment, as a
 * ConnectedPresetFragment, to onVolumeChanged. getContext and the layout inflater hand out
 * fragment-bound wrappers, and the default ViewModel factory comes from Hilt's fragment factory
 * helper.
 */
package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragmentD extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Assigned only alongside contextWrapper; when true, getContext keeps returning the stored
     * wrapper even after the superclass context becomes null.
     */
    public boolean hasParentContext;

    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from creating two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects this fragment's members once through the generated component.
    public void inject() {
        if (!injected) {
            // Raised before the casts, so a repeated or re-entrant call skips the body. If the
            // component is not a VolumeListener, or this is not a ConnectedPresetFragment, the
            // cast throws ClassCastException.
            injected = true;
            VolumeListener hiltEntryPoint = (VolumeListener) generatedComponent();
            ConnectedPresetFragment injectedFragment = (ConnectedPresetFragment) UnsafeCasts.unsafeCast(this);
            hiltEntryPoint.onVolumeChanged(injectedFragment);
        }
    }

    // Lifecycle methods to hook into.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only for the same activity the existing wrapper belongs to;
        // attaching to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }
}
