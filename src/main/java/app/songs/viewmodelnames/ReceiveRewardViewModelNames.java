/*
 * Returns the fully qualified ReceiveRewardViewModel class name as a fixed string.
 */
package app.songs.viewmodelnames;

public abstract class ReceiveRewardViewModelNames {
    public static String getClassName() {
        return "com.garlavio.songs.viewmodels.ReceiveRewardViewModel";
    }
}
