/*
 * Supplies the fixed class name string that SoundBankListViewModelLookup null-checks and returns.
 */
package garromex;

public abstract class SoundBankListViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.SoundBankListViewModel";
    }
}
