/*
 * Provides the featured songs view model name, passed through Dagger's not-null check for provided
 * values.
 */
package app.viewmodels.names;

public abstract class G1FeaturedSongsViewModelKey implements dagger.internal.Factory {

    public static java.lang.String featuredSongsViewModelKey() {
        return (java.lang.String) dagger.internal.Preconditions.checkNotNullFromProvides(G1FeaturedSongsViewModelName.featuredSongsViewModelName());
    }

}
