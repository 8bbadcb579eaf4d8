/*
 * Gives a page fragment its Hilt component. Attaching wraps the host context with this fragment,
 * builds the component manager once and injects the fragment once through the generated component.
 * getContext and the layout inflater hand out the wrapped context, and ViewModels are built with
 * Hilt's fragment factory layered over the default one.
 */
package com.garlavio.home;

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

import jaltarex.JaltaRexFragment;

/**
 * Hilt base of JaltaRexFragment: injects it through JaltaRexFragmentVisitor.
 */
public abstract class DED260BaseFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by ensureComponentContext and never reset, so every later attach and
     * getContext call reuses the wrapper around the first host context.
     */
    public ContextWrapper componentContext;
    // True when Hilt's getContext() fix is disabled.
    public boolean hasContext;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached and the fix is active, this reports no context, as a
        // plain Fragment would; with the fix disabled, the cached wrapper is returned even after
        // detach.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattaching to a different activity would keep the old wrapper and injected objects, so
        // it throws IllegalStateException; the first attach passes because wrapper is still null.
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
        // Double-checked locking: once the volatile field is set, reads skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first makes inject run once even though both onAttach overloads
            // call it; an injection that throws is not retried.
            injected = true;
            JaltaRexFragmentVisitor injector = ((JaltaRexFragmentVisitor) generatedComponent());
            JaltaRexFragment unsafeCastedInjector = UnsafeCasts.unsafeCast(this);
            injector.visitJaltaRexFragment(unsafeCastedInjector);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
