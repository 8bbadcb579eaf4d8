/*
 * Connects the cloud page fragment to Hilt injection. On attach, the host context is wrapped once
 * in a component context. A component manager, built lazily under a lock, then injects the
 * EffectorCloudFragment subclass a single time. getContext, layout inflation and the view-model
 * factory all go through that same component.
 */
package app.effector.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.effector.pages.EffectorCloudFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class CloudFragmentBase extends BasePageFragment implements GeneratedComponentManagerHolder {

    /**
     * Built from the host context on first need and kept for the fragment's lifetime; nothing here
     * resets it, so a later attach reuses it.
     */
    public ContextWrapper componentContext;

    /**
     * Set from the getContext-fix flag when the wrapper is built; if true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean contextInitialized;

    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, and onAttach(Context) can reach onAttach(Activity)
     * through super, so this flag limits injection to one run.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null only when there is no host context and the flag did not ask to keep the old
        // wrapper; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws when an existing wrapper belongs to another activity, as with a retained instance
        // attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the component is cast to CloudFragmentInjector and this
            // instance to EffectorCloudFragment; a concrete subclass of any other type fails with
            // ClassCastException.
            injected = true;
            ((CloudFragmentInjector) generatedComponent()).injectCloudFragment((EffectorCloudFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while no manager exists; the second check keeps two threads that
        // both saw null from creating two managers.
        if (componentManagerInstance == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves injected view models and defers the rest to the platform default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
