package musician.model;

/**
 * Fully qualified class name of the cloud effector detail view model.
 */
public abstract class CloudEffectorDetailModelName {
    /**
     * Kept as a string so the view model class need not be loaded to name it.
     */
    public static String className() {
        return "com.garlavio.musician.viewmodles.CloudEffectorDetailModel";
    }
}
