/*
 * Hilt wiring for an InjectableFragment: attaching builds a component-aware wrapper around the
 * host context and injects the fragment's members once through the generated component. getContext
 * and onGetLayoutInflater then hand out that wrapper, so lookups from the fragment and its
 * inflated views reach its component. The wrapper is fixed by the first attach, and
 * runWhenInjected gates caller code on the injected flag.
 */
package com.garlavio.ded260.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.garlavio.home.DeviceGuideFragment;
import com.garlavio.home.DeviceEventListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class InjectableDkFragment extends InjectableFragment {
  public ContextWrapper contextWrapper;

  public boolean isHiltContext;

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is still false, so a fragment without a base context gets null;
    // after detach the old wrapper is returned only if the flag read at attach was true.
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
      // Set before the call so the two onAttach overloads, or a nested call, cannot inject twice;
      // the casts throw unless this is a DeviceGuideFragment whose component implements
      // DeviceEventListener.
      injected = true;
      ((DeviceEventListener) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).onDeviceEvent((DeviceGuideFragment) UnsafeCasts.unsafeCast(this));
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
    Preconditions
        .checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  /** Runs [block] once this fragment's members are injected (on attach); before that, nothing. */
  public final void runWhenInjected(Function0<Unit> block) {
    // Checked once at call time: a block passed before attach is dropped, not run later.
    if (injected) {
      block.invoke();
    }
  }
}
