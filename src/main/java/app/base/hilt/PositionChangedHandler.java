/*
 * Callback that takes a menu position as any Number and forwards it to the fragment's
 * onMenuAction.
 */
package app.base.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositionChangedHandler extends Lambda implements Function1 {

   public final LoopTunerSamplesFragment fragment;

   public PositionChangedHandler(LoopTunerSamplesFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object position) {
      // intValue narrows the boxed value, so a Long 2 arrives as int 2; a null argument throws.
      this.invoke(((Number)position).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int position) {
      this.fragment.onMenuAction(position);
   }
}
