/*
 * Every path that needs a context goes through one cached wrapper. getContext, layout inflation
 * and both onAttach overloads create that wrapper on first use. Injection calls the generated
 * component's visitPanel with this object cast to GuitarSelectFragment. onAttach(Activity) also
 * refuses a host activity other than the one the existing wrapper belongs to.
 */
package com.garlavio.smartguitar.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;
import app.guitar.control.PanelVisitor;
import app.guitar.control.GuitarSelectFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for GuitarSelectFragment: wraps the fragment context in a component-aware wrapper
 * and injects once on first attach.
 */
public abstract class HiltFragmentGamma extends InjectableFragment {
    
    public ContextWrapper contextWrapper;
    
    public boolean hasParentContext;
    
    public boolean injected;
    @Override
    public void inject() {
        if (!injected) {
            // Setting the flag before visiting means a second onAttach overload, or any later
            // attach, skips injection, and an injection that throws is not retried.
            injected = true;
            ((PanelVisitor)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).visitPanel((GuitarSelectFragment)UnsafeCasts.unsafeCast(this));
        }
    }
    private void initContextWrapper() {
        // hasParentContext is read from the Hilt flag together with the wrapper's creation and is
        // not updated afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltFragmentGamma() {
        injected = false;
    }

    @Override
    public Context getContext() {
        // Null only when the fragment has no host context and the flag is false; otherwise the
        // cached wrapper comes back, even with no host context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper built around the inflater's own context, so they see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the wrapper already belongs to another activity, so a reused fragment cannot
        // move between hosts.
        Preconditions.checkState(((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
