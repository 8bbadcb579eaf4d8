package com.garlavio.views;

import androidx.appcompat.widget.AppCompatEditText;

public class DonnerEditText extends AppCompatEditText {

    /**
     * Passes a null Context to the superclass, so this is only usable by subclasses.
     */
    protected DonnerEditText() {
        super(null);
    }

}
