package network;

public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();

    public final String getBaseUrl() {
        // Every service factory here uses this base URL, so changing it moves all of them.
        return "https://device.vendor.example/api/";
    }
}
