/*
 * Same Hilt attach-and-inject wiring, here on top of DeviceConnectFragment2, with injection going
 * through a SmartDrum3Injector component into a SmartDrum3Page. The first attach fixes the context
 * wrapper, getContext returns that wrapper, and inflated views get a clone of the inflater bound
 * to it.
 */
package com.garlavio.ded260.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.device.guide.DeviceConnectFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.garlavio.home.SmartDrum3Injector;
import com.garlavio.home.SmartDrum3Page;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableKdFragment extends DeviceConnectFragment2 {
  public ContextWrapper contextWrapper;

  public boolean isHiltContext;

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, alongside the wrapper; it decides whether getContext keeps returning the
      // wrapper after the base context goes away.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  // Runs the generated member injection only once.
  @Override
  public void inject() {
    if (!injected) {
      // Flag first, so the two onAttach overloads inject only once between them; the casts throw
      // unless this is a SmartDrum3Page.
      injected = true;
      ((SmartDrum3Injector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSmartDrum3((SmartDrum3Page) UnsafeCasts.unsafeCast(this));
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Example: attached first to activity A, then to a new activity B; the wrapper still resolves
    // to A, so checkState throws IllegalStateException.
    Preconditions
        .checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
