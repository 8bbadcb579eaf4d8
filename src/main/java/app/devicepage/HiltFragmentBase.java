/*
 * Fragment base for device pages that wires in Hilt injection. On attach it wraps the host context
 * in a component-aware wrapper. It then injects once through a lazily created component manager,
 * treating the fragment as a RecordingFragment. getContext and the layout inflater both hand out
 * Hilt wrappers, so code that uses them can reach the fragment's component. The default view-model
 * factory is Hilt's fragment factory, which wraps the inherited one.
 */
package app.devicepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.flowkey.pages.BaseDevicePage;
import com.garlavio.flowkey.pages.RecordingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends BaseDevicePage implements GeneratedComponentManagerHolder {
    /**
     * Built once, on the first attach or the first getContext call that gets past the null check;
     * it is then kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of the fix-disabled check, taken when the wrapper is made; false until then.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @androidx.annotation.Nullable
    public Context getContext() {
        // Without a base context the wrapper is only handed out when the get-context fix is disabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    private void ensureContext() {
        // Only the first call wraps. Later calls keep the wrapper built from the context seen at
        // that time, which is why onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        // super.onAttach runs first so the base context exists before it is wrapped and injection
        // runs.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @androidx.annotation.NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater over a wrapper built from it, so views inflated for this
        // fragment see the Hilt component as well.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@androidx.annotation.NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; if the fragment
        // is reattached to a different activity, checkState throws instead of keeping the old
        // wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both onAttach overloads end this way; ensureContext's null test and inject's flag make
        // the second call a no-op.
        ensureContext();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: no lock once the cache is set, and only one manager is ever
        // created under contention.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager();
                }
            }
        }
        return componentCache;
    }

    public void inject() {
        // Set before injecting, so injection into the fragment, as a RecordingFragment, happens at
        // most once per instance.
        if (!injected) {
            injected = true;
            ((ConfigInjector) generatedComponent()).injectConfig(UnsafeCasts.<RecordingFragment>unsafeCast(this));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Non-Hilt view models fall through to the inherited factory, which Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
