/*
 * Confirm handler of the sample import dialog: it shows the loading dialog and asks the fragment's
 * view model to load the chosen samples using the fragment's context.
 */
package app.base.hilt;

import android.content.Context;

import importdialog.SampleImportDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garlavio.lanrino.viewmodels.LTSamplesViewModel;

import loading.LoadingDialogs;

import project.model.SampleImportSelection;

public final class SelectionConfirmedHandler extends Lambda implements Function2 {

   public final LoopTunerSamplesFragment fragment;

   public SelectionConfirmedHandler(LoopTunerSamplesFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object dialog, Object selection) {
      this.invoke((SampleImportDialog)dialog, (SampleImportSelection)selection);
      return Unit.INSTANCE;
   }

   /**
    * The dialog argument is only null-checked; it is not closed here.
    */
   public final void invoke(SampleImportDialog dialog, SampleImportSelection selection) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(selection, "selection");
      LoadingDialogs.show(this.fragment);
      LTSamplesViewModel viewModel = this.fragment.getViewModel();
      // getContext returns null when the fragment is detached, and in that case no load is
      // started.
      Context context = this.fragment.getContext();
      if (context == null) {
         return;
      }

      viewModel.loadSelectionSamples(context, selection);
   }
}
