/*
 * Wraps a list of SmartDeviceInfo as data.list; in this file Data means the nested class, not the
 * top-level com.garlavio.data.Data, which holds Comment items.
 */
package com.garlavio.data;

import com.garlavio.device.data.SmartDeviceInfo;

import java.util.List;

public final class DeviceListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<SmartDeviceInfo> list;

        public final List<SmartDeviceInfo> getList() {
            return this.list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
