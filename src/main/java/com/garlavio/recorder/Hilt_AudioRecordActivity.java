/*
 * Hilt base class for AudioRecordActivity that builds its ActivityComponentManager lazily and
 * injects the activity once its context is available. It also routes default ViewModel creation
 * through Hilt's activity factory.
 */
package com.garlavio.recorder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import app.audio2.AudioRecordActivityComponent;

public abstract class Hilt_AudioRecordActivity extends DonnerActivity implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject so the activity is injected only once even if the listener fires again.
   */
  public boolean injected = false;

  public Hilt_AudioRecordActivity() {
    _init();
  }

  private void _init() {
    // Injection runs when the context becomes available, which is before the subclass's own
    // onCreate code uses injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Provides the ActivityComponentManager which is used to create the ActivityComponent
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply ViewModels while others still fall back to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AudioRecordActivityComponent) generatedComponent()).injectAudioRecordActivity(UnsafeCasts.<AudioRecordActivity>unsafeCast(this));
    }
  }
}
