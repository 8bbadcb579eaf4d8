/*
 * Wraps a page fragment in the Hilt setup needed for field injection. The fragment's context and
 * layout inflater are wrapped by FragmentComponentManager so that lookups can reach this
 * fragment's component. Both onAttach overloads and getContext share componentContext through
 * ensureContextWrapper, which builds the wrapper the first time a parent context exists. The
 * component manager is created lazily under a lock and cached, so generatedComponent returns the
 * same component for the life of this instance. onAttach builds the wrapper before calling inject,
 * which injects once.
 */
package com.garlavio.medo.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPageActivityFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the parent context that carries this fragment's component; it stays null
     * until a parent context is first seen.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from the Hilt flag when the wrapper is built; when true, getContext keeps returning
     * the wrapper after the parent context has become null.
     */
    public boolean isContextFromParent;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject run only once, even when onAttach is called again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // With no parent context and the flag off, this returns null rather than a stale wrapper.
        if (super.getContext() == null && !this.isContextFromParent) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper built from itself, so views inflated through it
        // can reach the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // A repeated attach is allowed only to the activity the existing wrapper already points
        // at; any other activity throws IllegalStateException, because the wrapper and component
        // stay tied to the first one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // if the parent context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Called at most once per instance, through componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before visiting, so a reentrant call during injection does nothing.
            this.injected = true;
            ((FollowListFragmentVisitor) generatedComponent()).visit(
                    (FollowListFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory creates the ViewModels it handles and passes the rest to the
        // parent's default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
