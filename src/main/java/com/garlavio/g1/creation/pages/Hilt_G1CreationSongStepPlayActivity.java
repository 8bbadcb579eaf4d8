/*
 * Injects the song step-play activity, which extends BasicStepPlayActivity. A listener added in
 * the constructor calls inject() when a context becomes available, and inject() fills the
 * activity's members from its component.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import app.creation.hilt.G1SongStepPlayInjector;

public abstract class Hilt_G1CreationSongStepPlayActivity extends BasicStepPlayActivity {
  public boolean injected18 = false;

  public Hilt_G1CreationSongStepPlayActivity() {
    super();
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_G1CreationSongStepPlayActivity.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    // injected18 keeps injection to one run. The cast to GeneratedComponentManagerHolder fails
    // with ClassCastException if the class chain does not implement it.
    if (!injected18) {
      injected18 = true;
      ((G1SongStepPlayInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectG1CreationSongStepPlayActivity((G1CreationSongStepPlayActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
