/*
 * Document entry that carries a tranName string, a uri and a selection flag on top of the base
 * document and name.
 */
package project.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import androidx.documentfile.provider.DocumentFile;

public final class TranscodeFile extends SimpleFile {
    public String tranName;

    public Uri uri;

    public boolean selected;

    /**
     * The base name is copied from the document; tranName and uri must be non-null, and selected
     * starts false until setSelected is called.
     */
    public TranscodeFile(DocumentFile documentFile, String tranName, Uri uri, final String extra) {
        super(documentFile, documentFile.getName());
        Intrinsics.checkNotNullParameter(documentFile, "file");
        Intrinsics.checkNotNullParameter(tranName, "tranName");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.tranName = tranName;
        this.uri = uri;
    }

    public final String getTranName() {
        return this.tranName;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
