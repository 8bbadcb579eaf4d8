/*
 * Declares one callback receiving a message sender and a raw list.
 */
package app.drum;

import app.transport.DeviceMessageSender;

import java.util.List;

public abstract interface DrumServerCallback {
    void onServerEvent(DeviceMessageSender deviceMessageSender, List list);
}
