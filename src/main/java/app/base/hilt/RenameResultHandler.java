/*
 * Receives the renamed DocumentFile from the view model. Null means failure and shows an error
 * toast; otherwise the sample's file and name are updated and, if the fragment is still alive, the
 * sample is removed from the list adapter.
 */
package app.base.hilt;

import android.content.Context;

import com.garlavio.doriff.R;
import com.garlavio.utils.DonnerToast;

import androidx.documentfile.provider.DocumentFile;

import app.adapter.LtFileAdapter;

import app.ext.FragmentUtilsKt;

import project.model.AudioFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameResultHandler extends Lambda implements Function1 {

   public final LoopTunerSamplesFragment fragment;
   public final AudioFile audioFile;


   public RenameResultHandler(LoopTunerSamplesFragment fragment, AudioFile audioFile) {
      super(1);
      this.fragment = fragment;
      this.audioFile = audioFile;
   }

   @Override
   public Object invoke(Object result) {
      this.invoke((DocumentFile)result);
      return Unit.INSTANCE;
   }

   public final void invoke(DocumentFile result) {
      if (result == null) {
         Context context = this.fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         (new DonnerToast.Builder(context)).setMessageRes(R.string.error_occur).show();
      } else {
         this.audioFile.setFile(result);
         this.audioFile.setName(result.getName());
         // aliveFragmentOrNull gates only the adapter step; the AudioFile above is updated
         // regardless.
         if (FragmentUtilsKt.aliveFragmentOrNull(this.fragment) != null) {
            AudioFile audio = this.audioFile;
            LtFileAdapter adapter = this.fragment.adapter;
            // If the adapter field was never set, the exception is thrown here and removeItem is
            // not reached.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               adapter = null;
            }
            adapter.removeItem(audio);
         }
      }
   }
}
