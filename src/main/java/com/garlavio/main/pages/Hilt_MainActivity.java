/*
 * Base activity that performs Hilt injection for MainActivity. The constructor registers a
 * context-available listener, so inject runs once the activity's context exists. inject hands this
 * activity to the generated component's onMainActivityReady, and the injected flag limits that to
 * the first call. The component manager is created lazily under double-checked locking on lock,
 * and the volatile field makes the published manager visible to other threads. The default
 * ViewModel factory is Hilt's activity factory wrapped around the superclass's factory.
 */
package com.garlavio.main.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import app.main2.MainActivityListener;

public abstract class Hilt_MainActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager cachedComponentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public Hilt_MainActivity() {
      getOnContextAvailableListener();
   }

   /**
    * Registers the listener that triggers inject; it returns nothing.
    */
   private void getOnContextAvailableListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_MainActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      if (cachedComponentManager == null) {
         synchronized (lock) {
            if (cachedComponentManager == null) {
               cachedComponentManager = createComponentManager();
            }
         }
      }

      return cachedComponentManager;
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

   public void inject() {
      if (!injected) {
         injected = true;
         ((MainActivityListener) generatedComponent()).onMainActivityReady((MainActivity) UnsafeCasts.unsafeCast(this));
      }
   }
}
