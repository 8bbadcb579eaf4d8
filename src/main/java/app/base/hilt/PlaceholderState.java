/*
 * Device state holder that adds nothing to AbstractDeviceListener.
 */
package app.base.hilt;

import device.protocol2.AbstractDeviceListener;

public final class PlaceholderState extends AbstractDeviceListener {
}
