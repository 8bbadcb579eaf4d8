/*
 * Adds an injection step for G1CreationBasicInfoEditActivity on top of
 * CreationBasicInfoEditActivity. Its own context-available listener calls the overridden inject,
 * which gets the generated component, casts it to G1BasicInfoEditInjector and injects the
 * activity.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.creation.hilt.G1BasicInfoEditInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_G1CreationBasicInfoEditActivity extends CreationBasicInfoEditActivity {
    /**
     * Limits this class's injection to a single run, however often inject is called.
     */
    public boolean injected16 = false;

    public Hilt_G1CreationBasicInfoEditActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_G1CreationBasicInfoEditActivity.this.inject();
          }
        });
    }

    @Override
    public void inject() {
        if (!injected16) {
            injected16 = true;
            // The cast to GeneratedComponentManager succeeds only if the superclass chain
            // implements it; otherwise it throws ClassCastException.
            G1BasicInfoEditInjector injector = ((G1BasicInfoEditInjector) ((GeneratedComponentManager) this).generatedComponent());
            G1CreationBasicInfoEditActivity g1CreationBasicInfoEditActivity = ((G1CreationBasicInfoEditActivity)this);
            injector.injectG1CreationBasicInfoEditActivity(g1CreationBasicInfoEditActivity);
        }
    }
}
