package com.garlavio.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DonnerEditText extends AppCompatEditText {

    /**
     * Passes the context and the layout's attributes (null when made in code) to the superclass.
     */
    public DonnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
