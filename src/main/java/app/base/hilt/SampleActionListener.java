/*
 * Callback that hands a UsbFolderPickerFragment to its implementer for a sample action.
 */
package app.base.hilt;

public interface SampleActionListener {

   void onSampleAction(UsbFolderPickerFragment picker);
}
