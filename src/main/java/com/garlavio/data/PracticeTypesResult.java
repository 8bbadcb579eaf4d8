/*
 * Response type whose Data holds the top-level PracticeType nodes in typeList; getData and
 * getTypeList may each return null and need checking.
 */
package com.garlavio.data;

import java.util.List;

public final class PracticeTypesResult extends BaseResult {
    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;

        private List<PracticeType> typeList;

        public final List<PracticeType> getTypeList() {
            return this.typeList;
        }
    }
}
