/*
 * Function object that cancels whichever dialog it is invoked with.
 */
package com.garlavio.medo.pages

import android.content.DialogInterface

object DialogCancelListener : Function1<DialogInterface, Unit> {
  override fun invoke(dialog: DialogInterface) {
    dialog.cancel()
  }
}
