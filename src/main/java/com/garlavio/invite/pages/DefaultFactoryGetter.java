/*
 * Returns the owner activity's default ViewModelProvider.Factory on each call. For a Hilt activity
 * this is the wrapped factory from getDefaultViewModelProviderFactory.
 */
package com.garlavio.invite.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
  public final ComponentActivity owner;

  public DefaultFactoryGetter(ComponentActivity owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    return owner.getDefaultViewModelProviderFactory();
  }
}
