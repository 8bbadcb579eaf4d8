/*
 * Hilt base fragment that wraps the fragment's context and injects dependencies when it is
 * attached. Each onAttach overload builds a component-aware ContextWrapper once and then calls
 * inject. inject casts this fragment to a component holder and passes it, as a PianoScanFragment,
 * to onScanFragment. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and
 * inflated views go through this fragment's component.
 */
package com.garlavio.piano.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.device.guide.DeviceConnectFragment2;
import app.main.PianoScanFragment;
import app.main.PianoScanListener;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDonnerFragment extends DeviceConnectFragment2 {
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    public boolean contextAvailable;
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call; later calls reuse it.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the flag is false, there is no context to hand out,
        // so null is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call this, and the flag limits injection to the first call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PianoScanListener) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).onScanFragment((PianoScanFragment) UnsafeCasts.unsafeCast(this));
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
        // The inflater is cloned onto a wrapper, so inflated views get a context tied to this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a fragment is attached again to a different activity, the stored wrapper still points
        // at the old one, so checkState throws with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
