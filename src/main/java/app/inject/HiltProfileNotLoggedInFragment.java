/*
 * Base for ProfileNotLoggedInFragment that binds it to a Hilt component. The first attach wraps
 * the host context, and inject then passes the fragment once to
 * ProfileNotLoggedInFragmentInjector, taken from a component manager created lazily under a lock.
 * getContext and the cloned layout inflater both expose the wrapped context. The default view
 * model factory is wrapped by Hilt's fragment factory.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltProfileNotLoggedInFragment
extends BasePageFragment
implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and retained. onAttach(Activity) verifies that any later attach
     * uses the same activity.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Declared volatile so readers outside the lock in componentManager never observe a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards against double injection, because each onAttach overload calls inject.
     */
    public boolean injected = false;

    /**
     * Only the first call wraps. The get-context flag is sampled from the same base context and
     * not updated later.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking: the lock is taken only while the field is null, and the recheck
     * inside it means createComponentManager runs once even under concurrent access.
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
        // disableGetContextFix defaults to false, so a fragment that has never been attached
        // reports null. With the fix disabled, the retained wrapper is returned after detach.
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
            // Set ahead of the injector call, so a failed injection is not attempted again on a
            // later attach.
            this.injected = true;
            // Throws ClassCastException unless the component implements
            // ProfileNotLoggedInFragmentInjector.
            ProfileNotLoggedInFragmentInjector profileNotLoggedInFragment_GeneratedInjector = (ProfileNotLoggedInFragmentInjector)this.generatedComponent();
            ProfileNotLoggedInFragment profileNotLoggedInFragment = UnsafeCasts.unsafeCast(this);
            profileNotLoggedInFragment_GeneratedInjector.inject(profileNotLoggedInFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // androidx calls onAttach(Activity) from here when the host is an activity, so injection
        // may already have happened by the next line.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through the clone gives views the wrapped context, and with it access to this
        // fragment's component.
        Context context = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with this message if the retained wrapper's activity differs from the activity now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
