/*
 * Response wrapper on BaseResult whose nested Data carries two User.UserInfo lists, followings and
 * recommendations; no setters or constructors fill them, so they stay null unless set from
 * outside, and callers must null-check both.
 */
package com.garlavio.data;

import java.util.List;

public final class FollowingListResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public static final class Data {

        public static final int $stable = 8;

        private List<User.UserInfo> followingList;

        private List<User.UserInfo> recommendList;

        public final List<User.UserInfo> getFollowingList() {
            return followingList;
        }

        public final List<User.UserInfo> getRecommendList() {
            return recommendList;
        }
    }

    public final Data getData() {
        return data;
    }
}
