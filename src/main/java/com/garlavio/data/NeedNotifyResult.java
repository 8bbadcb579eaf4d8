/*
 * Wraps a single needNotify flag in a nested Data object on top of BaseResult; getData returns
 * null until setData or outside filling supplies one.
 */
package com.garlavio.data;

public final class NeedNotifyResult extends BaseResult {
    private Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        private boolean needNotify;

        public final boolean getNeedNotify() {
            return needNotify;
        }

        public final void setNeedNotify(boolean needNotify) {
            this.needNotify = needNotify;
        }
    }
}
