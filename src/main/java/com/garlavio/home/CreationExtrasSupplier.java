/*
 * Chooses the CreationExtras for an activity-scoped view model. invoke uses the result of
 * extrasProducer, but falls back to the host activity's default extras when the producer is null
 * or returns null.
 */
package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
   public final Function0 extrasProducer;
   public final Fragment fragment;

   public CreationExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      // HomeFragment passes a null producer, so in that use this branch is skipped and the
      // activity defaults are returned.
      Function0 producer = extrasProducer;
      if (producer != null) {
         CreationExtras extras = (CreationExtras) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      CreationExtras defaultExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkExpressionValueIsNotNull(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
      return defaultExtras;
   }
}
