package com.garlavio.songs.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import app.injection.PageInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HistoryDetailFragment: wires injection into the fragment lifecycle; the generated
 * component must implement PageInjector.
 */
public abstract class BaseHistoryDetailFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Wraps the host context once; later calls keep the first wrapper, which is why onAttach with
     * a different activity is rejected.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built manager.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no Hilt context recorded, returns null rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag makes injection run once even though both onAttach overloads call this.
     */
    public void inject() {
        if (!injected) {
            // Set before injecting so a re-entrant attach does not inject twice.
            injected = true;

            ((PageInjector) generatedComponent()).injectPage(
                    (HistoryDetailFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the Hilt-wrapped context so inflated views can be injected
        // too.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one; this check fails in that case.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContext();
        inject();
    }
}
