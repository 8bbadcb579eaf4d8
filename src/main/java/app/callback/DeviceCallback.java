/*
 * Declares one callback, onEvent, which passes a CompressorFragment to implementers.
 */
package app.callback;

public interface DeviceCallback {
    void onEvent(CompressorFragment fragment);
}
