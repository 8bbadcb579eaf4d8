/*
 * Hilt base activity for G1PresetEditActivity3. It builds its ActivityComponentManager lazily
 * under double-checked locking. When the activity's context becomes available, it injects the
 * activity once through PresetEditActivityInjector. It also wraps the default ViewModel factory in
 * Hilt's activity factory.
 */
package com.garlavio.g1.preset.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.callback2.PresetEditActivityInjector;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_G1PresetEditActivity3 extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Registering here means injection runs once the context is available, ahead of the subclass's
     * onCreate body.
     */
    public Hilt_G1PresetEditActivity3() {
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
     * The injected flag makes repeated context callbacks inject only once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PresetEditActivityInjector) generatedComponent()).inject((G1PresetEditActivity3) UnsafeCasts.unsafeCast(this));
            }
      }
  }
