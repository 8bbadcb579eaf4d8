/*
 * Hilt base for an activity that injects its members once the activity gets a context. The
 * constructor registers the context listener. The first inject call reaches the generated
 * component by casting this to GeneratedComponentManagerHolder, which an ancestor must implement
 * or the cast throws. It then passes the activity to the component's injector.
 */
package com.garlavio.flowkey.songs.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garlavio.g1.creation.pages.CreationBasicInfoEditActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.flowkey.FKCreationBasicInfoEditActivityInjector;

public abstract class Hilt_FKCreationBasicInfoEditActivity extends CreationBasicInfoEditActivity {
    public boolean injected = false;

    public Hilt_FKCreationBasicInfoEditActivity() {
        registerInjectListener();
    }

    // Injects members as soon as the activity has a context.
    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FKCreationBasicInfoEditActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so any later call to inject does nothing.
            injected = true;
            ((FKCreationBasicInfoEditActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectFKCreationBasicInfoEditActivity(UnsafeCasts.<FKCreationBasicInfoEditActivity>unsafeCast(this));
        }
    }
}
