/*
 * Declares one method, onDialogResult, that receives an UnsupportedFileDialog instance.
 */
package app.importdialog;

public interface UnsupportedFileListener {

    void onDialogResult(UnsupportedFileDialog dialog);

}
