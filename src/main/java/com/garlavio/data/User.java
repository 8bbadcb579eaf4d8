package com.garlavio.data;

import java.io.Serializable;

/**
 * Answer of the sign-in, sign-up and user-info calls: data holds the user's profile and, after a
 * sign-in, the token pair. loginType and fromSignup are set by the app (not sent by the server) to
 * tell listeners how the user signed in.
 */
public final class User extends BaseResult {
    public static final int $stable = 8;
    private Data data;
    private int loginType;
    private boolean fromSignup;

    public final Data getData() {
        return this.data;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final boolean getFromSignup() {
        return this.fromSignup;
    }

    public final void setFromSignup(boolean fromSignup) {
        this.fromSignup = fromSignup;
    }

    public static final class Data implements Serializable {
        public static final int $stable = 8;
        private UserInfo userInfo;
        private Token token;
        private Boolean bindPhone;

        public final UserInfo getUserInfo() {
            return this.userInfo;
        }

        public final Token getToken() {
            return this.token;
        }

        public final Boolean getBindPhone() {
            return this.bindPhone;
        }
    }

    public static final class Token implements Serializable {
        public static final int $stable = 0;
        private String accessToken;
        private long accessTokenExpireTime;
        private String refreshToken;
        private long refreshTokenExpireTime;

        public final String getAccessToken() {
            return this.accessToken;
        }

        public final long getAccessTokenExpireTime() {
            return this.accessTokenExpireTime;
        }

        public final String getRefreshToken() {
            return this.refreshToken;
        }

        public final long getRefreshTokenExpireTime() {
            return this.refreshTokenExpireTime;
        }
    }

    /**
     * One user's profile. hasFollow comes with users listed to the signed-in user; the list's view
     * type (followTypeForViewType) is set by the app.
     */
    public static final class UserInfo implements Serializable {
        public static final int $stable = 8;
        private String userId;
        private String nickName;
        private String avatarUrl;
        private String identityType;
        private String gender;
        private String ageRange;
        private String mobilePhone;
        private String email;
        private boolean hasFollow;
        private int followTypeForViewType;
        private int followerNum;
        private int followingNum;

        public UserInfo() {
        }

        /**
         * Kotlin's default-argument constructor of the full profile (25 fields): a field whose bit
         * is set in mask keeps its default. The strings at 0..7 and the follow flag at 14 are the
         * fields kept here; the other positions carry fields this app does not read.
         */
        public UserInfo(String userId, String nickName, String avatarUrl, String identityType, String gender,
                        String ageRange, String mobilePhone, String email, String f8, String f9, long f10,
                        String f11, int f12, int f13, boolean hasFollow, String f15, int f16, int f17, String f18,
                        int f19, String f20, String f21, String f22, String f23, String f24, int mask,
                        kotlin.jvm.internal.DefaultConstructorMarker marker) {
            String[] strings = {userId, nickName, avatarUrl, identityType, gender, ageRange, mobilePhone, email};
            for (int i = 0; i < strings.length; i++) {
                if ((mask & (1 << i)) != 0) {
                    strings[i] = null;
                }
            }
            this.userId = strings[0];
            this.nickName = strings[1];
            this.avatarUrl = strings[2];
            this.identityType = strings[3];
            this.gender = strings[4];
            this.ageRange = strings[5];
            this.mobilePhone = strings[6];
            this.email = strings[7];
            this.hasFollow = (mask & (1 << 14)) == 0 && hasFollow;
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

        public final void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public final String getIdentityType() {
            return this.identityType;
        }

        public final String getGender() {
            return this.gender;
        }

        public final String getAgeRange() {
            return this.ageRange;
        }

        public final String getMobilePhone() {
            return this.mobilePhone;
        }

        public final String getEmail() {
            return this.email;
        }

        public final boolean getHasFollow() {
            return this.hasFollow;
        }

        public final void setHasFollow(boolean hasFollow) {
            this.hasFollow = hasFollow;
        }

        public final int getFollowTypeForViewType() {
            return this.followTypeForViewType;
        }

        public final void setFollowTypeForViewType(int followTypeForViewType) {
            this.followTypeForViewType = followTypeForViewType;
        }

        public final int getFollowerNum() {
            return this.followerNum;
        }

        public final int getFollowingNum() {
            return this.followingNum;
        }
    }
}
