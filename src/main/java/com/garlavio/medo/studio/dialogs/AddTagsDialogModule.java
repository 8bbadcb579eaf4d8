/*
 * Holds a static setter that assigns the given SongRepository to a Service's repository field,
 * replacing any earlier value.
 */
package com.garlavio.medo.studio.dialogs;

import app.account.SongRepository;

public abstract class AddTagsDialogModule {
    public static void setDependency(AddTagsDialog.Service service, SongRepository songRepository) {
        service.repository = songRepository;
    }
}
