package com.garlavio.base.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

/**
 * Root of the title bar layouts (back button, title text, menu); its children are laid out by
 * the layout's constraints.
 */
public class Title extends ConstraintLayout {
    public Title(Context context) {
        this(context, null);
    }

    public Title(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Title(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given string in the bar's title text. */
    public void setTitleText(int resId) {
        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(resId);
    }
}
