/*
 * Returns the featured songs view model's fully qualified class name as a constant.
 */
package app.viewmodels.names;

public abstract class G1FeaturedSongsViewModelName {

    public static java.lang.String featuredSongsViewModelName() {
        return "com.garlavio.g1.viewmodels.G1FeaturedSongsViewModel";
    }

}
