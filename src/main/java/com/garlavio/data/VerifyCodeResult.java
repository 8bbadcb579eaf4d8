/*
 * Wraps a response carrying one registration flag, read as getData().getHasRegistered(); data
 * starts null and the flag false if never filled.
 */
package com.garlavio.data;

public final class VerifyCodeResult extends BaseResult {
    public static final int $stable = 0;

    private Data data;

    public static final class Data {
        public static final int $stable = 0;
        private boolean hasRegistered;

        public final boolean getHasRegistered() {
            return this.hasRegistered;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
