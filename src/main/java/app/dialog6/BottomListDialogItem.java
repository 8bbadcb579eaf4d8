/*
 * Immutable value for one dialog list entry: an icon resource id, a title, a tint color resource
 * id and an optional icon tint resource id. Equality, hashing and the string form all cover the
 * same four fields, so entries with equal values are interchangeable as map or set keys. The
 * masked constructor fills the chosen defaults and then delegates to the main constructor.
 */
package app.dialog6;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomListDialogItem {
    public final int iconRes;
    public final String title;
    public final int tintRes;
    public final Integer iconTintRes;

    /**
     * Rejects a null title with an exception before any field is set; iconTintRes alone may be
     * null, meaning no icon tint.
     */
    public BottomListDialogItem(int iconRes, String title, int tintRes, Integer iconTintRes) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.iconRes = iconRes;
        this.title = title;
        this.tintRes = tintRes;
        this.iconTintRes = iconTintRes;
    }

    // Bits of defaultsMask pick the default for iconRes (1), tintRes (4) and iconTintRes (8).
    public BottomListDialogItem(int iconRes, String title, int tintRes, Integer iconTintRes, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 5 sets bits 1 and 4, giving iconRes 0 and tintRes R.color.text_1
        // while iconTintRes keeps the passed value; bit 2 is never read since title has no
        // default, and marker is unused.
        this((defaultsMask & 1) != 0 ? 0 : iconRes, title, (defaultsMask & 4) != 0 ? R.color.text_1 : tintRes, (defaultsMask & 8) != 0 ? null : iconTintRes);
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final Integer getIconTintRes() {
        return this.iconTintRes;
    }

    public final int getTintRes() {
        return this.tintRes;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomListDialogItem)) {
            return false;
        }
        BottomListDialogItem item = (BottomListDialogItem) other;
        if (this.iconRes != item.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
        }
        if (this.tintRes != item.tintRes) {
            return false;
        }
        // Compared by value rather than by reference, since two boxed Integers of equal value may
        // be distinct objects; null equals only null.
        if (!Intrinsics.areEqual(this.iconTintRes, item.iconTintRes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals; a null iconTintRes adds
        // 0, so hashes stay consistent with equals.
        int result = ((Integer.hashCode(this.iconRes) * 31 + this.title.hashCode()) * 31 + Integer.hashCode(this.tintRes)) * 31;
        Integer iconTintRes = this.iconTintRes;
        return result + (iconTintRes == null ? 0 : iconTintRes.hashCode());
    }

    @Override
    public String toString() {
        return "BottomListDialogItem(iconRes=" + this.iconRes + ", title=" + this.title + ", tintRes=" + this.tintRes + ", iconTintRes=" + this.iconTintRes + ")";
    }
}
