/*
 * Base for InjectedPageFragment that ties it to a Hilt component. On attach it wraps the host
 * context once, creates the component manager lazily, and runs injectInjectedPageFragment at most
 * once. getContext and the cloned layout inflater both hand out that wrapped context. The default
 * view model factory is wrapped by Hilt's fragment factory.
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

public abstract class HiltInjectedPageFragment
extends BasePageFragment
implements GeneratedComponentManagerHolder {
    /**
     * Set on the first attach and kept afterwards. onAttach(Activity) requires any later attach to
     * come from the same activity.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Declared volatile so the lock-free read in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one run even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    /**
     * Wraps only when no wrapper exists yet. disableGetContextFix is captured at the same time and
     * is not updated later.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking: the lock is entered only while the field is null, and the inner
     * recheck ensures createComponentManager runs once under contention.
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
        // disableGetContextFix stays false until the first attach, so a fragment that has never
        // been attached returns null here. With the fix disabled, a detached fragment returns the
        // wrapper instead.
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
            // The flag is flipped before injecting, so a failure thrown by the injector is not
            // retried on a later attach.
            this.injected = true;
            // Throws ClassCastException unless the component implements
            // InjectedPageFragment_GeneratedInjector.
            InjectedPageFragment_GeneratedInjector injectedPageFragment_GeneratedInjector = (InjectedPageFragment_GeneratedInjector)this.generatedComponent();
            InjectedPageFragment injectedPageFragment = UnsafeCasts.unsafeCast(this);
            injectedPageFragment_GeneratedInjector.injectInjectedPageFragment(injectedPageFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The androidx base calls onAttach(Activity) from here when a host activity exists, so
        // inject may be reached twice; the flag absorbs the second call.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapped context, so inflated views can reach this
        // fragment's component.
        Context context = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with this message when a kept wrapper's activity differs from the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
