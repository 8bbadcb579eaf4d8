/*
 * Base class for SettingsActivity that triggers Hilt injection once the activity has a context. A
 * listener added in the constructor calls inject(), which uses the injected flag so it runs only
 * once. inject() casts the lazily created activity component to SettingsActivityInjector and
 * injects the activity. componentManager() builds that component under componentManagerLock with a
 * second null check, so concurrent callers share one manager. getDefaultViewModelProviderFactory
 * wraps the inherited factory so Hilt can provide ViewModels.
 */
package com.garlavio.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import settingsdi.SettingsActivityInjector;

public abstract class Hilt_SettingsActivity extends DonnerActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the lock-free first read sees a fully published manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_SettingsActivity() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            // Fires during the base ComponentActivity.onCreate, before a subclass's onCreate body
            // runs past its super call.
            Hilt_SettingsActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      if(this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if(!this.injected) {
         this.injected = true;
         ((SettingsActivityInjector)this.generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
      }

   }
}
