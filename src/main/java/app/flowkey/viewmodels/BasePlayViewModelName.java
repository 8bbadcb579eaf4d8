/*
 * Returns a fixed fully qualified view model class name as a string.
 */
package app.flowkey.viewmodels;

public abstract class BasePlayViewModelName {

    public static String getBasePlayViewModelName() {
        return "com.garlavio.flowkey.songs.viewmodels.FKBasePlayViewModel";
    }
}
