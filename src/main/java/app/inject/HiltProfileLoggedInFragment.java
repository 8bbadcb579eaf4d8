/*
 * Base for ProfileLoggedInFragment that hooks it into a Hilt component. On the first attach it
 * wraps the host context, then injects the fragment once through ProfileLoggedInFragmentInjector,
 * obtained from a lazily built component manager. The same wrapped context is returned by
 * getContext and used for the cloned layout inflater. View model creation is delegated to Hilt's
 * fragment factory, which wraps the inherited default.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.user.pages.ProfileLoggedInFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltProfileLoggedInFragment
extends BasePageFragment
implements GeneratedComponentManagerHolder {
    /**
     * Set once on the first attach. onAttach(Activity) rejects a later attach from a different
     * activity.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Declared volatile so the double-checked read in componentManager is safe to publish across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops repeat injection, since both attach overloads call inject.
     */
    public boolean injected = false;

    /**
     * Wraps once. disableGetContextFix is read from the same base context here and stays fixed
     * afterwards.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The outer null check skips the lock once the manager exists; the inner check makes the first
     * creator win, so only one manager is ever stored.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                FragmentComponentManager fragmentComponentManager = this.componentManager;
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = this.createComponentManager();
                    this.componentManager = fragmentComponentManager;
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Until the first attach, disableGetContextFix is false, so an unattached fragment returns
        // null. When the fix is disabled, a detached fragment returns the kept wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Flipped before the injector runs, so a thrown error is not retried by a later
            // attach.
            this.injected = true;
            // A ClassCastException results if the component does not implement
            // ProfileLoggedInFragmentInjector.
            ProfileLoggedInFragmentInjector profileLoggedInFragment_GeneratedInjector = (ProfileLoggedInFragmentInjector)this.generatedComponent();
            ProfileLoggedInFragment profileLoggedInFragment = UnsafeCasts.unsafeCast(this);
            profileLoggedInFragment_GeneratedInjector.inject(profileLoggedInFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The androidx base may call onAttach(Activity) from here, so inject can be reached twice
        // in one attach; the flag makes the second call do nothing.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's wrapped context lets inflated views reach this fragment's
        // component.
        Context context = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with this message if a kept wrapper belongs to a different activity than the
        // attaching one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
