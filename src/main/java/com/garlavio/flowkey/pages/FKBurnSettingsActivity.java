/*
 * Hosts the serial burn screen: the activity builds a full-size frame layout in code and places a
 * SerialBurnFragment in it.
 */
package com.garlavio.flowkey.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.garlavio.doriff.R;

import app.devicepage.SerialBurnFragment;

public final class FKBurnSettingsActivity extends Hilt_FKBurnSettingsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View layout = new FrameLayout(this);
        // The content view is a full-size frame layout.
        this.setContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The id lets the fragment transaction below find this layout as its container.
        layout.setId(R.id.container_layout);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new SerialBurnFragment(), "fk_burn").commit();
        }
    }
}
