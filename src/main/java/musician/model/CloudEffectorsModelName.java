package musician.model;

/**
 * Fully qualified class name of the cloud effectors view model.
 */
public abstract class CloudEffectorsModelName {
    public static String className() {
        // Kept as a string so the class need not be loaded to name it.
        return "com.garlavio.musician.viewmodles.CloudEffectorsModel";
    }
}
