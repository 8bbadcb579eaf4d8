/*
 * LinearLayoutManager whose protected constructor passes a null context upward.
 */
package com.garlavio.views.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class WheelLinearLayoutManager extends LinearLayoutManager {

    protected WheelLinearLayoutManager() {
        super(null);
    }
}
