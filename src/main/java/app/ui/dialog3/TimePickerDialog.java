/*
 * Bottom-sheet dialog with two wheel pickers for choosing an hour (00–23) and a minute (00–59),
 * starting from an "HH:MM" string. The constructor styles the window, registers this dialog as the
 * select listener of both pickers, then calls setTime, which fills both item lists and selects the
 * parsed start time. Each numeric selection is stored as text in hour or minute. Dismissal,
 * including cancel and the close button, passes those two strings to onCallback, and detaching
 * from the window releases both pickers.
 */
package app.ui.dialog3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.DialogHhmmSelectBinding;

import com.garlavio.base.view.datepicker.PickerView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

import util.DialogUtils;

public final class TimePickerDialog extends BottomSheetDialog implements PickerView.OnSelectListener {
   public static final app.ui.dialog3.TimePickerDialog.Companion Companion = new app.ui.dialog3.TimePickerDialog.Companion((DefaultConstructorMarker) null);
   /**
    * Receives the current hour and minute strings each time the dialog is dismissed.
    */
   public final Function2 onCallback;
   public DialogHhmmSelectBinding binding;
   public final List hourItems;
   public final List minuteItems;
   /**
    * Pattern "00" pads to two digits: 5 becomes "05", 23 stays "23".
    */
   public final DecimalFormat twoDigitFormat;
   public static final int MAX_FIELDS = 8;
   /**
    * Bit flags changed only through toggleFlags; starts at 3.
    */
   public int flags;
   /**
    * Empty until setTime splits the start time; after that it holds the parsed or last selected
    * hour text.
    */
   public String hour;
   public String minute;

