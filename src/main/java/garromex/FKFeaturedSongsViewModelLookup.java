package garromex;

import lw.b_2;

import mw.a_2;

/**
 * Returns the featured songs class name after passing it through b_2.c.
 */
public abstract class FKFeaturedSongsViewModelLookup implements a_2 {
    public static String resolveClassName() {
        return (String) b_2.c(FKFeaturedSongsViewModelName.getClassName());
    }
}
