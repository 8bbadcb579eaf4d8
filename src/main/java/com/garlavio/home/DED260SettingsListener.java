/*
 * Callback that is handed a DED260SettingsActivity instance to visit.
 */
package com.garlavio.home;

import com.garlavio.ded260.pages.DED260SettingsActivity;

public interface DED260SettingsListener {
    public void visitSettings(DED260SettingsActivity activity);
}
