/*
 * Returns the library songs view model's fully qualified class name as a constant.
 */
package app.viewmodels.names;

public abstract class G1LibSongsViewModelName {

    public static java.lang.String libSongsViewModelName() {
        return "com.garlavio.g1.viewmodels.G1LibSongsViewModel";
    }

}
