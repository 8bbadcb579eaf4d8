/*
 * Holds a list of Comment items; getList returns null when unset.
 */
package com.garlavio.data;

import java.util.List;

public final class Data {
    public static final int $stable = 8;
    private List<Comment> list;

    public final List<Comment> getList() {
        return this.list;
    }
}
