package com.garlavio.data;

import java.util.List;

/**
 * A page of one sheet's score ranking under data.list.
 */
public final class G1SheetRankingResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<RankingList> list;

        public final List<RankingList> getList() {
            return this.list;
        }
    }

    /** One place of the ranking. */
    public static final class RankingList {
        public static final int $stable = 0;
        private Integer ranking;
        private String userId;
        private String nickName;
        private String avatarUrl;
        private Integer score;

        public final Integer getRanking() {
            return this.ranking;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final String getNickName() {
            return this.nickName;
        }

        public final String getAvatarUrl() {
            return this.avatarUrl;
        }

        public final Integer getScore() {
            return this.score;
        }
    }
}
