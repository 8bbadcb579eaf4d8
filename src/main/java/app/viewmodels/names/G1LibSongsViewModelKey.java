/*
 * Provides the library songs view model name, passed through Dagger's not-null check for provided
 * values.
 */
package app.viewmodels.names;

public abstract class G1LibSongsViewModelKey implements dagger.internal.Factory {

    public static java.lang.String libSongsViewModelKey() {
        return (java.lang.String) dagger.internal.Preconditions.checkNotNullFromProvides(G1LibSongsViewModelName.libSongsViewModelName());
    }

}
