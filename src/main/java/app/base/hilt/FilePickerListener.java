package app.base.hilt;

import config.FilePicker;

import importdialog.SampleImportDialog;

import java.util.List;

/**
 * Receives files from the picker and opens the import dialog for them.
 */
public final class FilePickerListener implements FilePicker.MediaPickerListener {

   public final SamplePoolFragment fragment;

   public FilePickerListener(SamplePoolFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFilesPicked(List list) {
      FilePicker.MediaPickerListener.DefaultImpls.onFilesPicked(this, list);
      // A null or empty pick shows no dialog, so nothing is imported.
      if (list != null && !list.isEmpty()) {
         (new SampleImportDialog(list, new SelectionConfirmedHandler(this.fragment))).show(this.fragment.getChildFragmentManager(), "file_selected");
      }
   }
}
