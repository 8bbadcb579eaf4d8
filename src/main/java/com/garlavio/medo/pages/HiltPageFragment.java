/*
 * Wraps a page fragment in the Hilt setup needed for field injection. Its context and layout
 * inflater are wrapped by FragmentComponentManager so that lookups through them reach this
 * fragment's component. getContext and both onAttach overloads share componentContext through
 * ensureContextWrapper, which creates it the first time a parent context is available. The
 * component manager is built lazily under a lock and cached, so generatedComponent always gives
 * the same component. onAttach creates the wrapper and then calls inject, which injects once.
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

public abstract class HiltPageFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper holding the fragment's component; it stays null until a parent context first exists.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag; when true, getContext keeps returning the wrapper after the parent
     * context is gone.
     */
    public boolean isContextFromParent;
    /**
     * Volatile so the first, unlocked null check in componentManager is reliable across threads.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one pass per instance, however many times onAttach runs.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Without a parent context and with the flag off, the caller gets null.
        if (super.getContext() == null && !this.isContextFromParent) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper of itself, so inflated views can reach the
        // component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // Reattaching is accepted only to the activity the current wrapper already refers to; any
        // other activity throws IllegalStateException.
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
        // The wrapper and flag are fixed by the first call; later parent contexts are ignored.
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
                // The repeated check under the lock ensures that only one manager is created when
                // threads race.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Runs at most once per instance, through componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the visit, so reentrant calls do nothing.
            this.injected = true;
            ((DemoRecordHostFragmentVisitor) generatedComponent()).visit(
                    (DemoRecordHostFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the ViewModels it handles and falls back to the parent's default
        // factory for the others.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
