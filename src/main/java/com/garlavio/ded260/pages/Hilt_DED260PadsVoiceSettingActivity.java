/*
 * Attaches the activity to Hilt. A component manager is created lazily and guarded against
 * concurrent creation. Injection runs a single time, when the context becomes available, through a
 * listener registered by the constructor. Hilt also wraps the default view model factory. The
 * component must implement PadsVoiceSettingVisitor, which receives this activity in
 * visitPadsVoiceSetting.
 */
package com.garlavio.ded260.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import com.garlavio.home.PadsVoiceSettingVisitor;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DED260PadsVoiceSettingActivity extends DonnerActivity implements GeneratedComponentManagerHolder {

   /**
    * volatile so that the write made under componentLock is visible to the lock-free read at the
    * top of componentManager.
    */
   public volatile ActivityComponentManager componentManagerHolder;
   /**
    * Lock used only for the one-time creation of the manager.
    */
   public final Object componentLock;
   public boolean injected;

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: later calls return without locking, and the recheck under the lock
      // keeps two racing threads from storing two managers.
      if (componentManagerHolder == null) {
         synchronized(componentLock) {
            if (componentManagerHolder == null) {
               componentManagerHolder = createComponentManager();
            }
         }
      }
      return componentManagerHolder;
   }

   /**
    * Not final; an override can return another manager, and componentManager calls it once at
    * most.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory is built around the superclass default factory, which it keeps as
      // its delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public Hilt_DED260PadsVoiceSettingActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addInjectionListener();
   }

   // Injects as soon as the activity has a context.
   private void addInjectionListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_DED260PadsVoiceSettingActivity.this.inject();
         }
      });
   }

   public void inject() {
      // Guards against repeat injection; only the first call reaches the component.
      if (!injected) {
         injected = true;
         ((PadsVoiceSettingVisitor) generatedComponent()).visitPadsVoiceSetting(UnsafeCasts.<DED260PadsVoiceSettingActivity>unsafeCast(this));
      }
   }
}
