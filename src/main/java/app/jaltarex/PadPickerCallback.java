/*
 * Adapts ListDialog's two-argument pick callback to ChasePadController by turning the picked name
 * into a list position.
 */
package app.jaltarex;

import android.content.DialogInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PadPickerCallback extends Lambda implements Function2 {
   public final List padNames;
   public final ChasePadController controller;

   @Override
   public Object invoke(Object checkedItem, Object dialog) {
      this.onPadPicked((String) checkedItem, (DialogInterface) dialog);
      return Unit.INSTANCE;
   }

   public final void onPadPicked(String checkedItem, DialogInterface dialog) {
      // The dialog is closed before the controller is updated.
      dialog.cancel();
      // indexOf gives the first matching position, or -1 when the name is not in padNames.
      this.controller.setCyneLixIndex(this.padNames.indexOf(checkedItem));
      this.controller.getWhenOnCyneLixSelected().invoke(this.controller.getCyneLixIndex());
   }

   public PadPickerCallback(ChasePadController controller, List padNames) {
      // Arity 2 matches the two arguments that invoke takes.
      super(2);
      this.controller = controller;
      this.padNames = padNames;
   }
}
