/*
 * A clickable toggle built on YYLinearLayout that inflates one YYButton. The button shows the
 * checked or unchecked text, text color and side margin, depending on the checked flag. The
 * constructor reads the styled attributes, then inflates the layout and applies the text size, and
 * onFinishInflate pushes the text, text color and thumb color onto the button. A click flips
 * checked, refreshes the text and color, notifies the listener and reports the click for
 * analytics. setIsChecked changes the state without notifying anyone.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.TextButtonBinding;
import app.di.StyleableIds;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 带文字的切换视图
 */
public final class SwitchWithTextView extends YYLinearLayout {

    public boolean checked;
    public String checkedText;

    public int checkedTextColor;
    public OnSwitchListener listener;
    public YYButton textView;
    /**
     * Pixel size read from the attributes; 0 keeps the layout's own text size.
     */
    public float textSize;

    public int thumbColor;
    public String uncheckedText;

    public int uncheckedTextColor;

    /**
     * 切换监听回调
     */
    public interface OnSwitchListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Click handler registered in the constructor. The state is flipped before the UI and listener
     * run, so the listener gets the new value both as its argument and in checked. Analytics
     * tracking comes last.
     */
    public static final void onSwitchClick(SwitchWithTextView switchView, View v) {
        Intrinsics.checkNotNullParameter(switchView, "this$0");
        boolean newState = !switchView.checked;
        switchView.checked = newState;
        switchView.updateTextColor();
        switchView.updateText();
        OnSwitchListener listener = switchView.listener;
        if (listener != null) {
            listener.onCheckedChanged(newState);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void updateText() {
        String text;
        TextView textView = this.textView;

        if (textView != null) {
            // Either text may be null when its attribute was absent and no setter ran; TextView
            // shows null as empty text.
            text = this.checked ? this.checkedText : this.uncheckedText;
            textView.setText(text);
        }

        android.widget.LinearLayout.LayoutParams layoutParam = null;

        View textView2 = this.textView;

        android.view.ViewGroup.LayoutParams layoutParam2 = null;

        if (textView2 != null) {
            layoutParam2 = textView2.getLayoutParams();
        }

        // Margins are changed only when the button has LinearLayout params; with any other params
        // type the method stops after setting the text.
        if (layoutParam2 instanceof android.widget.LinearLayout.LayoutParams) {
            layoutParam = (android.widget.LinearLayout.LayoutParams) layoutParam2;
        }

        if (layoutParam != null) {
            // Checked puts 4dp on the start side and none on the end side; unchecked mirrors this,
            // which shifts the button between the two sides.
            if (this.checked) {
                layoutParam.setMarginStart(DimensionUtilsKt.dpToPx(4));
                layoutParam.setMarginEnd(DimensionUtilsKt.dpToPx(0));
            } else {
                layoutParam.setMarginStart(DimensionUtilsKt.dpToPx(0));
                layoutParam.setMarginEnd(DimensionUtilsKt.dpToPx(4));
            }

            if (this.textView != null) {
                // Setting the params back is what makes the layout apply the changed margins.
                this.textView.setLayoutParams(layoutParam);
            }
        }
    }

    public final void updateTextColor() {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setTextColor(this.checked ? this.checkedTextColor : this.uncheckedTextColor);
        }
    }

    /**
     * Getter for {@link #textView}.
     */
    public final YYButton getTextView() {
        return this.textView;
    }

    /**
     * The thumb color is the button's normal background color. It does not depend on checked, so a
     * click does not refresh it.
     */
    public final void updateThumbColor() {
        YYButton yYButton = this.textView;
        if (yYButton != null) {
            yYButton.setYYBackgroundNormalColor(this.thumbColor);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Applies the values read from attributes now that the button exists; the constructor
        // itself sets only the text size.
        updateText();
        updateTextColor();
        updateThumbColor();
    }

    /**
     * 当状态为选中时的文字内容
     */
    public final void setCheckedText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.checkedText = text;
        updateText();
    }

    /**
     * 当状态为选中时的文字颜色
     */
    public final void setCheckedTextColor(int i) {
        this.checkedTextColor = i;
        updateTextColor();
    }

    /**
     * 设置直接选中状态，该方法不会触发监听
     */
    public final void setIsChecked(boolean isChecked) {
        // The thumb color needs no refresh here since it does not vary with checked.
        this.checked = isChecked;
        updateText();
        updateTextColor();
    }

    /**
     * 设置切换监听
     */
    public final void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        Intrinsics.checkNotNullParameter(onSwitchListener, "listener");
        this.listener = onSwitchListener;
    }

    /**
     * Setter for {@link #textView}.
     */
    public final void setTextView(YYButton yYButton) {
        this.textView = yYButton;
    }

    /**
     * 开关滑块颜色
     */
    public final void setThumbColor(int i) {
        this.thumbColor = i;
        updateThumbColor();
    }

    /**
     * 当状态为非选中时的文字内容
     */
    public final void setUnCheckedText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.uncheckedText = text;
        updateText();
    }

    /**
     * 当状态为非选中时的文字颜色
     */
    public final void setUnCheckedTextColor(int i) {
        this.uncheckedTextColor = i;
        updateTextColor();
    }

    public SwitchWithTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attributeSet != null) {
            // Indexes below point into StyleableIds.switchWithTextViewAttrs. Missing attributes
            // leave both texts null, the colors 0, the text size 0 and checked false.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.switchWithTextViewAttrs);
            if (obtainStyledAttributes != null) {
                this.checkedText = obtainStyledAttributes.getString(0);
                this.uncheckedText = obtainStyledAttributes.getString(6);
                this.checkedTextColor = obtainStyledAttributes.getColor(2, 0);
                this.uncheckedTextColor = obtainStyledAttributes.getColor(3, 0);
                this.thumbColor = obtainStyledAttributes.getColor(4, 0);
                this.textSize = obtainStyledAttributes.getDimension(5, 0.0f);
                this.checked = obtainStyledAttributes.getBoolean(1, false);
            } else {
                obtainStyledAttributes = null;
            }
            if (obtainStyledAttributes != null) {
                // Returns the TypedArray to its pool once every value has been copied out.
                obtainStyledAttributes.recycle();
            }
        }
        setOnClickListener(view -> {
            onSwitchClick(this, view);
        });
        // Inflation comes after the attributes are read, so textSize is known when the button is
        // found. The inflated layout is attached to this view.
        View item = LayoutInflater.from(context).inflate(R.layout.switch_with_text_view, (ViewGroup) this);
        TextButtonBinding binding = TextButtonBinding.bind(item);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        this.textView = binding.text;
        if (this.textSize > 0.0f && this.textView != null) {
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX rather than sp.
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        }
    }

    public SwitchWithTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SwitchWithTextView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes defStyleAttr 0 and keeps the given attributeSet.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
