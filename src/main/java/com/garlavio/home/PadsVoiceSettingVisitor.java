/*
 * Callback interface that receives a DED260PadsVoiceSettingActivity to act on.
 */
package com.garlavio.home;

import com.garlavio.ded260.pages.DED260PadsVoiceSettingActivity;

public interface PadsVoiceSettingVisitor {

   void visitPadsVoiceSetting(DED260PadsVoiceSettingActivity activity);
}
