/*
 * Fragment base on DeviceConnectFragment2 that attaches Hilt's fragment component. A context
 * wrapper is built once from the base context; getContext() hands it out, and onGetLayoutInflater
 * clones the inflater onto a fresh wrapper. Each onAttach overload builds the wrapper and then
 * calls inject(), which casts the component to PedalPageListener and passes this fragment to
 * onPedalPage once. The Activity overload first checks that any existing wrapper belongs to the
 * same activity. inject() needs this object to implement GeneratedComponentManager.
 */
package com.garlavio.lanrino.pages;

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

import app.device.guide.DeviceConnectFragment2;

import app.base.hilt.PedalConnectFragment;
import app.base.hilt.PedalPageListener;

public abstract class LTHiltFragment extends DeviceConnectFragment2 {
    /**
     * Null until the first attach or getContext() call, and unchanged after that.
     */
    public ContextWrapper componentContext;
    /**
     * Records whether Hilt's getContext fix is disabled. When true, getContext() returns the old
     * wrapper even after the base context has gone to null.
     */
    public boolean contextIsActivity;
    public boolean injected = false;

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, so this returns null unless the flag keeps the
        // wrapper.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Flipped before the listener call, so a second onAttach overload or a later attach
            // does nothing.
            injected = true;
            ((PedalPageListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .onPedalPage(UnsafeCasts.<PedalConnectFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views with the fragment's component context
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a new wrapper around the inflater, so views inflated here can reach the
        // fragment component.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a wrapper already exists, it must resolve to this same activity; otherwise this fails
        // with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
