/*
 * Hilt injection entry point for ScanUpgradeTipsActivity.
 */
package app.main;

import com.garlavio.piano.pages.ScanUpgradeTipsActivity;

public interface ScanUpgradeTipsComponent {
    void inject(ScanUpgradeTipsActivity scanUpgradeTipsActivity);
}
