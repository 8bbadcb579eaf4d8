/*
 * Base fragment that plugs Hilt into a page: on attach it wraps the host context, lazily builds
 * one FragmentComponentManager, and hands itself to the generated component through
 * PageStateVisitor.visit as a MedoLibraryFragment. getContext and onGetLayoutInflater both return
 * component-aware wrappers, so views inflated here reach the same component. Both onAttach
 * overloads lead to injection, and the injected flag keeps it to once per instance.
 */
package com.garlavio.medo.pages;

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

public abstract class HiltBaseDialogFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the base context on first need and kept afterwards, so later attaches reuse
     * the first wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the platform flag at the moment the wrapper is built; stays false until then.
     */
    public boolean disableContextFix;
    /**
     * volatile so the unlocked first null check in componentManager sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager cachedComponentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: callers that see a manager skip the lock, and the second check
     * inside stops two racing callers from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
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
        // Before the first attach, super's context is null and the flag is still false, so null is
        // returned instead of a wrapper around null. With the flag true, the existing wrapper is
        // returned even after the base context is gone.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Set before the visit, so a re-entrant inject call during injection does nothing.
        if (!this.injected) {
            this.injected = true;
            ((PageStateVisitor) generatedComponent()).visit((MedoLibraryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the parent inflater's settings while swapping in a context that carries
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Passes on the first attach; on a later one the activity behind the stored wrapper must
        // be this same activity, otherwise checkState throws.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
