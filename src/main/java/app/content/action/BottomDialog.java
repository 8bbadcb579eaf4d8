/*
 * Builds a full-width sheet pinned to the bottom of the screen around the comment-edit layout. Its
 * delete button runs a caller callback and then closes the dialog. All window setup happens in the
 * constructor, before the content view is set.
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

import app.binding.DialogCommentEditBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomDialog extends Dialog {
   public DialogCommentEditBinding binding;

   public BottomDialog(Context context, ClickCallback callback, int themeResId) {
      super(context, themeResId);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(callback, "callback");
      LayoutInflater inflater = LayoutInflater.from(context);
      DialogCommentEditBinding inflated = DialogCommentEditBinding.inflate(inflater, null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      WindowManager.LayoutParams lp = null;
      Window window = this.getWindow();
      if (window != null) {
         // Feature 1 is FEATURE_NO_TITLE. Requesting a feature must come before setContentView
         // below, or the platform throws.
         window.requestFeature(1);
      }

      View decorView;
      if (window != null) {
         decorView = window.getDecorView();
         if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
         }
      }

      if (window != null) {
         lp = window.getAttributes();
      }

      if (lp != null) {
         // -1 is MATCH_PARENT, so the sheet spans the screen width.
         lp.width = -1;
      }

      if (lp != null) {
         // -2 is WRAP_CONTENT, so the height follows the layout.
         lp.height = -2;
      }

      if (lp != null) {
         lp.windowAnimations = R.style.BottomInAndOutStyle;
      }

      if (lp != null) {
         // 80 is Gravity.BOTTOM, which pins the window to the bottom edge of the screen.
         lp.gravity = 80;
      }

      if (window != null) {
         window.setAttributes(lp);
      }

      if (window != null) {
         // The window background is transparent, so only the inflated layout's own background
         // shows.
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }

      this.setContentView(this.binding.getRoot());
      this.binding.deleteComment.setOnClickListener((view) -> {
         onCloseClick$lambda$0(callback, this, view);
      });
   }

   // Default-argument constructor: bit 4 of the mask selects the default theme
   public BottomDialog(Context context, ClickCallback callback, int themeResId, int mask, DefaultConstructorMarker marker) {
      this(context, callback, (mask & 4) != 0 ? R.style.TransparentAlphaDialog : themeResId);
   }

   public static final void onCloseClick$lambda$0(ClickCallback $callback, BottomDialog this$0, View view) {
      Intrinsics.checkNotNullParameter($callback, "$callback");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The callback runs while the dialog is still showing. cancel() follows, and then the click
      // is reported to analytics.
      $callback.onAction();
      this$0.cancel();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * The single action fired by the delete button before the dialog closes.
    */
   public interface ClickCallback {
      void onAction();
   }
}
