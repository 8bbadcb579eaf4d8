/*
 * Returns the owner activity's ViewModelStore on each call, so ViewModelLazy keeps the view model
 * scoped to that activity across configuration changes.
 */
package com.garlavio.invite.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
  public final ComponentActivity owner;

  public ViewModelStoreGetter(ComponentActivity owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final ViewModelStore invoke() {
    return this.owner.getViewModelStore();
  }
}
