/*
 * Hands ViewModelLazy the activity's default view model factory. It is read on each invoke, so
 * whatever override the activity declares is used, such as the Hilt-wrapped factory in
 * Hilt_SplashActivity.
 */
package com.garlavio.splash.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final ComponentActivity owner;

   public DefaultFactoryProvider(ComponentActivity owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.owner.getDefaultViewModelProviderFactory();
   }
}
