package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import ex.a_2;

import fx.t_2;
import fx.u_2;

public final class CreationExtrasProvider extends u_2 implements a_2 {

   public final a_2 extrasProducer;

   public final Fragment fragment;

   public CreationExtrasProvider(a_2 extrasProducer, Fragment fragment) {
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
      t_2.f(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
      return defaultExtras;
   }
}
