/*
 * Form row built from an inflated layout: a title, an input field, a left icon, a clear button and
 * an error label, found by id once inflation finishes. Focusing the field shows the clear button
 * and losing focus hides it; clicking clear empties the text and reports the click to the
 * analytics helper. The input type found at inflation is stored so that setEditable(false) can
 * switch the field to TYPE_NULL and setEditable(true) can put that type back. Every setter does
 * nothing when the child view it targets is missing.
 */
package com.garlavio.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import logging.Logger;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditItem extends ConstraintLayout {

    /**
     * Each child view stays null until onFinishInflate looks it up, and stays null if the layout
     * has no view with that id.
     */
    public EditText editText;
    /**
     * Starts true in the constructor; only setEditable changes it.
     */
    public boolean editable;
    /**
     * Input type captured in onFinishInflate, or 0 when there is no input field; restored when
     * editing is re-enabled.
     */
    public int inputType;

    public View leftIcon;

    public View clearButton;

    public TextView errorView;

    public TextView titleView;

    public EditItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final void onEditFocusChanged(EditItem editItem, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(editItem, "this$0");
        View clear = editItem.clearButton;
        if (clear != null) {
            // 0 is VISIBLE and 8 is GONE, so the clear button is shown only while the field has
            // focus.
            clear.setVisibility(hasFocus ? 0 : 8);
        }
    }

    public static final void onClearClick(EditItem editItem, View view) {
        Intrinsics.checkNotNullParameter(editItem, "this$0");
        EditText editText = editItem.editText;
        if (editText != null) {
            editText.setText("");
        }
        // The click is reported to the analytics helper after the text has been cleared.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = (TextView) findViewById(R.id.title);
        this.editText = (EditText) findViewById(R.id.text);
        this.leftIcon = findViewById(R.id.left_icon);
        this.clearButton = findViewById(R.id.clear);
        this.errorView = (TextView) findViewById(R.id.error);
        View input = this.editText;
        if (input != null) {
            input.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(this, v, hasFocus));
        }
        View clear = this.clearButton;
        if (clear != null) {
            clear.setOnClickListener(v -> onClearClick(this, v));
        }
        Logger.LogWriter logger = Logger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("inputtype is ");
        TextView inputView = this.editText;
        Integer num = null;
        // Logs the inflated input type, or null when the layout has no input field.
        sb.append(inputView == null ? null : Integer.valueOf(inputView.getInputType()));
        logger.log(sb.toString());
        TextView currentInput = this.editText;
        if (currentInput != null) {
            num = Integer.valueOf(currentInput.getInputType());
        }
        // Read after inflation, so it holds the type from XML; setEditable(true) restores this
        // value, not a type set in code afterwards.
        this.inputType = num == null ? 0 : num;
    }

    public EditItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EditItem(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Editable by default, but updateInputType is not called here, so the field keeps its XML
        // state until setEditable runs.
        this.editable = true;
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setError(int resId) {
        // Looks the string up and shows it through setError(String); an unknown id throws
        // Resources.NotFoundException.
        setError(getResources().getString(resId));
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
        // Applies at once; before onFinishInflate it has no effect because editText is still null.
        updateInputType();
    }

    public final void setHintText(int hint) {
        EditText editText = this.editText;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        EditText editText = this.editText;
        if (editText != null) {
            editText.setText(text);
        }
    }

    public final void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "title");
        TextView textView = this.titleView;
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    public final void setError(String text) {
        // null hides the error label and leaves its old text in place.
        if (text == null) {
            TextView hiddenView = this.errorView;
            if (hiddenView == null) {
                return;
            }
            hiddenView.setVisibility(View.GONE);
            return;
        }
        TextView currentView = this.errorView;
        if (currentView != null) {
            boolean visible = false;
            // The label is made visible only if it is not visible already.
            if (currentView.getVisibility() == View.VISIBLE) {
                visible = true;
            }
            if (!visible) {
                TextView shownView = this.errorView;
                if (shownView != null) {
                    shownView.setVisibility(View.VISIBLE);
                }
            }
        }
        TextView labelView = this.errorView;
        if (labelView == null) {
            return;
        }
        // Shown text gets a leading marker: setError("Required") displays " * Required".
        labelView.setText(Intrinsics.stringPlus(" * ", text));
    }

    /**
     * Replaces the field's background, sets its height in pixels, and hides the left icon whenever
     * that icon exists.
     */
    public final void setInputBackground(int resId, int height) {
        View input = this.editText;
        if (input != null) {
            input.setBackgroundResource(resId);
        }
        View sizedInput = this.editText;
        ViewGroup.LayoutParams layoutParams = null;
        if (sizedInput != null) {
            layoutParams = sizedInput.getLayoutParams();
        }
        if (layoutParams != null) {
            // The params object is changed in place; no setLayoutParams call follows.
            layoutParams.height = height;
        }
        View icon = this.leftIcon;
        if (icon == null) {
            return;
        }
        icon.setVisibility(View.GONE);
    }

    public final void setTitle(int resId) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(resId);
        }
    }

    public final void updateInputType() {
        TextView textView = this.editText;
        if (textView != null) {
            if (this.editable) {
                // Restores the type captured at inflation and makes the field focusable again,
                // both by keys and by touch.
                textView.setInputType(this.inputType);
                textView.setFocusable(true);
                textView.setFocusableInTouchMode(true);
                return;
            } else {
                // TYPE_NULL blocks the soft keyboard; focusable-in-touch-mode is left unchanged here.
                textView.setInputType(InputType.TYPE_NULL);
                textView.setFocusable(false);
            }
        }
    }
}
