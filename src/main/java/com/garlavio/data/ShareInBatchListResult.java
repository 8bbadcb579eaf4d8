package com.garlavio.data;

import java.util.List;

/**
 * Models a response listing batch share codes: BaseResult plus a Data block holding a list of
 * SharedInBatchCodeListItem rows, each pairing a code, its id and its status with a nickname and
 * avatar URL.
 */
public final class ShareInBatchListResult extends BaseResult {

    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return data;
    }

    public static final class Data {

        public static final int $stable = 8;
        private List<SharedInBatchCodeListItem> list;

        public final List<SharedInBatchCodeListItem> getList() {
            return list;
        }

    }

    /**
     * All five fields are nullable Strings with getters only, codeStatus included, so any status
     * check must handle null and compare text values.
     */
    public static final class SharedInBatchCodeListItem {
        public static final int $stable = 0;
        private String avatarUrl;
        private String code;
        private String codeId;
        private String codeStatus;
        private String nickName;

        public final String getAvatarUrl() {
            return avatarUrl;
        }

        public final String getCode() {
            return code;
        }

        public final String getCodeId() {
            return codeId;
        }

        public final String getCodeStatus() {
            return codeStatus;
        }

        public final String getNickName() {
            return nickName;
        }
    }
}
