package com.garlavio.g1.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import song.callback.AutoPlayCallback;

/**
 * Extends the basic play page, so it reuses that parent's component manager and adds its own
 * injection flag alongside the parent's one.
 */
public abstract class Hilt_G1SongAutoPlayActivity extends G1SongPlay4BasicActivity2 {
  public boolean injectedAutoPlay = false;

  public Hilt_G1SongAutoPlayActivity() {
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
    if (!injectedAutoPlay) {
      injectedAutoPlay = true;
      ((AutoPlayCallback) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).handleAutoPlay(UnsafeCasts.unsafeCast(this));
    }
  }
}
