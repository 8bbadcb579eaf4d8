/*
 * Base for EmailSignInFragment that connects it to a Hilt component. On attach it wraps the host
 * context once, builds the component manager lazily, and injects the fragment at most once. The
 * wrapped context is handed out by getContext and baked into a cloned layout inflater. The view
 * model factory is routed through Hilt's fragment defaults.
 */
package app.inject;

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

public abstract class HiltEmailSignInFragment
extends BasePageFragment
implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept afterwards. A later attach must belong to the same
     * activity, which onAttach(Activity) checks.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Declared volatile so the unlocked null check in componentManager sees a fully published
     * instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject. Both onAttach overloads call inject, and this flag keeps injection to a
     * single run per instance.
     */
    public boolean injected = false;

    /**
     * Only the first call wraps. The get-context flag is read from the base context at the same
     * moment and is never refreshed.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking. The lock is taken only while the manager is null, and the
     * second check inside the lock makes createComponentManager run once even under concurrent
     * calls.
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
        // Before the first attach, disableGetContextFix is still false, so a detached fragment
        // reports null. With the fix disabled, it falls through to the wrapper instead.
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
            // The flag is set before the injector call, so an exception thrown during injection is
            // not retried on a later attach.
            this.injected = true;
            // The component must implement EmailSignInInjector, or this cast throws
            // ClassCastException.
            EmailSignInInjector emailSignInFragment_GeneratedInjector = (EmailSignInInjector)this.generatedComponent();
            EmailSignInFragment emailSignInFragment = UnsafeCasts.unsafeCast(this);
            emailSignInFragment_GeneratedInjector.inject(emailSignInFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when there is a host
        // activity, so both overrides can run for one attach.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // its component.
        Context context = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with this message if a kept wrapper belongs to a different activity than the one
        // now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
