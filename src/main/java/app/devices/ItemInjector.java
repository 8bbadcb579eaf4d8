/*
 * Single method through which an implementing component injects a MidiDeviceInfoFragment.
 */
package app.devices;

public interface ItemInjector {
    void inject(MidiDeviceInfoFragment fragment);
}
