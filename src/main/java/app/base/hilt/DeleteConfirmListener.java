/*
 * Confirm action for a sample's delete prompt: it hands the captured audio file to the fragment's
 * view model through importFile, with a DeleteResultHandler that reports the outcome.
 */
package app.base.hilt;

import com.garlavio.lanrino.viewmodels.LTSamplesViewModel;

import ui2.ConfirmDialog;

import project.model.AudioFile;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements ConfirmDialog.DialogActionListener {

   public final LoopTunerSamplesFragment fragment;
   public final AudioFile audioFile;


   public DeleteConfirmListener(LoopTunerSamplesFragment fragment, AudioFile audioFile) {
      this.fragment = fragment;
      this.audioFile = audioFile;
   }

   @Override
   public void onConfirm(ConfirmDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // Closed first, so the prompt is gone before any result arrives.
      dialog.cancel();
      LTSamplesViewModel viewModel = this.fragment.getViewModel();
      viewModel.importFile(this.audioFile, new DeleteResultHandler(this.fragment));
   }
}
