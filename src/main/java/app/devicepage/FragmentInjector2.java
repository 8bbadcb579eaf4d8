/*
 * Declares the call HiltSoundBankListFragment.inject makes to fill a SoundBankListFragment.
 */
package app.devicepage;

// (I)
public interface FragmentInjector2 {
    void injectInto(SoundBankListFragment soundBankListFragment0);
}
