/*
 * Adds nothing to AbstractDeviceListener; the import dialog returns one as its state holder.
 */
package app.importdialog;

import device.protocol2.AbstractDeviceListener;

public final class ImportDialogDefaults extends AbstractDeviceListener {
}
