/*
 * Lazily builds a Hilt service component and passes this service to it once, before the
 * LifecycleService creation work runs. componentManager() creates the ServiceComponentManager with
 * double-checked locking on componentManagerLock. inject() casts the generated component to
 * RecordServiceListener and calls onServiceConnected, guarded by the injected flag.
 */
package com.garlavio.recorder.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import recording.RecordServiceListener;

public abstract class Hilt_AudioRecordService extends LifecycleService implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the first, unlocked null check sees a manager that another thread has
    * already published.
    */
   public volatile ServiceComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public final ServiceComponentManager componentManager() {
      if(this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public ServiceComponentManager createComponentManager() {
      return new ServiceComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void inject() {
      if(!this.injected) {
         this.injected = true;
         ((RecordServiceListener)this.generatedComponent()).onServiceConnected(UnsafeCasts.<AudioRecordService>unsafeCast(this));
      }

   }

   @Override
   public void onCreate() {
      // Injection runs before super.onCreate so that the component call happens ahead of the base
      // class's creation work.
      this.inject();
      super.onCreate();
   }
}
