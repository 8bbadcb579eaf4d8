/*
 * Empty device-listener subclass; ProjectImportDialog returns an instance from getStateHolder.
 */
package app.importdialog;

import device.protocol2.AbstractDeviceListener;

public final class ImportCallbacks extends AbstractDeviceListener {
}
