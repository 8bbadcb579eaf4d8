/*
 * Supplies CreationExtras when a ViewModel is obtained lazily. It uses the producer's extras when
 * a producer is given and returns non-null, and otherwise falls back to the owner activity's
 * default creation extras.
 */
package com.garlavio.invite.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
  public final Function0 extrasProducer;

  public final ComponentActivity owner;

  public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity owner) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.owner = owner;
  }

  @Override
  public final CreationExtras invoke() {
    // With a null producer, as VerifyInvitationCodeActivity passes, the result is always the
    // owner's default extras.
    CreationExtras extras = extrasProducer != null ? (CreationExtras)extrasProducer.invoke() : null;
    if (extras != null) {
      return extras;
    } else {
      return owner.getDefaultViewModelCreationExtras();
    } 
  }
}
