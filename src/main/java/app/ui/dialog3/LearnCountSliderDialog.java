/*
 * Bottom-sheet dialog with a seek bar for picking a whole number between minValue and maxValue,
 * counted as minutes in mode 0 and as days in any other mode. The constructor styles the window as
 * a full-width bottom sheet, inflates the layout, fills the title and end labels and sets the
 * starting position from initialValue before attaching the seek bar listener. progressToValue and
 * valueToProgress convert between seek bar positions and values, and updateLabel writes the
 * formatted value into a label that it moves over the thumb. After setup, every position change
 * updates the label and passes the converted value to onProgressCallback.
 */
package app.ui.dialog3;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.DialogNumSelectBinding;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import util.DialogUtils;

public final class LearnCountSliderDialog extends BottomSheetDialog {
   /**
    * 0 selects the minutes strings for the title and label; every other value selects the days
    * strings.
    */
   public final int mode;
   public final int minValue;
   public final int maxValue;
   public final Function1 onProgressCallback;
   public DialogNumSelectBinding binding;
   /**
    * Seek bar maximum, equal to maxValue minus minValue, so each progress step is exactly one
    * value unit.
    */
   public final int range;

   /**
    * Default-argument bridge: each set bit in mask replaces its argument with a default, bit 2
    * mode 0, bit 4 minValue 10, bit 8 maxValue 60, bit 64 the BottomSheetDialog theme.
    * initialValue and the callback have no defaults. Example: mask 12 gives a 10 to 60 slider.
    */
   public LearnCountSliderDialog(Context context, int mode, int minValue, int maxValue, int initialValue, Function1 onProgressCallback, int themeId, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? 0 : mode, (mask & 4) != 0 ? 10 : minValue, (mask & 8) != 0 ? 60 : maxValue, initialValue, onProgressCallback,
            (mask & 64) != 0 ? R.style.BottomSheetDialog : themeId);
   }

   /**
    * Entry point for the delayed first label update posted by the constructor.
    */
   public static final void showInitialLabel(LearnCountSliderDialog dialog, int progress) {
      dialog.updateLabel(progress);
   }

   public static final void onCloseClicked(LearnCountSliderDialog dialog, View view) {
      dialog.cancel();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public static final int progressValueOf(LearnCountSliderDialog dialog, int progress) {
      return dialog.progressToValue(progress);
   }

   public final Function1 getOnProgressCallback() {
      return this.onProgressCallback;
   }

   public final void updateLabel(int progress) {
      TextView label = this.binding.progressText;
      String text;
      if (this.mode == 0) {
         String pattern = this.getContext().getString(R.string.learn_min_count);
         // The format string receives the converted value, not the raw progress; Arrays.copyOf
         // only copies the one-element argument array.
         text = String.format(pattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.progressToValue(progress))}, 1));
      } else {
         String pattern = this.getContext().getString(R.string.learn_days_count);
         text = String.format(pattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.progressToValue(progress))}, 1));
      }

      label.setText(text);
      // Center the label above the seek bar thumb.
      int width = this.binding.progressText.getWidth();
      Drawable thumb = this.binding.seekBar.getThumb();
      Rect bounds = thumb.getBounds();
      // Integer division centers the label width against the thumb width before the float
      // conversion. Example: thumb 40 px, label 60 px, bounds.left 100 and seek bar x 16 give (40
      // - 60) / 2 + 100 = 90, then 106.
      this.binding.progressText.setX((float) ((thumb.getIntrinsicWidth() - width) / 2 + bounds.left) + this.binding.seekBar.getX());
   }

   public final int progressToValue(int progress) {
      // Divides progress by the step range / (maxValue - minValue), which is 1 because range comes
      // from the same difference, then adds minValue. Example: a 10 to 60 slider at progress 20
      // gives 20 / 1 + 10 = 30. maxValue must differ from minValue, otherwise the step divides by
      // zero.
      return progress / (this.range / (this.maxValue - this.minValue)) + this.minValue;
   }

   public final int valueToProgress(int value) {
      // Inverse of progressToValue: value 30 on a 10 to 60 slider gives (30 - 10) * 1 = 20. A
      // value outside the bounds gives a progress outside 0..range, which SeekBar clamps.
      return (value - this.minValue) * (this.range / (this.maxValue - this.minValue));
   }

   /**
    * Kotlin callers' form: the BottomSheetDialog theme by default.
    */
   public LearnCountSliderDialog(Context context, int mode, int minValue, int maxValue, int initialValue, Function1<? super Integer, Unit> onProgressCallback) {
      this(context, mode, minValue, maxValue, initialValue, onProgressCallback, R.style.BottomSheetDialog);
   }

   public LearnCountSliderDialog(Context context, int mode, int minValue, int maxValue, int initialValue, Function1 onProgressCallback, int themeId) {
      super(context, themeId);
      this.mode = mode;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.onProgressCallback = onProgressCallback;
      DialogNumSelectBinding inflated = DialogNumSelectBinding.inflate(LayoutInflater.from(context), null, false);
      this.binding = inflated;
      // Must be assigned before valueToProgress runs below; while range is still 0 the step would
      // be 0 and every value would map to progress 0.
      this.range = maxValue - minValue;
      Window window = this.getWindow();
      // 1 = FEATURE_NO_TITLE
      if (window != null) {
         // requestFeature has to come before setContentView further down, because Android rejects
         // feature requests once content is set.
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
         // -1 is MATCH_PARENT, so the sheet spans the full width.
         attributes.width = -1;
      }

      if (attributes != null) {
         // -2 is WRAP_CONTENT, so the height follows the layout.
         attributes.height = -2;
      }

      if (attributes != null) {
         attributes.windowAnimations = R.style.BottomInAndOutStyle;
      }

      // 80 = Gravity.BOTTOM
      if (attributes != null) {
         attributes.gravity = 80;
      }

      if (window != null) {
         window.setAttributes(attributes);
      }

      if (window != null) {
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }

      // 512 = FLAG_LAYOUT_NO_LIMITS
      Window window1 = this.getWindow();
      if (window1 != null) {
         window1.setFlags(512, 512);
      }

      YYLinearLayout root = this.binding.getRoot();
      DialogUtils.adjustRoot$default(this, root, 0, 2, null);
      this.setContentView(this.binding.getRoot());
      this.binding.seekBar.setMax(this.range);
      this.binding.titleText.setText(context.getString(mode == 0 ? R.string.set_learning_mins : R.string.set_days));
      this.binding.startText.setText(String.valueOf(minValue));
      this.binding.endText.setText(String.valueOf(maxValue));
      int progress = this.valueToProgress(initialValue);
      // Set before the change listener is attached, so this starting position neither updates the
      // label nor invokes onProgressCallback.
      this.binding.seekBar.setProgress(progress);
      LearnCountSliderDialog dialog = this;
      // getWidth reports 0 until the label has been laid out, so the first centering waits 100 ms
      // rather than using an unmeasured width.
      this.binding.progressText.postDelayed(() -> showInitialLabel(dialog, progress), 100L);
      this.binding.close.setOnClickListener(view -> onCloseClicked(dialog, view));
      this.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Also fires for later programmatic setProgress calls, not only for user drags.
            LearnCountSliderDialog.this.updateLabel(progress);
            LearnCountSliderDialog.this.getOnProgressCallback().invoke(LearnCountSliderDialog.progressValueOf(LearnCountSliderDialog.this, progress));
         }
      });
   }
}
