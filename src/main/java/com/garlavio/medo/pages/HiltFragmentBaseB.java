/*
 * Gives page fragments a base that hooks into Hilt's FragmentComponentManager and, on attach,
 * passes the fragment as a PresetSynthSettingsFragment to the component's
 * SynthSettingsFragmentVisitor.visit. componentManager() builds the manager lazily under
 * componentManagerLock. ensureComponentContext wraps the host context once. getContext and
 * onGetLayoutInflater return component-bound wrappers. The injected flag limits the visit to one
 * call per instance.
 */
package com.garlavio.medo.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBaseB extends BasePageFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * The wrapper is created on the first call only. It uses super.getContext() because the
   * getContext override calls back into this method. The fix flag is captured alongside it and
   * then keeps that value.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), /* fragment= */ this);

      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  @Override
    public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets later callers skip the lock. The repeated null check under the lock
    // makes racing first callers share a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Create the {@link FragmentComponentManager} for this component. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // With no base context and the flag still false (its value before any attach), this returns
    // null. If the fix is disabled, the wrapper cached at attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the visit because both onAttach overloads call inject, and only the
      // first call should reach the component.
      injected = true;
      ((SynthSettingsFragmentVisitor) this.generatedComponent()).visit((PresetSynthSettingsFragment) UnsafeCasts.<PresetSynthSettingsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Reattaching to a different activity than the one behind an existing wrapper fails this
    // check. A first attach, with no wrapper yet, always passes.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureComponentContext();
    inject();
  }
}
