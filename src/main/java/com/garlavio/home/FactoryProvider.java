package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ex.a_2;

import fx.t_2;
import fx.u_2;

public final class FactoryProvider extends u_2 implements a_2 {

   public final Fragment fragment;

   public FactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // The activity's default factory creates the view model kept in the activity's store.
      ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      t_2.f(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
