/*
 * Base activity that performs Hilt injection through a lazily created ActivityComponentManager.
 * The constructor registers a context listener that calls inject(), which casts the generated
 * component to VideoActivityComponent and injects this activity. The default view model factory is
 * wrapped by Hilt's activity factory.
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

import app.video.pages.VideoActivityComponent;

public abstract class Hilt_VideoActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
  /**
   * Created at most once by componentManager(); it is volatile so that the first check, made
   * outside the lock, sees a fully built instance.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later call to inject() does nothing.
   */
  public boolean injected = false;

  public Hilt_VideoActivity() {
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
   * Double-checked locking: the second null check inside the lock keeps two threads from both
   * creating a manager.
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
      ((VideoActivityComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory in Hilt's activity factory, so view models resolved
    // through this activity, including those from CourseDetailFragment's provider, can be built by
    // Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
