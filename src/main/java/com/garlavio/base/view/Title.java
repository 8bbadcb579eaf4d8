package com.garlavio.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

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
}
