package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ex.a_2;

import fx.t_2;
import fx.u_2;

public final class ActivityStoreProvider extends u_2 implements a_2 {

   public final Fragment fragment;

   public ActivityStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // Uses the activity's store so the view model is shared with the activity. Throws if the
      // fragment is not attached.
      ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
      t_2.f(store, "requireActivity().viewModelStore");
      return store;
   }
}
