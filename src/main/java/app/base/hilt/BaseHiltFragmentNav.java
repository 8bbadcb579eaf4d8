/*
 * Hilt base for DeviceAwareFragment subclasses whose component, cast to FragmentComponent, injects
 * them through injectFragment. The context and layout inflater are swapped for
 * FragmentComponentManager wrappers, so code and views inside the fragment resolve against its
 * component. The manager is created on first demand and cached. inject() runs at most once per
 * instance, after the attach callback has set up the wrapped context.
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

public abstract class BaseHiltFragmentNav extends DeviceAwareFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by setupComponentContext and never cleared here, which is why onAttach(Activity)
     * insists on the same activity.
     */
    public ContextWrapper componentContext;
    /**
     * Result of the getContext fix flag; when true, the wrapper is returned even while the base
     * context is null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManagerInstance = null;
    /**
     * Flips to true before the inject call, so re-entry or a second onAttach cannot inject twice.
     */
    public boolean injectionDone = false;

    private void setupComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first check avoids the lock; the second, inside the lock, ensures only one manager is
     * ever stored.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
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
        // Every caller, inject included, gets the component from the same cached manager.
        FragmentComponentManager componentComponentManager = componentManager();
        return componentComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, it returns null rather than building a wrapper
        // around nothing.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        setupComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factoryBaseHiltFragmentNav;
        factoryBaseHiltFragmentNav = super.getDefaultViewModelProviderFactory();
        // Hilt's factory wraps the fragment's own default factory, so Hilt ViewModels can be
        // created alongside ordinary ones.
        return DefaultViewModelFactories.getFragmentFactory(this, factoryBaseHiltFragmentNav);
    }

    public void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((FragmentComponent) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterBaseHiltFragmentNav;
        layoutInflaterBaseHiltFragmentNav = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterBaseHiltFragmentNav.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterBaseHiltFragmentNav, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on the first attach, when no wrapper exists yet, or when the wrapped activity
        // matches.
        boolean checkState = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}
