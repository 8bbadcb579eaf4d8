/*
 * Gives ViewModelLazy the activity's ViewModelStore, read on each call, so the splash view model
 * is kept in and reused from the activity's own store.
 */
package com.garlavio.splash.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity owner;

   public ViewModelStoreProvider(ComponentActivity owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      return this.owner.getViewModelStore();
   }
}
