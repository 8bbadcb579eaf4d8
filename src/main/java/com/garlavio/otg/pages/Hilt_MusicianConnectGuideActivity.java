/*
 * Base for MusicianConnectGuideActivity that connects it to a Dagger Hilt activity component. A
 * listener added in the constructor calls inject when the context becomes available. inject then
 * passes this activity once to the component's onConnectGuideAction, using a component manager
 * that is created lazily and reused. ViewModels the subclass asks for are built by Hilt's activity
 * factory, wrapped around the parent's default.
 */
package com.garlavio.otg.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.otg.connectguide.MusicianConnectGuideListener;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MusicianConnectGuideActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MusicianConnectGuideActivity() {
    super();
    registerContextListener();
  }

  public final ActivityComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; the re-check inside the lock stops
    // two threads from each creating one.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Guarded so onConnectGuideAction runs at most once for this instance.
    if (!injected) {
      injected = true;
      ((MusicianConnectGuideListener) generatedComponent()).onConnectGuideAction(UnsafeCasts.<MusicianConnectGuideActivity>unsafeCast(this));
    }
  }
}
