/*
 * Runs dependency injection for this activity once a context exists: the constructor registers a
 * listener that calls inject(), which casts the activity to GeneratedComponentManager and passes
 * it to the component's handleSongCreationPreview handler.
 */
package com.garlavio.g1.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import song.callback.SongCreationPreviewCallback;

public abstract class Hilt_G1SongCreation4PreviewActivity2 extends G1SongPlay4BasicActivity2 {
  public boolean injected22 = false;

  public Hilt_G1SongCreation4PreviewActivity2() {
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
    // Setting injected22 before the handoff makes any later call, whether repeated or re-entrant,
    // a no-op.
    if (!injected22) {
      injected22 = true;
      ((SongCreationPreviewCallback) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).handleSongCreationPreview(UnsafeCasts.unsafeCast(this));
    }
  }
}
