/*
 * Declares a single callback that receives an UnsupportedFileNameDialog instance.
 */
package app.importdialog;

public interface UnsupportedFileNameListener {
    void onFileNameConfirmed(UnsupportedFileNameDialog unsupportedFileNameDialog);
}
