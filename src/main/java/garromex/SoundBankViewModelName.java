/*
 * Supplies the fixed class name string that SoundBankViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class SoundBankViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.SoundBankViewModel";
    }
}
