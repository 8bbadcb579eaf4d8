/*
 * Supplies the CreationExtras that ViewModelLazy builds the splash view model with. A caller-given
 * producer takes priority. When that producer is null or returns null, the owning activity's
 * default extras are used instead.
 */
package com.garlavio.splash.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   /**
    * Optional. SplashActivity passes null here, so its view model gets the activity's default
    * creation extras.
    */
   public final Function0 extrasProducer;
   public final ComponentActivity owner;

   public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.owner = owner;
   }

   // Uses the producer's extras when it yields any, else the activity's defaults.
   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      if (producer != null) {
         CreationExtras extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      return this.owner.getDefaultViewModelCreationExtras();
   }
}
