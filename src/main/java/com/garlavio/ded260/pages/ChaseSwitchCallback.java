/*
 * Flips a boolean shared with the activity and sends the new value to the drum controller as the
 * effect on/off state. Because the flag lives in a BooleanRef rather than in this object, its
 * value carries over between clicks.
 */
package com.garlavio.ded260.pages;

import app.ded260.bridge.DrumController;

import kotlin.jvm.internal.Ref.BooleanRef;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChaseSwitchCallback implements Function0<Unit> {

  public final BooleanRef chaseFlag;
  public ChaseSwitchCallback(BooleanRef chaseFlag, DED260TestCommandActivity activity) {
    this.chaseFlag = chaseFlag;
    this.activity = activity;
  }

  public final void toggleChase() {
    // The activity sets the flag to true first, so the first click sends false.
    chaseFlag.element = !chaseFlag.element;
    DrumController drumController = DED260TestCommandActivity.getController(activity);
    if (drumController != null) {
      drumController.setEffectOn(chaseFlag.element);
    }
  }

  @Override
  public Unit invoke() {
    toggleChase();
    return Unit.INSTANCE;
  }

  public final DED260TestCommandActivity activity;
}
