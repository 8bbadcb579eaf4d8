/*
 * Supplies the CreationExtras used to create a view model: the given producer's result when the
 * producer exists and returns non-null, otherwise the activity's default extras.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
   public final Function0 $extrasProducer;
   public final ComponentActivity $this_viewModels;


   /**
    * extrasProducer may be null, and AddPasswordActivity passes null.
    */
   public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity activity) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$this_viewModels = activity;
   }

   @Override
   public final CreationExtras invoke() {
      CreationExtras extras = null;
      Function0 producer = this.$extrasProducer;
      if(producer != null) {
         extras = (CreationExtras)producer.invoke();
      }

      // If the producer is absent, or present but returns null, the extras come from
      // getDefaultViewModelCreationExtras.
      return extras != null?extras:this.$this_viewModels.getDefaultViewModelCreationExtras();
   }
}