   /**
    * Default-argument bridge: bit 2 of mask substitutes "09:00" for time and bit 8 the
    * BottomSheetDialog theme; the callback has no default.
    */
   public TimePickerDialog(Context context, String time, Function2 onCallback, int themeId, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? "09:00" : time, onCallback, (mask & 8) != 0 ? R.style.BottomSheetDialog : themeId);
   }

   public static final void onCloseClicked(TimePickerDialog dialog, View view) {
      dialog.cancel();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   @Override
   public void onSelect(View view, String value) {
      // Ignores selections with no view or empty text, and the parse below drops any text that is
      // not an integer, so only numeric strings reach hour and minute from here.
      if (view != null && !TextUtils.isEmpty(value)) {
         if (value != null) {
            try {
               Integer.parseInt(value);
            } catch (Throwable e) {
               return;
            }
         }

         // The view id tells which picker fired; any other view changes nothing but still
         // refreshes scrollability.
         int id = view.getId();
         if (id != R.id.hh) {
            if (id == R.id.mm) {
               this.minute = value == null ? "00" : value;
            }
         } else {
            this.hour = value == null ? "00" : value;
         }

         this.updateScrollable();
      }
   }

   @Override
   public void dismiss() {
      // Reports the selection before the dialog closes. Dialog.cancel() also goes through
      // dismiss(), so the close button and outside touches report it as well.
      this.onCallback.invoke(this.hour, this.minute);
      super.dismiss();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.binding.hhPicker.release();
      this.binding.mmPicker.release();
   }

   public final void setTime(String time) {
      this.binding.hhPicker.setTextLightColor(this.getContext().getColor(R.color.text_9));
      this.binding.mmPicker.setTextLightColor(this.getContext().getColor(R.color.text_9));
      this.binding.hhPicker.setTextDarkColor(this.getContext().getColor(R.color.text_3));
      this.binding.mmPicker.setTextDarkColor(this.getContext().getColor(R.color.text_3));
      this.binding.hhPicker.setTextLineColor(this.getContext().getColor(R.color.divider_line2));
      this.binding.mmPicker.setTextLineColor(this.getContext().getColor(R.color.divider_line2));
      PickerView hh = this.binding.hhPicker;
      // Style 1 is Typeface.BOLD.
      Typeface typeface = Typeface.defaultFromStyle(1);
      PickerView.setTypeface$default(hh, typeface, null, 2, null);
      PickerView mm = this.binding.mmPicker;
      Typeface typeface1 = Typeface.defaultFromStyle(1);
      PickerView.setTypeface$default(mm, typeface1, null, 2, null);

      for (int i = 0; i < 24; ++i) {
         // Label and value are the same two-digit text, and item i reads as i, so a parsed number
         // below doubles as its list index.
         this.hourItems.add(new Pair(this.twoDigitFormat.format((long) i), this.twoDigitFormat.format((long) i)));
      }

      for (int i = 0; i < 60; ++i) {
         this.minuteItems.add(new Pair(this.twoDigitFormat.format((long) i), this.twoDigitFormat.format((long) i)));
      }

      this.binding.hhPicker.setDataList(this.hourItems);
      this.binding.mmPicker.setDataList(this.minuteItems);
      // Precondition: time holds a colon with an integer on each side, as in "09:00"; without a
      // colon parts.get(1) fails, and non-numeric parts make parseInt throw.
      List parts = StringsKt.split(time, new String[]{":"}, false, 0);
      this.hour = (String) parts.get(0);
      this.minute = (String) parts.get(1);
      // "09" parses to 9, the index of item "09", so the hour must be 0–23 and the minute 0–59 to
      // name an existing item.
      this.binding.hhPicker.setSelected(Integer.parseInt(this.hour));
      this.binding.mmPicker.setSelected(Integer.parseInt(this.minute));
      // Both lists are filled by now, so both pickers become scrollable.
      this.updateScrollable();
   }

   // XORs every given value into the flags; called without values it resets them to 3.
   public final void toggleFlags(int... flags) {
      if (flags != null && flags.length != 0) {
         for (int i = 0; i < flags.length; ++i) {
            // XOR flips each given bit: starting from 3, toggleFlags(1) gives 2, and
            // toggleFlags(1, 1) leaves 3.
            this.flags = flags[i] ^ this.flags;
         }
         return;
      }

      this.flags = 3;
   }

   public final void updateScrollable() {
      // A picker with one item or none cannot scroll.
      this.binding.hhPicker.setCanScroll(this.hourItems.size() > 1);
      this.binding.mmPicker.setCanScroll(this.minuteItems.size() > 1);
   }

   /**
    * Kotlin callers' form: the BottomSheetDialog theme by default.
    */
   public TimePickerDialog(Context context, String time, Function2<? super String, ? super String, Unit> onCallback) {
      this(context, time, onCallback, R.style.BottomSheetDialog);
   }

   public TimePickerDialog(Context context, String time, Function2 onCallback, int themeId) {
      super(context, themeId);
      this.onCallback = onCallback;
      DialogHhmmSelectBinding inflated = DialogHhmmSelectBinding.inflate(LayoutInflater.from(context), null, false);
      this.binding = inflated;
      this.hourItems = new ArrayList();
      this.minuteItems = new ArrayList();
      this.twoDigitFormat = new DecimalFormat("00");
      this.flags = 3;
      this.hour = "";
      this.minute = "";
      Window window = this.getWindow();
      // 1 = FEATURE_NO_TITLE
      if (window != null) {
         // requestFeature has to come before setContentView below, because Android rejects feature
         // requests once content is set.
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
      this.binding.hhPicker.setOnSelectListener(this);
      this.binding.mmPicker.setOnSelectListener(this);
      // setTime assigns hour and minute directly from the string, so the starting values do not
      // depend on onSelect being called.
      this.setTime(time);
      // Called without arguments, so flags is reset to 3.
      this.toggleFlags();
      TimePickerDialog dialog = this;
      this.binding.closeButton.setOnClickListener(view -> onCloseClicked(dialog, view));
      this.setCancelable(false);
      // Enabling touch-outside cancelling after setCancelable(false) turns cancelable back on in
      // Dialog, so the order of these two calls decides the final behavior.
      this.setCanceledOnTouchOutside(true);
   }

   /**
    * Empty companion holder with no state.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
