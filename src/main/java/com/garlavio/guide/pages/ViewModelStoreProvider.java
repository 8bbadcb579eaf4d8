/*
 * Supplies ViewModelLazy with the owner activity's ViewModelStore, so the view model is kept in
 * and shared through that activity's store.
 */
package com.garlavio.guide.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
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
