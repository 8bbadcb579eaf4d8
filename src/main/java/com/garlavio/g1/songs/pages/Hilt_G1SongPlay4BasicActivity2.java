/*
 * Hooks this activity into Hilt: a context-available listener calls inject(), which passes the
 * activity once to the component's handleSongPlay4Basic, and the component is fetched through an
 * ActivityComponentManager created on first use. The default ViewModel factory is wrapped so Hilt
 * can supply view models.
 */
package com.garlavio.g1.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import song.callback.SongPlay4BasicCallback;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_G1SongPlay4BasicActivity2 extends DonnerActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_G1SongPlay4BasicActivity2() {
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
    // Double-checked locking: the recheck under lock means two threads that both saw null still
    // create only one manager, and volatile lets a stored manager be seen by other threads.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * componentManager calls this only while nothing is cached; it is not final, so a subclass can
   * return its own manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's base factory so Hilt can create its injected view models, with other
    // view models left to that base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the handoff so later calls skip injection.
      injected = true;
      ((SongPlay4BasicCallback) generatedComponent()).handleSongPlay4Basic(UnsafeCasts.unsafeCast(this));
    }
  }
}
