/*
 * Gives a DeviceConnectFragment subclass Hilt field injection and treats it as a WirelessFragment
 * when injecting. Either onAttach overload builds a ContextWrapper around the host context once
 * and then runs injection once, guarded by the wrapper's null check and the injected flag.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater into a fresh
 * wrapper, so views and callers see component-aware contexts.
 */
package com.garlavio.flowkey.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.device.guide.DeviceConnectFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.devicepage.WirelessFragment;
import app.devicepage.WirelessFragmentInjector;

public abstract class InjectableFragment extends DeviceConnectFragment {
    public ContextWrapper componentContext2;
    public boolean disableGetContext;
    public boolean injected11 = false;

    private void initContextWrapper() {
        if (this.componentContext2 == null) {
            this.componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded together with the wrapper, so it reflects the context present at first
            // attach and is not re-read later.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment has no base context; unless the fix flag is set, null is returned
        // instead of the wrapper from the earlier attach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    // Runs the generated injector only once per instance
    @Override
    public void inject() {
        if (this.injected11) {
            return;
        }
        this.injected11 = true;
        ((WirelessFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WirelessFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings while swapping in a context that resolves through
        // this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity, since the stored wrapper would still be
        // bound to the first one.
        Preconditions.checkState(this.componentContext2 == null || FragmentComponentManager.findActivity(this.componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
