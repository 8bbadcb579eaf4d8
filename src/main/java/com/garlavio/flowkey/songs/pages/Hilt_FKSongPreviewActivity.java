/*
 * Hilt base that injects the song preview activity the first time a context is available. It gets
 * the component by casting this to GeneratedComponentManagerHolder, so an ancestor must implement
 * that interface.
 */
package com.garlavio.flowkey.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.flowkey.FKSongPreviewActivityInjector;

public abstract class Hilt_FKSongPreviewActivity extends FKSongPlayBasicActivity {

    public boolean injected = false;

    public Hilt_FKSongPreviewActivity() {
        super();
        registerContextListener();
    }

    // Injects members as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // Setting the flag first turns any repeat call into a no-op; this overrides the inherited
        // inject.
        if (!injected) {
            injected = true;
            ((FKSongPreviewActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FKSongPreviewActivity>unsafeCast(this)).generatedComponent()).injectFKSongPreviewActivity(UnsafeCasts.<FKSongPreviewActivity>unsafeCast(this));
        }
    }
}
