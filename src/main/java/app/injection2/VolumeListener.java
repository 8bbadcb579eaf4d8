/*
 * Callback interface that receives a ConnectedPresetFragment through its single method.
 */
package app.injection2;

public interface VolumeListener {
    void onVolumeChanged(ConnectedPresetFragment connectedPresetFragment);
}
