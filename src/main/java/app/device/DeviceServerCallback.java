package app.device;

/**
 * What a device server hands to DeviceEventListener.onServerStarted together with its sender.
 * The listeners only pass it on.
 */
public interface DeviceServerCallback {
}
