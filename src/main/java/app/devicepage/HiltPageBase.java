/*
 * Hilt injection base for page fragments, built the same way as the device-page base but injecting
 * through a ViewInjector and treating the fragment as a PresetListFragment. Attaching creates a
 * wrapper around the host context and then injects once. getContext and the inflater expose
 * Hilt-aware contexts, the component manager is built lazily under a lock, and the view-model
 * factory is Hilt's fragment factory wrapping the inherited one.
 */
package app.devicepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.flowkey.pages.PresetListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPageBase extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Lazily made from the base context on the first attach; it stays non-null afterwards, even
     * after detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured from the fix-disabled flag when the wrapper is created; it decides whether
     * getContext may still return the wrapper once the base context is null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    // Boolean flag to only inject once per fragment.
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
        // The null guard makes this idempotent: the first context seen is the one wrapped, and
        // later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        // The base context must exist before it is wrapped, hence super first, then wrap, then
        // inject.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @androidx.annotation.NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets its own wrapper around the parent inflater, so views it inflates
        // resolve against this fragment's component.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@androidx.annotation.NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet; on a later attach it throws
        // unless the wrapper's activity is this same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Whichever onAttach runs second finds the wrapper and the injected flag already set, so
        // it neither re-wraps nor re-injects.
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
        // The unlocked test keeps later calls cheap, and the locked re-test guarantees a single
        // manager even if two threads race.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager();
                }
            }
        }
        return componentCache;
    }

    /**
     * Injects the Hilt generated component into this Fragment; called when the Fragment is attached.
     */
    public void inject() {
        // Flipping the flag first means any repeat call, from either onAttach overload, returns
        // without injecting again.
        if (!injected) {
            injected = true;
            ((ViewInjector) generatedComponent()).injectView(UnsafeCasts.<PresetListFragment>unsafeCast(this));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds the view models it provides; every other view model goes to the inherited
        // factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
