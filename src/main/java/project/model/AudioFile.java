/*
 * Audio file entry that adds a numeric id, a duration and a checked flag to the document-plus-name
 * base, whose name is read from the document itself.
 */
package project.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

import androidx.documentfile.provider.DocumentFile;

public class AudioFile extends SimpleFile {
    public int currentId;

    public long duration;

    public boolean checked;

    public AudioFile(int currentId, DocumentFile file, String name, long duration, boolean checked) {
        super(file, file != null ? file.getName() : null);
        this.currentId = currentId;
        this.duration = duration;
        this.checked = checked;
    }

    /**
     * Each set mask bit swaps one argument for its default: 1 gives id -1, 2 gives a null file, 4
     * a null name, 8 a duration of 0, and 16 unchecked.
     */
    public AudioFile(int currentId, DocumentFile file, String name, long duration, boolean checked, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : currentId, (mask & 2) != 0 ? null : file, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? 0L : duration, (mask & 16) != 0 ? false : checked);
    }

    public final int getCurrentId() {
        return this.currentId;
    }

    public final String getFileExtension() {
        DocumentFile file = getFile();
        String fileName = file != null ? file.getName() : null;
        // Takes the text after the last dot, so song.mp3 gives mp3; a name with no dot is returned
        // whole, and only a missing name reaches the wav fallback.
        String result = fileName == null ? null : StringsKt.substringAfterLast(fileName, ".", fileName);
        return result == null ? "wav" : result;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String toString() {
        return "LTFile(currentId=" + this.currentId + ", duration=" + this.duration + ", isChecked=" + this.checked + ')';
    }
}
