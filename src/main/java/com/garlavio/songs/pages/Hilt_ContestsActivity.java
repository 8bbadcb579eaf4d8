/*
 * Hooks ContestsActivity into dependency injection. The constructor registers a context listener
 * that calls inject, which gets the activity component from a lazily created componentManager and
 * passes the concrete activity to ContestsInjector at most once per instance. The default
 * ViewModel factory is wrapped by DefaultViewModelFactories as well.
 */
package com.garlavio.songs.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.injection.ContestsInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ContestsActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_ContestsActivity() {
    registerInjectListener();
  }

  // Injects dependencies once the context becomes available.
  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on componentLock keeps one manager per activity, and volatile makes
      // the published manager visible to threads that skip the lock.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injectionDone) {
      // The flag is set before injecting, so later calls do nothing and a failed injection is not
      // retried.
      injectionDone = true;
      ((ContestsInjector) (generatedComponent())).injectContests((ContestsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
