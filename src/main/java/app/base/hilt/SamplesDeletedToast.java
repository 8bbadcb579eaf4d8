/*
 * Zero-argument callback run after a batch delete: it leaves manage mode, hides the loading dialog
 * and toasts how many samples were deleted.
 */
package app.base.hilt;

import android.content.Context;

import com.garlavio.doriff.R;
import com.garlavio.utils.DonnerToast;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import loading.LoadingDialogs;

public final class SamplesDeletedToast extends Lambda implements Function0 {

   public final LoopTunerSamplesFragment fragment;
   public final List samples;


   public SamplesDeletedToast(LoopTunerSamplesFragment fragment, List samples) {
      super(0);
      this.fragment = fragment;
      this.samples = samples;
   }

   public final void showDeletedToast() {
      // Done before the context lookup, so manage mode and the loading dialog are reset even if
      // requireContext below throws.
      this.fragment.exitManageMode();
      LoadingDialogs.dismiss(this.fragment);
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      DonnerToast.Builder builder = new DonnerToast.Builder(context);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String string = this.fragment.getString(R.string.deleted_samples_tips);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      // The count fills the one format slot of the tip string; for a list of 3 samples the single
      // argument is the Integer 3.
      String format = String.format(string, Arrays.copyOf(new Object[]{this.samples.size()}, 1));
      Intrinsics.checkNotNullExpressionValue(format, "format(...)");
      builder.setMessage(format).show();
   }

   @Override
   public Object invoke() {
      this.showDeletedToast();
      return Unit.INSTANCE;
   }
}
