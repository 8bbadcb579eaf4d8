/*
 * A modal loading dialog with a spinning progress view and a percent label that turns into a retry
 * button when loading fails. The constructor builds the layout and an endless rotation animator.
 * show() starts the animator, updateProgress drives the label and pauses the animator, and
 * detaching from the window cancels it. A retry click restarts the rotation and calls the
 * DialogCancelCallback.
 */
package app.loading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.binding.DialogLoadingProgressBinding;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoadingDialog extends Dialog {
   public final LoadingDialog.DialogCancelCallback listener;
   public final DialogLoadingProgressBinding binding;
   public ValueAnimator rotationAnimator;

   public LoadingDialog(Context context, LoadingDialog.DialogCancelCallback listener) {
      super(context, R.style.TransparentDialog);
      this.listener = listener;
      DialogLoadingProgressBinding binding = DialogLoadingProgressBinding.inflate(LayoutInflater.from(context), null, false);
      this.binding = binding;
      this.setContentView(binding.getRoot());
      // Neither the back key nor touches outside the dialog dismiss it while loading. Only a
      // failure makes it cancelable.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      // One full turn every 750 ms with a linear interpolator gives a constant spin speed. A
      // repeat count of -1 is ValueAnimator.INFINITE, so the animation runs until it is paused or
      // cancelled.
      ValueAnimator animator = ObjectAnimator.ofFloat(binding.progressBar, "rotation", new float[]{0.0F, 360.0F});
      this.rotationAnimator = animator;
      animator.setDuration(750L);
      this.rotationAnimator.setInterpolator(new LinearInterpolator());
      this.rotationAnimator.setRepeatCount(-1);
   }

   public static final void onRetryClicked(LoadingDialog dialog, View view) {
      // start() runs the rotation again from the beginning. The listener given to the constructor
      // must be non-null whenever a negative progress can be reported, because it is called here.
      dialog.rotationAnimator.start();
      dialog.listener.onRetry();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   // A negative progress means loading failed and offers a retry.
   public final void updateProgress(float progress) {
      // Progress is a fraction from 0 to 1. Example: 0.456 becomes (int)45.6 = 45 and is shown as
      // the loading string, then "...", then "45%". Values above 1 are not clamped.
      if (progress >= 0.0F) {
         this.setCancelable(false);
         // Removes any retry listener left from an earlier failure, so the label is no longer
         // clickable.
         this.binding.loadingProgress.setOnClickListener(null);
         // Only an exact 1.0 pauses the spin, and later non-negative values do not resume it.
         if (progress == 1.0F) {
            this.rotationAnimator.pause();
         }

         TextView progressText = this.binding.loadingProgress;
         StringBuilder text = (new StringBuilder()).append(this.getContext().getString(R.string.loading)).append("...");
         int percent = (int)(progress * 100.0F);
         progressText.setText(text.append(percent).append('%').toString());
      } else {
         // After a failure, the back key can dismiss the dialog.
         this.setCancelable(true);
         this.rotationAnimator.pause();
         this.binding.loadingProgress.setText(this.getContext().getString(R.string.try_again));
         this.binding.loadingProgress.setOnClickListener(view -> onRetryClicked(this, view));
      }
   }

   @Override
   public void onDetachedFromWindow() {
      // Stops the endless animator so it does not keep driving the view after the window is gone.
      this.rotationAnimator.cancel();
      super.onDetachedFromWindow();
   }

   @Override
   public void show() {
      super.show();
      // Started after super.show() so the spin begins once the dialog is displayed. The
      // transparent background is then applied to the dialog's window.
      this.rotationAnimator.start();
      Window window = this.getWindow();
      if (window != null) {
         window.setBackgroundDrawableResource(R.color.transparent);
      }

   }

   public interface DialogCancelCallback {
      void onRetry();
   }
}
