package app.base.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the result of copying one sample into a project: the target project and the copied
 * file, or null when the copy failed. The dialog has already told the user either way (its toast)
 * and the projects list reloads when it is shown again, so the result needs nothing more here.
 */
public final class CopyResultConsumer extends Lambda implements Function1 {

   public static final CopyResultConsumer INSTANCE = new CopyResultConsumer();

   public CopyResultConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((kotlin.Pair) it);
      return Unit.INSTANCE;
   }

   public final void invoke(kotlin.Pair it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
