/*
 * Device listener that adds nothing to AbstractDeviceListener; ConnectedTabsFragment exposes one.
 */
package app.base.hilt;

import device.protocol2.AbstractDeviceListener;

public final class TabsState extends AbstractDeviceListener {
}
