/*
 * Holds the per-fragment Hilt state for a page fragment: a wrapped context built on first attach,
 * a lazily created component manager and a one-shot injection flag. The attach callbacks create
 * the wrapper and then inject. After that, getContext, inflated views and the ViewModel factory
 * all draw on the component; before attach, getContext returns null.
 */
package com.garlavio.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.ded260.pages.JaltaRexPageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same Hilt setup as JaltaRexBaseFragment, but it injects through PageInjector as a
 * JaltaRexPageFragment.
 */
public abstract class TestCommandBaseActivity extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    // True when Hilt's getContext() fix is disabled.
    public boolean hasContext;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // super.getContext is the host context; wrapping it with this fragment gives
            // getContext a result tied to the component, and the wrapper is kept once built.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasContext) {
            // Null only when detached and hasContext is false, which also covers any call before
            // the first attach.
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with a context wrapping this fragment, so views do not see the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                // Repeated under componentLock so concurrent first callers create only one
                // manager.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a nested or repeated inject does nothing.
            injected = true;
            PageInjector injector = ((PageInjector) generatedComponent());
            JaltaRexPageFragment unsafeCastedInjector = UnsafeCasts.unsafeCast(this);
            injector.inject(unsafeCastedInjector);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass's default factory, and ViewModel lookups
        // that ask this fragment for its default factory receive the wrapper.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
