/*
 * BaseResult response whose data wraps an ArrayList of FavoriteInstructor entries, returned by
 * reference from getList().
 */
package com.garlavio.data;

import java.util.ArrayList;

public final class FavoriteInstructorsResult extends BaseResult {

    private Data data;

    public static final class Data {

        private ArrayList<FavoriteInstructor> list;

        public final ArrayList<FavoriteInstructor> getList() {
            return list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
