/*
 * Hooks ReceiveRewardActivity into dependency injection. A context listener registered by the
 * constructor calls inject, which takes the activity component from a lazily created
 * componentManager and passes the concrete activity to ReceiveRewardInjector at most once per
 * instance. The default ViewModel factory is also wrapped by DefaultViewModelFactories.
 */
package com.garlavio.songs.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.injection.ReceiveRewardInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ReceiveRewardActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_ReceiveRewardActivity() {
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
      // Double-checked locking on componentLock ensures a single manager per activity, while
      // volatile lets threads that skip the lock see the published manager.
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
    // The superclass factory becomes the delegate that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injectionDone) {
      // Setting the flag first makes every later call a no-op, so a failed injection is not
      // attempted again.
      injectionDone = true;
      ((ReceiveRewardInjector) (generatedComponent())).injectReceiveReward((ReceiveRewardActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
