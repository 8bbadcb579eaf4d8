/*
 * Supplies ViewModelLazy with the owner activity's default ViewModel factory, read at each
 * invocation, so an override such as the Hilt-wrapped factory is used.
 */
package com.garlavio.guide.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  public final ComponentActivity owner;

  public ViewModelFactoryProvider(ComponentActivity owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    return this.owner.getDefaultViewModelProviderFactory();
  }
}
