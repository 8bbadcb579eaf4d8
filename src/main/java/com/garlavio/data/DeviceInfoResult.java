/*
 * Carries one SmartDeviceInfo as data; getData returns null when the field is unset.
 */
package com.garlavio.data;

import com.garlavio.device.data.SmartDeviceInfo;

public final class DeviceInfoResult extends BaseResult {
    public static final int $stable = 8;
    private SmartDeviceInfo data;

    public final SmartDeviceInfo getData() {
        return this.data;
    }
}
