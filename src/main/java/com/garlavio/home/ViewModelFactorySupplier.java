/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models are built by the
 * activity's factory. HomeFragment uses it together with the activity store and extras suppliers
 * to create its MainViewModel.
 */
package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public ViewModelFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
