/*
 * Declares one callback that receives the ProjectImportDialog instance it concerns.
 */
package app.importdialog;

public interface ImportDialogListener {
   void onImportDialogShown(ProjectImportDialog dialog);
}
