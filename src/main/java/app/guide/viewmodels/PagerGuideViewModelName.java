package app.guide.viewmodels;

/**
 * Stores the original class name for `PagerGuideViewModel`
 */
public abstract class PagerGuideViewModelName {

    /**
     * The matching resolver passes this exact string as its key to ClassRegistry.lookup.
     */
    public static String getClassName() {
        return "com.garlavio.guide.viewmodels.PagerGuideViewModel";
    }
}
