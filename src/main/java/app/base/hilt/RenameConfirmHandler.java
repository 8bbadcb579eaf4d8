/*
 * Handles the confirm button of the rename dialog for one sample. It builds the full name from the
 * typed name and the file's extension, and rejects it with a toast if it is too long or already
 * used by another file in the same folder. Otherwise it closes the dialog and asks the view model
 * to rename, passing a RenameResultHandler for the result. On either rejection the dialog stays
 * open so the name can be edited.
 */
package app.base.hilt;

import android.content.Context;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTSamplesViewModel;
import com.garlavio.utils.DonnerToast;

import androidx.documentfile.provider.DocumentFile;

import app.audio.WavFileNames;

import app.ui.dialog2.NameInputDialog;

import project.model.AudioFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameConfirmHandler extends Lambda implements Function2 {

   public final AudioFile audioFile;
   public final LoopTunerSamplesFragment fragment;


   public RenameConfirmHandler(AudioFile audioFile, LoopTunerSamplesFragment fragment) {
      super(2);
      this.audioFile = audioFile;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object dialog, Object newName) {
      this.invoke((NameInputDialog)dialog, (String)newName);
      return Unit.INSTANCE;
   }

   public final void invoke(NameInputDialog dialog, String newName) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(newName, "newName");
      WavFileNames instance = WavFileNames.instance;
      // The length limit and the duplicate check both use this extended name, while renameFile
      // below receives the typed name.
      String name = instance.withExtension(newName, this.audioFile.getFileExtension());
      if (!instance.isNameWithinLimit(name)) {
         Context context = this.fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         (new DonnerToast.Builder(context)).setMessageRes(R.string.name_too_long).show();
      } else {
         // Refuse the name when another file in the same folder already has it
         DocumentFile file = this.audioFile.getFile();
         // If the file, its parent or the folder listing is null, the duplicate check is skipped
         // and the rename goes ahead.
         if (file != null) {
            DocumentFile parent = file.getParentFile();
            if (parent != null) {
               DocumentFile[] listed = parent.listFiles();
               if (listed != null) {
                  DocumentFile[] siblings = listed;
                  int index = 0;

                  for (int count = listed.length; index < count; ++index) {
                     DocumentFile it = siblings[index];
                     // The file's own entry is skipped by URI, and names compare ignoring case, so
                     // a sibling differing only in letter case still blocks the rename.
                     if (!Intrinsics.areEqual(it.getUri(), file.getUri()) && kotlin.text.StringsKt.equals(it.getName(), name, true)) {
                        Context context = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        (new DonnerToast.Builder(context)).setMessageRes(R.string.file_already_exists).show();
                        return;
                     }
                  }
               }
            }
         }

         dialog.cancel();
         LTSamplesViewModel viewModel = this.fragment.getViewModel();
         viewModel.renameFile(this.audioFile, newName, new RenameResultHandler(this.fragment, this.audioFile));
      }
   }
}
