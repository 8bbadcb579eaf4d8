/*
 * Hilt attach-and-inject base on top of DeviceConnectFragment, passing a DrumDeviceFragment to a
 * FragmentAttachListener component's onFragmentAttached. The wrapper built at first attach is what
 * getContext returns and what the layout inflater is cloned into; injection happens once, on
 * whichever onAttach overload runs first.
 */
package com.garlavio.deddrum.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.device.guide.DeviceConnectFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import syretor.DrumDeviceFragment;
import syretor.FragmentAttachListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class DrumInjectableKdFragment extends DeviceConnectFragment {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context as the wrapper, and never re-read once the wrapper
            // exists.
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    // Runs the generated member injection only once.
    @Override
    public void inject() {
        if (!this.injected) {
            // The casts throw ClassCastException unless this is a DrumDeviceFragment and the
            // generated component implements FragmentAttachListener.
            this.injected = true;
            ((FragmentAttachListener) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).onFragmentAttached((DrumDeviceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning rather than returning the base inflater gives views inflated here a context
        // wrapper tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Example: first attach to activity A, later attach to activity B after recreation;
        // findActivity still yields A, sameActivity becomes false and checkState throws
        // IllegalStateException.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
