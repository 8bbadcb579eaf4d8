/*
 * Hilt entry point that injects MidiUSBConnectActivity.
 */
package app.devices;

import com.garlavio.device.midi.pages.MidiUSBConnectActivity;

public interface MidiUsbConnectInjector {
  void inject(MidiUSBConnectActivity activity);
}
