/*
 * Declares one callback method that receives an FKSoundBankActivity instance.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.FKSoundBankActivity;

public interface SoundBankInjector {
    void injectSoundBank(FKSoundBankActivity fKSoundBankActivity);
}
