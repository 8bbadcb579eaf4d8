/*
 * Gives a web fragment Hilt field injection. On attach it wraps the host context through
 * FragmentComponentManager, then injects itself once through its generated component as a
 * WebFragment. getContext returns that wrapper, and the layout inflater gets its own wrapper, so
 * callers and inflated views see the component-aware context. Both onAttach overloads run the same
 * create-then-inject sequence.
 */
package com.garlavio.base.page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltWebViewFragment extends BaseWebViewFragment {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;
    
    /**
     * The wrapper is built only once, from the fragment's base context, and is then kept and
     * reused. The flag records whether the get-context fix is disabled for that context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public Context getContext() {
        // When there is no base context, either before attach or after detach with the fix
        // enabled, null is returned instead of a wrapper built around null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WebFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectWebFragment((WebFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls the deprecated onAttach(Activity), so this
        // sequence can run twice per attach. The null check on the wrapper and the injected flag
        // make the repeat a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
    
    public BaseHiltWebViewFragment() {
        super();
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
