/*
 * Picker callback that opens the sample import dialog for the chosen files; confirming there goes
 * to a SelectionConfirmedHandler for the same fragment.
 */
package app.base.hilt;

import app.config.MediaPicker;

import importdialog.SampleImportDialog;

import java.util.List;

public final class FilePickerListener implements MediaPicker.Listener {

   public final LoopTunerSamplesFragment fragment;

   public FilePickerListener(LoopTunerSamplesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPicked(List list) {
      MediaPicker.Listener.DefaultImpls.onPicked(this, list);
      // A null or empty pick shows nothing, after the default handling has run.
      if (list != null && !list.isEmpty()) {
         (new SampleImportDialog(list, new SelectionConfirmedHandler(this.fragment))).show(this.fragment.getChildFragmentManager(), "file_selected");
      }
   }
}
