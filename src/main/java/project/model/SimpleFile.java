/*
 * Abstract base that pairs a storage document with a display name. Both fields are public, may be
 * null and can be swapped through setters, so each subclass decides how the name is first filled.
 */
package project.model;

import androidx.documentfile.provider.DocumentFile;

public abstract class SimpleFile {
    public DocumentFile file;
    public String name;

    public SimpleFile(DocumentFile file, String name) {
        this.file = file;
        this.name = name;
    }

    public final DocumentFile getFile() {
        return this.file;
    }

    public final String getName() {
        return this.name;
    }

    public final void setFile(DocumentFile documentFile) {
        this.file = documentFile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Appends null for a missing document or name instead of failing.
     */
    public String toString() {
        DocumentFile file = this.file;
        String name = this.name;
        StringBuilder sb = new StringBuilder("LTSimpleFile(file=");
        sb.append(file);
        sb.append(", name=");
        sb.append(name);
        sb.append(")");
        return sb.toString();
    }
}
