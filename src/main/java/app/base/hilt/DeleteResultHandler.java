/*
 * Callback of one Boolean that toasts the deleted-sample message on true and a generic error
 * message on false.
 */
package app.base.hilt;

import android.content.Context;

import com.garlavio.doriff.R;
import com.garlavio.utils.DonnerToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteResultHandler extends Lambda implements Function1 {

   public final LoopTunerSamplesFragment fragment;


   public DeleteResultHandler(LoopTunerSamplesFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object result) {
      // A null or non-Boolean argument throws here, while unboxing or casting.
      this.invoke(((Boolean)result).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean result) {
      if (result) {
         // requireContext throws if the fragment is no longer attached when the result arrives.
         Context context = this.fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         (new DonnerToast.Builder(context)).setMessageRes(R.string.deleted_sample_tips).show();
      } else {
         Context context = this.fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         (new DonnerToast.Builder(context)).setMessageRes(R.string.error_occur).show();
      }
   }
}
