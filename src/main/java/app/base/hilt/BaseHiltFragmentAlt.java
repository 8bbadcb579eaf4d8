/*
 * Makes a DeviceAwareFragment injectable by Hilt: its context and inflater are wrapped with
 * FragmentComponentManager. On attach, the component is cast to SamplesFragmentListener and
 * receives this fragment through onSamplesFragmentReady, once per instance. The manager is created
 * lazily under componentLock and shared by generatedComponent and inject. Both onAttach overloads
 * keep the same order: the super call, then context setup, then injection, because the wrapper
 * needs the base context that the super call provides.
 */
package app.base.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragmentAlt extends DeviceAwareFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call; setupComponentContext fills it only once, so
     * later calls reuse the same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Stores whether Hilt's getContext fix is disabled; true lets getContext return the wrapper
     * even with no base context.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManagerInstance = null;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injectionDone = false;

    private void setupComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            boolean disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.contextReady = disableGetContext;
        }
    }

    /**
     * Lazy creation: the volatile field lets the common path skip locking once the manager exists.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManagerInstance == null) {
                    FragmentComponentManager componentManager = createComponentManager();
                    this.componentManagerInstance = componentManager;
                }
            }
        }
        return this.componentManagerInstance;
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
        // Returns null before attach unless the fix is disabled, matching plain Fragment
        // behaviour.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        setupComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((SamplesFragmentListener) generatedComponent()).onSamplesFragmentReady(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a wrapper bound to this fragment, so inflated views can reach its
        // component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check passes when nothing has been wrapped yet, or when the wrapped context's
        // activity is the one now attaching.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}
