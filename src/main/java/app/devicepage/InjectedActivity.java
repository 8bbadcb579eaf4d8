/*
 * Page fragment base that connects itself to a Hilt fragment component. On attach it wraps the
 * base context and then injects its dependencies through the generated component, at most once.
 * The component manager is built lazily with double-checked locking. The context wrapper is built
 * once and returned by getContext. The layout inflater and the default ViewModel factory are
 * routed through Hilt, so inflated views and ViewModels can receive injected objects.
 */
package app.devicepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.flowkey.pages.ChordModeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedActivity extends BasePageFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  /**
   * Volatile so that the unsynchronized first check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Guards inject, so repeated attach callbacks do not inject a second time.
   */
  public boolean injected = false;
  public boolean disableGetContextFix;

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the fix flag; later calls keep both values.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (this.generatedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = createComponentManager();
        }
      }
    }
    return this.generatedComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null, and unless the fix flag is disabled the method
    // returns null rather than building a wrapper.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!this.injected) {
      // The flag is set before injection runs, so a re-entrant call cannot inject again.
      this.injected = true;
      ((ContentInjector) generatedComponent()).injectContent((ChordModeFragment) UnsafeCasts.unsafeCast(this));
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
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater over a Hilt wrapper, so views inflated for this fragment can be injected
    // from its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when an existing wrapper belongs to a different activity, which happens when the
    // fragment is attached again to a new activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
