/*
 * Response wrapper that adds to BaseResult a data object holding a list of position strings, read
 * through getData().getPositionList().
 */
package com.garlavio.data;

import java.util.List;

public final class EffectorPositionsResult extends BaseResult {

    private Data data;

    public static final class Data {

        private List<String> positionList;

        public final List<String> getPositionList() {
            return this.positionList;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
