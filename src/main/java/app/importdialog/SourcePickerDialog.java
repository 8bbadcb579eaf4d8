/*
 * Builds a bottom sheet that offers two import sources, a sample and a file. The constructor
 * inflates the layout, configures the window and sets the content, so the sheet is ready once
 * constructed. Tapping either source cancels the sheet, then runs the matching caller callback and
 * records the click.
 */
package app.importdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DialogProjectImportTypeSelectBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import util.DialogUtils;

public final class SourcePickerDialog extends BottomSheetDialog {
   public DialogProjectImportTypeSelectBinding binding;

   /**
    * Default-argument bridge: bit 8 of defaultsMask replaces the theme with
    * R.style.BottomSheetDialog. For example, mask 8 with theme 0 uses that style, while mask 0
    * keeps the given theme; the marker is not read.
    */
   public SourcePickerDialog(Context context, Function0 whenSampleClicked, Function0 whenFileClicked, int theme, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, whenSampleClicked, whenFileClicked, (defaultsMask & 8) != 0 ? R.style.BottomSheetDialog : theme);
   }

   public SourcePickerDialog(Context context, Function0 whenSampleClicked, Function0 whenFileClicked, int theme) {
      super(context, theme);
      DialogProjectImportTypeSelectBinding inflated = DialogProjectImportTypeSelectBinding.inflate(LayoutInflater.from(context), (ViewGroup)null, false);
      this.binding = inflated;
      Window window = this.getWindow();
      if (window != null) {
         // requestFeature must happen before content is set, which is why this precedes
         // setContentView below.
         window.requestFeature(1);
      }

      if (window != null) {
         View decorView = window.getDecorView();
         if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
         }
      }

      WindowManager.LayoutParams attributes;
      if (window != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      if (attributes != null) {
         attributes.width = -1;
      }

      if (attributes != null) {
         attributes.height = -2;
      }

      if (attributes != null) {
         attributes.windowAnimations = R.style.BottomInAndOutStyle;
      }

      if (attributes != null) {
         attributes.gravity = 80;
      }

      if (window != null) {
         // Writes width, height, animation and gravity back to the window in one call.
         window.setAttributes(attributes);
      }

      if (window != null) {
         window.setBackgroundDrawableResource(17170445);
      }

      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         currentWindow.setFlags(512, 512);
      }

      YYLinearLayout root = this.binding.getRoot();
      // The root is handed to DialogUtils before setContentView attaches it.
      DialogUtils.setupContentView(this, root, 0, 2, null);
      this.setContentView(this.binding.getRoot());
      this.binding.sample.setOnClickListener(v -> _init_$lambda$2(this, whenSampleClicked, v));
      this.binding.file.setOnClickListener(v -> _init_$lambda$3(this, whenFileClicked, v));
   }

   /**
    * cancel runs any cancel listener and closes the sheet before the caller's callback runs.
    */
   public static final void _init_$lambda$2(SourcePickerDialog this$0, Function0 $whenSampleClicked, View v) {
      this$0.cancel();
      $whenSampleClicked.invoke();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   /**
    * Same order as the sample button: close first, then the callback, then click tracking.
    */
   public static final void _init_$lambda$3(SourcePickerDialog this$0, Function0 $whenFileClicked, View v) {
      this$0.cancel();
      $whenFileClicked.invoke();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

}
