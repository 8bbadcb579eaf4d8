package com.garlavio.medo.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MedoConnectFragment2: it wraps the host context so lookups reach the fragment's
 * component, and it injects once, on the first attach, through ItemVisitor.
 */
public abstract class BaseFragment extends InjectableFragment {
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper contextWrapper;

    public boolean isContextReady;

    @Override
    public Context getContext() {
        // Before attach there is no base context; unless the get-context fix flag was read as
        // enabled on an earlier attach, report null like a plain fragment does.
        if (super.getContext() == null && !isContextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject, and a fragment can be reattached, so this flag
        // keeps members from being injected twice.
        if (injected) {
            return;
        }
        injected = true;
        ((ItemVisitor) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                .visit((MedoConnectFragment2) UnsafeCasts.unsafeCast(this));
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
        // The inflater is cloned so views inflated for this fragment see the Hilt wrapper context
        // rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = contextWrapper;
        // A wrapper kept from an earlier attach must belong to the same activity; reattaching to a
        // different one would leave a stale activity inside the wrapper.
        Preconditions.checkState(
                cw == null || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();

        inject();
    }
}
