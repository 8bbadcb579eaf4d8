/*
 * Carries a selected mode as a code string plus four lists of OriginalMidiCodeInfo, split two
 * ways: game versus proc, and original versus simulate. code has only a getter, while each list
 * has a getter and setter, so the four lists can be swapped out after the object exists.
 */
package com.garlavio.data;

import java.util.List;

public final class DeviceModeSelectedResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private String code;
        /**
         * The four lists are separate fields, so any one of them can be null or empty while the
         * others hold entries.
         */
        private List<OriginalMidiCodeInfo> gameOriginalCodeList;
        private List<OriginalMidiCodeInfo> gameSimulateCodeList;
        private List<OriginalMidiCodeInfo> procOriginalCodeList;
        private List<OriginalMidiCodeInfo> procSimulateCodeList;

        public final String getCode() {
            return this.code;
        }

        public final List<OriginalMidiCodeInfo> getGameOriginalCodeList() {
            return this.gameOriginalCodeList;
        }

        public final List<OriginalMidiCodeInfo> getGameSimulateCodeList() {
            return this.gameSimulateCodeList;
        }

        public final List<OriginalMidiCodeInfo> getProcOriginalCodeList() {
            return this.procOriginalCodeList;
        }

        public final List<OriginalMidiCodeInfo> getProcSimulateCodeList() {
            return this.procSimulateCodeList;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through the
         * getter.
         */
        public final void setGameOriginalCodeList(List<OriginalMidiCodeInfo> gameOriginalCodeList) {
            this.gameOriginalCodeList = gameOriginalCodeList;
        }

        public final void setGameSimulateCodeList(List<OriginalMidiCodeInfo> gameSimulateCodeList) {
            this.gameSimulateCodeList = gameSimulateCodeList;
        }

        public final void setProcOriginalCodeList(List<OriginalMidiCodeInfo> procOriginalCodeList) {
            this.procOriginalCodeList = procOriginalCodeList;
        }

        public final void setProcSimulateCodeList(List<OriginalMidiCodeInfo> procSimulateCodeList) {
            this.procSimulateCodeList = procSimulateCodeList;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
