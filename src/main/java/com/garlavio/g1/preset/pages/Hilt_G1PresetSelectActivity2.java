/*
 * Hilt base activity for G1PresetSelectActivity2. Once the activity's context is available, it
 * performs a single injection through PresetSelectActivityInjector. The component manager behind
 * that injection is created on first use under a double-checked lock. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.garlavio.g1.preset.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.callback2.PresetSelectActivityInjector;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_G1PresetSelectActivity2 extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread skipping the lock still reads a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener fires when the context becomes available, so fields are injected before the
     * subclass's onCreate code uses them.
     */
    public Hilt_G1PresetSelectActivity2() {
      registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
      }

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
      }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
      }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

    /**
     * Guarded by the injected flag so that a second context callback does not inject again.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PresetSelectActivityInjector) generatedComponent()).injectPresetSelectActivity((G1PresetSelectActivity2) UnsafeCasts.unsafeCast(this));
            }
      }
  }
