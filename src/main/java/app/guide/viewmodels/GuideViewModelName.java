package app.guide.viewmodels;

/**
 * Stores the original class name for `GuideViewModel`
 */
public abstract class GuideViewModelName {

    /**
     * The matching resolver passes this exact string as its key to ClassRegistry.lookup.
     */
    public static String getClassName() {
        return "com.garlavio.guide.viewmodels.GuideViewModel";
    }
}
