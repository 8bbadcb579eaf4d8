/*
 * Identifies a favorited entry by id and type, with favoriteId carried as extra data. Equality and
 * hashing use only id and type, so two items that differ only in favoriteId match each other in
 * sets and lists.
 */
package com.garlavio.data;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItem {

    private String id;
    private String type;
    private String favoriteId;

    public FavoriteItem() {
        // Mask 7 covers all three arguments, so every field starts null.
        this(null, null, null, 7, null);
    }

    /**
     * Returns false whenever this item's id or type is null or empty, before obj is even examined,
     * so such an item equals no object, itself included. Otherwise both id and type must match,
     * and Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (TextUtils.isEmpty(this.id)) {
            return false;
        }
        if (TextUtils.isEmpty(this.type)) {
            return false;
        }
        if (!(obj instanceof FavoriteItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((FavoriteItem) obj).id)
                && Intrinsics.areEqual(this.type, ((FavoriteItem) obj).type);
    }

    public final String getFavoriteId() {
        return this.favoriteId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        int idHash;
        String id = this.id;
        int typeHash = 0;
        if (id != null) {
            idHash = id.hashCode();
        } else {
            idHash = 0;
        }
        int result = idHash * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return result + typeHash;
    }

    public final void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public FavoriteItem(String id, String type, String favoriteId) {
        this.id = id;
        this.type = type;
        this.favoriteId = favoriteId;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public FavoriteItem(String id, String type, String favoriteId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : favoriteId);
    }
}
