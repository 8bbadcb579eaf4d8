/*
 * Bottom-sheet dialog in which a user types or scans a code and then confirms it. The constructor
 * inflates the binding and turns the window into a transparent sheet that spans the width, wraps
 * its height and sits at the bottom. It then wires the listeners. A text watcher enables confirm
 * only while the trimmed text is non-empty, focus changes recolour the input border, and the
 * buttons either reach the Listener or cancel. setCode lets a caller prefill the field, and the
 * watcher then re-runs the confirm check.
 */
package com.garlavio.scancode;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.AntiCounterfeitingDialogBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import styling.ViewStyler;

public final class CodeInputDialog extends BottomSheetDialog {
   public AntiCounterfeitingDialogBinding binding;
   public final CodeInputDialog.Listener listener;

   public CodeInputDialog(Context context, CodeInputDialog.Listener listener, int theme) {
      super(context, theme);
      this.listener = listener;
      AntiCounterfeitingDialogBinding inflated = AntiCounterfeitingDialogBinding.inflate(LayoutInflater.from(context), null, false);
      this.binding = inflated;
      Window window = this.getWindow();
      if(window != null) {
         // Feature 1 is Window.FEATURE_NO_TITLE, and requestFeature has to run before
         // setContentView further down.
         window.requestFeature(1);
      }

      if(window != null) {
         View decorView = window.getDecorView();
         if(decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
         }
      }

      WindowManager.LayoutParams attributes;
      if(window != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      if(attributes != null) {
         // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the screen width and is
         // only as tall as its content.
         attributes.width = -1;
      }

      if(attributes != null) {
         attributes.height = -2;
      }

      if(attributes != null) {
         attributes.windowAnimations = R.style.BottomInAndOutStyle;
      }

      if(attributes != null) {
         // 80 is Gravity.BOTTOM, which anchors the window to the bottom edge.
         attributes.gravity = 80;
      }

      if(window != null) {
         window.setAttributes(attributes);
      }

      if(window != null) {
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }

      this.setContentView(this.binding.getRoot());
      // Shared with the insets lambda so that the bottom inset is added to the root padding only
      // on the first insets pass; without it, every re-dispatch would grow the padding again.
      Ref.BooleanRef isPaddingBar = new Ref.BooleanRef();
      View insetsTarget;
      if(window != null) {
         insetsTarget = window.getDecorView();
      } else {
         insetsTarget = null;
      }

      // Throws when the dialog has no window, so that case fails here rather than while the
      // listeners are being set up.
      Intrinsics.checkNotNull(insetsTarget);
      ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, (view, insets) -> applyWindowInsets$lambda$0(isPaddingBar, this, view, insets));
      this.binding.apply.setOnClickListener(view -> onConfirmClicked$lambda$0(this, view));
      this.binding.scan.setOnClickListener(view -> onScanClicked$lambda$1(this, view));
      this.binding.close.setOnClickListener(view -> onCancelClicked$lambda$2(this, view));
      this.binding.editCode.setOnFocusChangeListener((view, hasFocus) -> onCodeFocusChanged$lambda$3(this, view, hasFocus));
      this.binding.editCode.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
            boolean hasCode;
            if(text != null) {
               // Trimming keeps a field of spaces from enabling confirm: "  " trims to length 0,
               // so hasCode is false.
               text = StringsKt.trim(text);
            } else {
               text = null;
            }

            if(text != null) {
               count = ((CharSequence)text).length();
            } else {
               count = 0;
            }

            if(count > 0) {
               hasCode = true;
            } else {
               hasCode = false;
            }

            CodeInputDialog.this.updateConfirmState(hasCode);
         }
      });
      // Starting state: unfocused border colour and a disabled confirm button, before any text
      // exists.
      this.updateCodeBorder(false);
      this.updateConfirmState(false);
   }

   // Kotlin default-argument constructor: falls back to R.style.BottomSheetDialog when the theme was omitted
   public CodeInputDialog(Context context, CodeInputDialog.Listener listener, int theme, int mask, DefaultConstructorMarker marker) {
      // Mask bit 4 flags the third parameter as omitted; CodeVerifier passes mask 4 with theme 0,
      // so that call gets the default style.
      this(context, listener, (mask & 4) != 0 ? R.style.BottomSheetDialog : theme);
   }

   // Adds the bottom inset to the root padding once and clears the decor view's own padding
   public static final WindowInsetsCompat applyWindowInsets$lambda$0(Ref.BooleanRef isPaddingBar, CodeInputDialog dialog, View view, WindowInsetsCompat windowInsets) {
      Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
      if(!isPaddingBar.element) {
         View root = dialog.binding.getRoot();
         int paddingStart = dialog.binding.getRoot().getPaddingStart();
         int paddingTop = dialog.binding.getRoot().getPaddingTop();
         int paddingEnd = dialog.binding.getRoot().getPaddingEnd();
         int paddingBottom = dialog.binding.getRoot().getPaddingBottom();
         // The system-bar bottom inset is added on top of the existing padding; for example,
         // bottom padding 16 plus a 48 px bar gives 64.
         root.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom + insets.bottom);
         view.setPadding(0, 0, 0, 0);
         isPaddingBar.element = true;
      }

      // Returning CONSUMED stops the insets from being passed on to child views, so they do not
      // pad for the bars a second time.
      return WindowInsetsCompat.CONSUMED;
   }

   public static final void onConfirmClicked$lambda$0(CodeInputDialog dialog, View view) {
      // Cancel runs first; the listener then gets the trimmed field text, so " ab " arrives as
      // "ab".
      dialog.cancel();
      CodeInputDialog.Listener listener = dialog.listener;
      Editable text = dialog.binding.editCode.getText();
      listener.onCodeConfirmed(dialog, StringsKt.trim((CharSequence)text).toString());
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public static final void onScanClicked$lambda$1(CodeInputDialog dialog, View view) {
      // The dialog stays open while scanning; CodeVerifier later fills it through setCode and
      // cancels it when a result arrives.
      dialog.listener.onScanRequested(dialog);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public static final void onCancelClicked$lambda$2(CodeInputDialog dialog, View view) {
      dialog.cancel();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public static final void onCodeFocusChanged$lambda$3(CodeInputDialog dialog, View view, boolean hasFocus) {
      dialog.updateCodeBorder(hasFocus);
   }

   public final void setCode(String code) {
      // Null or empty codes are ignored, so an empty scan result does not wipe out text the user
      // already typed.
      if(!TextUtils.isEmpty((CharSequence)code)) {
         // setText fires the text watcher, so a prefilled non-blank code enables the confirm
         // button.
         this.binding.editCode.setText((CharSequence)code);
      }

   }

   /**
    * A disabled button is also dimmed to half alpha, so its state is visible while no code has
    * been entered.
    */
   public final void updateConfirmState(boolean enabled) {
      float alpha;
      if(enabled) {
         alpha = 1.0F;
      } else {
         alpha = 0.5F;
      }

      this.binding.apply.setAlpha(alpha);
      this.binding.apply.setEnabled(enabled);
   }

   public final void updateCodeBorder(boolean focused) {
      if(focused) {
         // The focused border uses text_1 and the unfocused border uses stroke_1.
         YYLinearLayout codeLayout = this.binding.codeLayout;
         ViewStyler.setStrokeColor(codeLayout, this.getContext().getColor(R.color.text_1));
      } else {
         YYLinearLayout codeLayout = this.binding.codeLayout;
         ViewStyler.setStrokeColor(codeLayout, this.getContext().getColor(R.color.stroke_1));
      }

   }

   public interface Listener {
      void onCodeConfirmed(CodeInputDialog dialog, String code);

      void onScanRequested(CodeInputDialog dialog);
   }
}
