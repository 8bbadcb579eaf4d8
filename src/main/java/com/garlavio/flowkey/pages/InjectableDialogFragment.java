/*
 * Adds Hilt field injection to a DeviceConnectFragment2 subclass. On attach it wraps the host
 * context in a component-aware ContextWrapper, then has the fragment's component inject it as a
 * FlowKeyFragment. Both getContext and onGetLayoutInflater hand out wrapped contexts, so callers
 * and inflated views resolve through the same component. The null check on the wrapper and the
 * injected flag keep both steps to once per instance, whichever onAttach overload runs.
 */
package com.garlavio.flowkey.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.device.guide.DeviceConnectFragment2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.devicepage.FlowKeyFragment;
import app.devicepage.FlowKeyFragmentInjector;

public abstract class InjectableDialogFragment extends DeviceConnectFragment2 {
    public boolean disableGetContext;
    public ContextWrapper componentContext3;
    public boolean injected12 = false;

    private void initContextWrapper() {
        if (this.componentContext3 == null) {
            this.componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is first built; getContext later uses it to
            // decide what a detached fragment returns.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and unless the fix is disabled the method
        // returns null rather than the wrapper built at the earlier attach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext3;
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
        if (this.injected12) {
            return;
        }
        this.injected12 = true;
        ((FlowKeyFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFlowKeyFragment((FlowKeyFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the instance is attached again to a different activity, the stored wrapper still
        // points at the old one, so this check throws.
        Preconditions.checkState(this.componentContext3 == null || FragmentComponentManager.findActivity(this.componentContext3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
