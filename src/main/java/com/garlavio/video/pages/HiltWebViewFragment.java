/*
 * Wraps the fragment's context in a Hilt component context and injects this fragment's
 * dependencies once it is attached. getContext and both onAttach overloads build the wrapper
 * lazily through initComponentContext. inject then hands the instance, cast to VideoWebFragment,
 * to the injector obtained from generatedComponent(). An injected flag stops a second injection.
 * onGetLayoutInflater wraps each inflater the same way, so views inflated by this fragment resolve
 * against the fragment component rather than the plain activity.
 */
package com.garlavio.video.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garlavio.base.page.BaseWebViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.components.FragmentComponent;
import app.video.pages.VideoWebFragment;
import app.video.pages.VideoWebFragmentInjector;

/**
 * Base web view fragment that wraps its context and injects its dependencies once it is attached.
 */
public abstract class HiltWebViewFragment extends BaseWebViewFragment {
  // ContextWrapper holds the base/parent context
  public ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the cached wrapper even after the fragment's own context becomes null.
   */
  public boolean contextReady;

  /**
   * Guards inject so that repeated attach callbacks, or both onAttach overloads firing, inject
   * only once.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    Context superContext = super.getContext();
    // Returns null only while detached and the fix flag does not allow handing out the cached
    // wrapper.
    if (superContext == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    // The wrapper is built once from the first attached context and then reused, which is why
    // onAttach(Activity) checks that a later activity matches it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before calling the injector so that any later call returns immediately without
      // injecting again.
      injected = true;
      ((VideoWebFragmentInjector) generatedComponent()).inject((VideoWebFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a component-aware wrapper of the inflater's own context,
    // leaving the superclass inflater unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure the ContextWrapper being used in inject() is descended from this Activity
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Runs after the activity check, so the wrapper handed to inject is known to come from this
    // activity.
    initComponentContext();
    inject();
  }
}
