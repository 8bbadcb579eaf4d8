/*
 * A text view with no behaviour of its own. The shorter constructors chain to the three-argument
 * one, passing null attributes and a default style of 0.
 */
package com.garlavio.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DonnerTextView extends AppCompatTextView {


    public DonnerTextView(Context context) {
        this(context, null);
    }

    public DonnerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DonnerTextView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
