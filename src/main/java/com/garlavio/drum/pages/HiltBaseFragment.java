/*
 * Wraps the host context in a Hilt fragment component context and injects the fragment when it
 * attaches. Either onAttach overload runs initContextWrapper and then inject. The null check and
 * the injected flag make repeat calls do nothing. getContext and onGetLayoutInflater then hand out
 * the wrapper instead of the bare host context.
 */
package com.garlavio.drum.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.course.ActivityInjector;
import app.course.SyreTorFragment;
import app.guitar.control.InjectableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Attaches the fragment to the Hilt fragment component and injects it once as SyreTorFragment,
 * so the concrete fragment must be of that type.
 */
public abstract class HiltBaseFragment extends InjectableFragment {
    public ContextWrapper componentContext;
    public boolean injected = false;
    public boolean contextFixEnabled;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to another activity would keep a wrapper built around
        // the old activity, so that case fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // Uses super.getContext() because the getContext override calls back into this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a failing injection is not retried on a later
            // attach.
            injected = true;
            ((ActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SyreTorFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach the host context is null: with the flag false this returns null, otherwise
        // it returns the wrapper cached at attach.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }
}
