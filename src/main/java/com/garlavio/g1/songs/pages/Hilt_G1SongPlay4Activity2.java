/*
 * Injects this activity once its context is available: the constructor registers a listener that
 * calls inject(), and inject() treats the activity as a GeneratedComponentManager and passes it to
 * the component's handleSongPlay4 handler.
 */
package com.garlavio.g1.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import song.callback.SongPlay4Callback;

public abstract class Hilt_G1SongPlay4Activity2 extends G1SongPlay4BasicActivity2 {
  public boolean injected21 = false;

  public Hilt_G1SongPlay4Activity2() {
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
  public void inject() {
    // Because injected21 is set before the handler runs, a second call does nothing, even a
    // re-entrant one.
    if (!injected21) {
      injected21 = true;
      ((SongPlay4Callback) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).handleSongPlay4(UnsafeCasts.unsafeCast(this));
    }
  }
}
