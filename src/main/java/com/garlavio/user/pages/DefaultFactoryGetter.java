/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so
 * AddPasswordActivity's lazy view model is built by the activity's standard factory.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
   public final ComponentActivity $this_viewModels;


   public DefaultFactoryGetter(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.$this_viewModels.getDefaultViewModelProviderFactory();
   }
}
