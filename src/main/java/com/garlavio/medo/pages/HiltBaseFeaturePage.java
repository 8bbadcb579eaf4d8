/*
 * Gives the lessons page fragment its dependency injection through Hilt's
 * FragmentComponentManager. On either onAttach overload it builds a component-aware context
 * wrapper once, then injects members into itself as a CourseLessonsFragment. The component comes
 * from a manager that componentManager() creates lazily and shares. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt's wrappers. The injected flag
 * stops the two attach paths from injecting twice.
 */
package com.garlavio.medo.pages;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the lessons pages (CourseLessonsFragment): keeps one component manager, a wrapped context and a
 * flag so members are injected once.
 */
public abstract class HiltBaseFeaturePage extends BasePageFragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean isContextReady;
    /**
     * Volatile so that the unlocked first check in componentManager() sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled. When this is true, getContext
            // keeps returning the existing wrapper even after the fragment's own context becomes
            // null.
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, the super context is null and the flag is still false, so this
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && !isContextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's normal default factory so that view models obtained without an
        // explicit factory are created through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Uses double-checked locking, so at most one FragmentComponentManager is built per fragment
     * even when several threads call at once. createComponentManager() is the overridable hook
     * that builds it.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the component call because both onAttach overloads reach this
        // method, and the second call must return early.
        injected = true;
        ((ComponentInjectorA) generatedComponent())
                .inject((CourseLessonsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to its component rather than
        // the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the same activity. Attaching to a different activity
        // fails this check, because the wrapper and component still refer to the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
