/*
 * Groups the numeric result codes as int constants; the private constructor keeps INSTANCE the
 * only object, and callers read the static fields directly.
 */
package com.garlavio.data;

public final class ResultCodes {

    public static final ResultCodes INSTANCE = new ResultCodes();

    public static final int $stable = 0;

    public static final int OK = 1;

    /**
     * Each failure code is a distinct negative number, so a lookup keyed on these values sees no
     * two names share a code.
     */
    public static final int ACCESS_TOKEN_INVALID = -9999;
    public static final int REFRESH_TOKEN_INVALID = -8888;
    public static final int APPKEY_INVALID = -9997;

    public static final int VERIFY_CODE_TOO_FREQUENTLY = -1005;
    public static final int USER_BLOCKED = -1000;
    public static final int GROUP_INVISIBLE = -83005;
    public static final int POST_DELETED = -83001;
    public static final int POST_BLOCKED = -83002;
    public static final int TENCENT_INVALID = -83012;
    public static final int CHALLENGE_INVALID = -83029;
    public static final int INVITE_CODE_KEY_INVALID = -81014;
    public static final int INVITE_CODE_INVALID = -81017;
    public static final int NO_SUCH_EMAIL_TEMPLATE = -81018;
    /**
     * Zero is a separate value from OK, which is 1, so a test against OK alone treats this code as
     * not successful.
     */
    public static final int ACCESS_TOKEN_MISSING = 0;

    public static final int DEFAULT = -100001;
    private ResultCodes() {}
}
