/*
 * Callback interface that receives a DED260JaltaRexSettingsActivity to act on.
 */
package com.garlavio.home;

import com.garlavio.ded260.pages.DED260JaltaRexSettingsActivity;

public interface JaltaRexSettingsVisitor {

   void visitJaltaRexSettings(DED260JaltaRexSettingsActivity activity);
}
