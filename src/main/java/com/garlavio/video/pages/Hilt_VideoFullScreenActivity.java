/*
 * Base activity for the full-screen player that performs Hilt injection through a lazily created
 * ActivityComponentManager. A context listener registered in the constructor calls inject(), which
 * casts the generated component to VideoFullScreenComponent and injects this activity. The default
 * view model factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.video.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.video.pages.VideoFullScreenComponent;

public abstract class Hilt_VideoFullScreenActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
  /**
   * Created at most once by componentManager(); it is volatile so that the check made outside the
   * lock sees a fully built instance.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so later calls to inject() return without injecting again.
   */
  public boolean injected = false;

  public Hilt_VideoFullScreenActivity() {
    initInjection();
  }

  // Injects once a context becomes available to the activity.
  private void initInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Creates the component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the null check is repeated inside the lock so that two threads cannot
   * both create a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((VideoFullScreenComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory in Hilt's activity factory, so view models requested from
    // this activity can be built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
