/*
 * Callback contract for handling a G1SettingsActivity instance passed to visitSettings.
 */
package app.injection2;

import com.garlavio.g1.pages.G1SettingsActivity;

public interface G1SettingsVisitor {
  void visitSettings(G1SettingsActivity act);
}
