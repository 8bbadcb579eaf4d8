package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

   public final Function0 extrasProducer;

   public final Fragment fragment;

   public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      // A null producer, or one that returns null, falls back to the activity's default extras.
      // This matches the activity-scoped store.
      if (this.extrasProducer != null) {
         CreationExtras extras = (CreationExtras)this.extrasProducer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
      return defaultExtras;
   }
}
