/*
 * Holds the Hilt state of JaltaRexListFragment and fills its members by casting the generated
 * component to JaltaRexListComponent. The context wrapper, the lazily built component manager and
 * the one-shot injected flag are set up by the attach callbacks. getContext, views from
 * onGetLayoutInflater and the ViewModel factory rely on that state, so they behave as intended
 * only after attach.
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

/**
 * Hilt base for JaltaRexListFragment: wraps the context and the inflater in the fragment component
 * and injects once on attach.
 */
public abstract class JaltaRexBaseFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    // True when Hilt's getContext() fix is disabled.
    public boolean hasContext;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so the flag reflects the context present
            // at that moment.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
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
        // The check applies only to this overload; the Context overload goes straight to building
        // the wrapper and injecting.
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
        // Inflated views receive a context wrapping this fragment instead of the bare host
        // context.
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
                if (componentManagerCache == null) {
                    // Calls the overridable createComponentManager at most once per instance, even
                    // when several callers arrive at once.
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            JaltaRexListComponent injector = ((JaltaRexListComponent) generatedComponent());
            // The unchecked cast is checked on assignment, so an instance of another subclass
            // fails here with ClassCastException before inject is reached.
            JaltaRexListFragment unsafeCastedInjector = UnsafeCasts.unsafeCast(this);
            injector.inject(unsafeCastedInjector);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This is the factory FactoryGetter finds for JaltaRexListFragment's ViewModel, since that
        // fragment is its own ViewModelStoreOwner.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
