/*
 * Base page fragment that binds a fragment to a Hilt fragment component and injects itself once,
 * as a CloudEffectorsFragment, through MusicianPageInjector. Attaching wraps the host context and
 * triggers injection. The component manager is built lazily and shared across threads. getContext
 * and the layout inflater both hand out component-aware wrappers. The default view-model factory
 * is routed through Hilt's fragment factory around the base one.
 */
package app.fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.musician.pages.CloudEffectorsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock;
    public boolean injected;

    public ComponentFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only once. contextReady records whether the library flag disables the
     * getContext fix, and getContext then uses it to decide what a detached fragment returns.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null, so null is returned. The exception is when
        // contextReady is set: it can only be set after ensureContextWrapper ran, so the wrapper
        // made earlier keeps being returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the second check under componentLock stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The injected flag makes only the first attach perform injection, whichever onAttach overload
     * runs.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MusicianPageInjector) generatedComponent()).injectMusicianPage((CloudEffectorsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment get a context that can
        // reach the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to this same activity. Re-attaching a kept
        // fragment to a different activity fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
