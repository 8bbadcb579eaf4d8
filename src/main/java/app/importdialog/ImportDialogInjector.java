/*
 * The injection entry point that HiltImportDialogFragment reaches by casting its generated
 * component.
 */
package app.importdialog;

public interface ImportDialogInjector {
    void inject(ProjectImportDialogFragment fragment);
}
