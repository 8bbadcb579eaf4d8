package home;

import com.garlavio.ded260.pages.DED260PadsVoiceSettingActivity;

/**
 * Injection entry point for DED260PadsVoiceSettingActivity members.
 */
public interface PadsVoiceSettingInjector {
    void injectPadsVoiceSetting(DED260PadsVoiceSettingActivity activity);
}
