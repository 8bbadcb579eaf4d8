/*
 * Callback for a request to open the EQ settings activity.
 */
package com.garlavio.home;

import com.garlavio.ded260.pages.DED260EQSettingsActivity;

public interface EqSettingsListener {
    void onEqSettingsRequested(final DED260EQSettingsActivity activity);
}
