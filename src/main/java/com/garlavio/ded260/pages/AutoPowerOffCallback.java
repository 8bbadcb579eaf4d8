/*
 * Handles a pick in the auto power-off list: it closes the dialog, finds the time option whose
 * label equals the picked string, and sends that option's integer code to the activity's
 * controller as a one-byte settings payload. Both the options and the controller come from the
 * activity's static accessors, so the lookup relies on the picker having been filled from the same
 * list.
 */
package com.garlavio.ded260.pages;

import android.content.DialogInterface;

import device.transfer.DeviceController;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;

public final class AutoPowerOffCallback implements Function2<String, DialogInterface, Unit> {

  public AutoPowerOffCallback(DED260TestCommandActivity activity) {
    this.activity = activity;
  }

  public final void onTimeOptionSelected(String str, DialogInterface dialog) {
    dialog.cancel();
    Iterator iterator = DED260TestCommandActivity.timeOptionsOf(activity).iterator();
    int index = 0;
    while (true) {
      if (iterator.hasNext()) {
        // The list order sets the index. For example, picking the label of R.string.never stops at
        // index 3, whose pair is (0, never).
        if (Intrinsics.areEqual(((Pair) iterator.next()).getSecond(), str)) {
          break;
        }
        ++index;
      } else {
        index = -1;
        break;
      }
    }

    // The string is expected to be one of the option labels, because the picker shows exactly
    // those labels.
    int timeInt = ((Number) ((Pair) DED260TestCommandActivity.timeOptionsOf(activity).get(index)).getFirst()).intValue();
    // The narrowing cast keeps the low 8 bits; the codes 0 to 3 fit unchanged, so picking "never"
    // sends {0}.
    byte[] power = new byte[] { (byte) timeInt };
    DeviceController deviceController = DED260TestCommandActivity.getController(activity);
    if (deviceController != null) {
      deviceController.sendSettings(power);
    }
  }

  @Override
  public Unit invoke(String s, DialogInterface dialogInterface) {
    onTimeOptionSelected(s, dialogInterface);
    return Unit.INSTANCE;
  }

  public final DED260TestCommandActivity activity;
}
