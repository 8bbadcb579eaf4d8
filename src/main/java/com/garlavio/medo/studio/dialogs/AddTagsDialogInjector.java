/*
 * Declares the one hook through which the generated component fills an AddTagsDialog.Service.
 */
package com.garlavio.medo.studio.dialogs;

public interface AddTagsDialogInjector {
    void injectAddTagsDialogService(AddTagsDialog.Service service);
}
