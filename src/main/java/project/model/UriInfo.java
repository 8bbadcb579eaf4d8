/*
 * Holds a required, fixed uri with an optional label and path; only the uri is checked for null,
 * and label and path stay null when absent.
 */
package project.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriInfo {
    public final Uri uri;
    public String label;
    public String path;

    public UriInfo(Uri uri, String label, String path) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.label = label;
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public final String getLabel() {
        return label;
    }

    public final Uri getUri() {
        return uri;
    }
}
