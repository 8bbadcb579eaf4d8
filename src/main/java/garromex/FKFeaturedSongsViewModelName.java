/*
 * Supplies the fixed class name string that FKFeaturedSongsViewModelLookup null-checks and
 * returns.
 */
package garromex;

public abstract class FKFeaturedSongsViewModelName {
    public static String getClassName() {
        return "com.garlavio.flowkey.viewmodels.FKFeaturedSongsViewModel";
    }
}
