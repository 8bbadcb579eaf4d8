/*
 * Response wrapper whose data payload is a VersionUpdateInfo, readable and replaceable through
 * getData and setData.
 */
package com.garlavio.data;

public final class CheckVersionResult extends BaseResult {
    public static final int $stable = 8;
    private VersionUpdateInfo data;

    public final VersionUpdateInfo getData() {
        return this.data;
    }

    public final void setData(VersionUpdateInfo versionUpdateInfo) {
        this.data = versionUpdateInfo;
    }
}
