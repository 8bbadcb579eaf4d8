/*
 * Shows a small cancellable dialog built from the connect-type layout, whose single button just
 * closes it. show() then sizes the window to 288dp wide and content height, on a transparent
 * background.
 */
package app.content.action;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ConnectTypeBinding;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleDialog extends Dialog {
   public final ConnectTypeBinding binding;

   public SimpleDialog(Context context) {
      super(context, R.style.DonnerDialog);
      Intrinsics.checkNotNullParameter(context, "context");
      ConnectTypeBinding inflated = ConnectTypeBinding.inflate(LayoutInflater.from(context), null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      // Both the back button and touches outside close it, unlike FirmwareUpgradeDialog.
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
      this.binding.positionButton.setOnClickListener((view) -> {
         cancelOnClick$lambda$0(this, view);
      });
   }

   public static final void cancelOnClick$lambda$0(SimpleDialog this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Uses cancel() rather than dismiss(), so a cancel listener set by a caller also fires.
      this$0.cancel();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   @Override
   public void show() {
      super.show();
      Window window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         if (attributes != null) {
            // Sizing is reapplied after super.show() on every call: 288dp is converted to pixels,
            // and -2 is WRAP_CONTENT.
            attributes.width = DimensionUtilsKt.dpToPx(288);
            attributes.height = -2;
            Window currentWindow = this.getWindow();
            if (currentWindow != null) {
               currentWindow.setAttributes(attributes);
            }
         }
      }

      window = this.getWindow();
      if (window != null) {
         // The window background is transparent, so only the layout's own background is drawn.
         window.setBackgroundDrawableResource(R.color.transparent);
      }

   }
}
