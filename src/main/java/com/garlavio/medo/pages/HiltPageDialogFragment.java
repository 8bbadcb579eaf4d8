package com.garlavio.medo.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import ew.ContextUtils;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import iw.ComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same Hilt setup as HiltPageFragment, except that it injects through PresetItemVisitor.
 */
public abstract class HiltPageDialogFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean isContextFromParent;
    public volatile ComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.isContextFromParent) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
        ComponentManager.createLayoutInflater(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // Re-attaching with a different activity fails this check, because the wrapper keeps the
        // first one.
        Preconditions.checkState(
                contextWrapper == null
                        || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Built once; it keeps the first context it sees.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            isContextFromParent = ContextUtils.isContextFromParent(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ComponentManager componentManager() {
        // Volatile field plus lock means a single manager, even when several threads make the
        // first call.
        if (cachedComponentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * Runs once per instance; the unchecked cast assumes this object is a CourseRecommendFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PresetItemVisitor) generatedComponent()).visit(
                    (CourseRecommendFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models first, other types from the default factory.
        return HiltViewModelFactory.createFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
