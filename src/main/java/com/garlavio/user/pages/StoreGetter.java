/*
 * Returns the activity's ViewModelStore on each call, so the lazily created view model is stored
 * in, and lives as long as, that activity's store.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreGetter extends Lambda implements Function0 {
   public final ComponentActivity $this_viewModels;


   public StoreGetter(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      return this.$this_viewModels.getViewModelStore();
   }
}
