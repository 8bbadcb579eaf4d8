/*
 * Gives an activity a lazily created component manager and injects it once, when its first context
 * becomes available. The listener is registered in the constructor, before any lifecycle callback
 * can run. componentManager builds the manager on first use, and generatedComponent reads the
 * component from it. inject casts that component to TestCommandActivityInjector and hands over
 * this instance as G1TestCommandActivity.
 */
package com.garlavio.g1.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import app.injection2.TestCommandActivityInjector;

public abstract class Hilt_G1TestCommandActivity extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Written at most once under componentManagerLock; volatile makes the unlocked first read see a
    * complete object.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
   public final Object componentManagerLock = new Object();
   /**
    * Plain flag read and written by inject; set before injecting, so a second context callback is
    * a no-op.
    */
   public boolean injected = false;

   public Hilt_G1TestCommandActivity() {
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_G1TestCommandActivity.this.inject();
         }
      });
   }

   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      // Lazily created once, guarded by double-checked locking
      if (this.componentManagerInstance == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManagerInstance == null) {
               this.componentManagerInstance = this.createComponentManager();
            }
         }
      }
      return this.componentManagerInstance;
   }

   public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      // Each call builds a new manager; only componentManager stores one, so callers should go
      // through it.
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets injected view models be created for this activity, with the superclass factory as the
      // fallback.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TestCommandActivityInjector) this.generatedComponent()).injectTestCommandActivity((G1TestCommandActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }
}
