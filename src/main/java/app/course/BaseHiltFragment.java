/*
 * Provides Hilt dependency injection for a page fragment. It lazily builds one
 * FragmentComponentManager per instance and wraps the host context, so getContext and the layout
 * inflater hand out a Hilt-aware wrapper. It injects once when the fragment attaches. Each
 * onAttach overload first ensures the wrapper and then calls inject, which casts the component to
 * GuideFragmentComponent and this object to GuideCoursesFragment, so only that subclass can be
 * injected here. View models are looked up through Hilt's fragment factory wrapped around the
 * superclass factory.
 */
package app.course;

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

public abstract class BaseHiltFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager fully published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for the context; getContext then keeps returning
     * the wrapper even after the base context becomes null.
     */
    public boolean contextReady;
    /**
     * Guards the lazy creation of componentManagerInstance; it is final and set in the
     * constructor, so it exists before any call can need it.
     */
    public final Object componentLock;
    /**
     * Both onAttach overloads call inject, and this flag makes injection run at most once per
     * instance.
     */
    public boolean injected = false;

    protected BaseHiltFragment() {
        this.componentLock = new Object();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from building two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    private void ensureContextWrapper() {
        // Built once and then kept, so later calls reuse the wrapper around the context from the
        // first attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, when the base context is null and the fix is enabled, this returns null
        // like a plain fragment; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper, so views this fragment inflates see the
        // Hilt-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Super runs first so that super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when there is no wrapper yet (first attach) or when the wrapper's activity is
        // this same activity; a fragment re-attached to a different activity fails the check.
        boolean equals = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                equals
                , "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextWrapper();
        this.inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so a re-entrant or throwing call does not
            // inject a second time.
            this.injected = true;
            ((GuideFragmentComponent)this.generatedComponent()).injectGuideFragment(
                    ((GuideCoursesFragment)UnsafeCasts.unsafeCast(this))
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
