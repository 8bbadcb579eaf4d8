/*
 * Connects this activity to Hilt: the constructor registers a listener that calls inject() when a
 * context is available, and inject() hands the activity once to the component's
 * handlePlayedHistory. The component comes from an ActivityComponentManager built lazily under
 * lock, and the default ViewModel factory is wrapped for Hilt.
 */
package com.garlavio.g1.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import song.callback.PlayedHistoryCallback;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_G1SongPlayedHistoryActivity extends DonnerActivity implements GeneratedComponentManager {
  /**
   * Volatile so a manager stored by one thread is seen by others on the unlocked read in
   * componentManager; lock guards its creation.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_G1SongPlayedHistoryActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (lock) {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before handlePlayedHistory runs, so repeated calls inject only once.
      injected = true;
      ((PlayedHistoryCallback) generatedComponent()).handlePlayedHistory(UnsafeCasts.unsafeCast(this));
    }
  }
}
