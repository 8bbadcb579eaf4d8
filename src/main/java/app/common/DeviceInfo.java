package app.common;

/** Fixed identifiers of this app build that the sign-in SDKs are given. */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /** The OAuth web client id that Google sign-in asks an id token for. */
    public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID";

    private DeviceInfo() {
    }

    public static String getGoogleClientId() {
        return GOOGLE_CLIENT_ID;
    }
}
