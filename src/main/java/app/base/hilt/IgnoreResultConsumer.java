/*
 * Shared callback that accepts a kotlin Pair result and ignores it, after rejecting null.
 */
package app.base.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultConsumer extends Lambda implements Function1 {

   public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();


   public IgnoreResultConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      // The cast throws ClassCastException for any argument that is not a Pair.
      this.invoke((kotlin.Pair)it);
      return Unit.INSTANCE;
   }

   public final void invoke(kotlin.Pair it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
