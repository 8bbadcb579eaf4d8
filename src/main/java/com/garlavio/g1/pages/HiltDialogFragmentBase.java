/*
 * Gives a dialog fragment a context wrapper tied to its dependency-injection component, and
 * injects the fragment once it is attached. Either onAttach overload builds the wrapper through
 * initContextWrapper and then calls inject, whose flag turns repeat calls into no-ops. getContext
 * hands out the cached wrapper instead of the host context. onGetLayoutInflater clones the
 * inflater into a fresh wrapper, so inflated views reach the same component.
 */
package com.garlavio.g1.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.device.guide.DeviceConnectFragment2;

import app.injection2.FreeGuitarFragment;
import app.injection2.FreeGuitarVisitor;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDialogFragmentBase extends DeviceConnectFragment2 {
  /**
   * Built once by initContextWrapper and kept for the fragment's lifetime; onAttach(Activity)
   * checks its activity against the newly attached one.
   */
  public ContextWrapper componentContext5;
  /**
   * Result of the get-context flag check; when true, getContext keeps returning the wrapper after
   * the host context is gone.
   */
  public boolean parentContextAvailable;
  public boolean injected20 = false;

  @Override
  public Context getContext() {
    // With no host context and the flag false, the fragment reports no context. The flag is only
    // set together with the wrapper, so when it is true the wrapper already exists.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }

    initContextWrapper();
    return componentContext5;
  }

  private void initContextWrapper() {
    if (componentContext5 == null) {
      componentContext5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // The flag is set before the component call, so the second onAttach overload, or a later
    // attach, does not inject again.
    if (!injected20) {
      injected20 = true;
      ((FreeGuitarVisitor) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).visitFreeGuitar((FreeGuitarFragment) UnsafeCasts.unsafeCast(this));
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for a different activity, as when
    // one instance is attached to a new host.
    Preconditions.checkState(
        componentContext5 == null
            || FragmentComponentManager.findActivity(componentContext5) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }
}
