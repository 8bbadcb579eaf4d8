/*
 * Lazily supplies the view model store of the fragment's host activity, so view models obtained
 * through it are scoped to that activity rather than to the fragment.
 */
package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {

   public final Fragment fragment;

   public ActivityStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // requireActivity throws if the fragment is not attached, so invoke must run only while it
      // is.
      ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
      return store;
   }
}
