package analytics;

/**
 * The name of the page a user came in from (library, profile …), kept for the "entrance_name"
 * parameter of the analytics events that follow.
 */
public final class EntranceNameProvider {
    public static final EntranceNameProvider INSTANCE = new EntranceNameProvider();

    private static volatile String entranceName = "";

    private EntranceNameProvider() {
    }

    public static String getEntranceName() {
        return entranceName;
    }

    public static String entranceName() {
        return entranceName;
    }

    public static void setEntranceName(String name) {
        entranceName = name == null ? "" : name;
    }
}
