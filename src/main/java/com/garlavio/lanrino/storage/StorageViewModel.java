/*
 * Holds the documents last chosen for copy and for move. Each setter overwrites the earlier
 * choice, and both fields stay null until set.
 */
package com.garlavio.lanrino.storage;

import androidx.documentfile.provider.DocumentFile;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class StorageViewModel extends PagingViewModel {
    public DocumentFile copySource;
    public DocumentFile moveSource;

    public final void setCopySource(DocumentFile source) {
        this.copySource = source;
    }

    public final void setMoveSource(DocumentFile source) {
        this.moveSource = source;
    }
}
