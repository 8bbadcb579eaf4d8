/*
 * Gets a fragment ready for Hilt injection. It wraps the host context so lookups resolve through
 * the fragment's component, creates the component manager lazily and only once, and injects a
 * single time when the fragment attaches. On attach, the context wrapper is prepared before inject
 * runs, and inject then passes the fragment, as a SampleRecordFragment, to the generated
 * component. The inflater is wrapped the same way, and view models are created through Hilt's
 * fragment factory on top of the default one.
 */
package com.garlavio.medo.studio.pages;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragmentAlt extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Records the get-context flag check made when the wrapper is built; getContext relies on it
     * after the base context becomes null.
     */
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a manager published under the lock is fully visible to the unlocked read in
     * componentManager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Makes the body of inject run only once, since both onAttach overloads call it.
     */
    public boolean injected = false;

    private void initContext() {
        // The wrapper and the flag are set up only by the first call; any later call leaves them
        // unchanged.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check prevents two managers from being created.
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // If the base context is null and the stored flag is false, the fragment reports no
        // context; otherwise the wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a failed injection is not retried on a later
            // attach.
            this.injected = true;
            ((ActionListener) generatedComponent()).onResult((SampleRecordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this cloned inflater see the component-aware context of this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity, or checkState
        // throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
