/*
 * Base class for the scan activity that performs Hilt injection once, as soon as the activity's
 * context becomes available. The constructor registers an OnContextAvailableListener that calls
 * inject(). componentManager() creates the ActivityComponentManager lazily with double-checked
 * locking. inject() is guarded by the injected flag and passes the activity to the component's
 * onScanCode. The default ViewModel factory is wrapped so that Hilt can provide ViewModels.
 */
package com.garlavio.scancode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.king.zxing.BarcodeCameraScanActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.sncode.ScanCodeListener;

public abstract class Hilt_ScanCodeActivity extends BarcodeCameraScanActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the unlocked null check in componentManager sees a manager created on
    * another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_ScanCodeActivity() {
      // Context-available listeners are dispatched during ComponentActivity.onCreate, so injection
      // happens once a subclass's onCreate calls super.
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ScanCodeActivity.this.inject();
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
         ((ScanCodeListener)this.generatedComponent()).onScanCode(UnsafeCasts.<ScanCodeActivity>unsafeCast(this));
      }

   }
}
