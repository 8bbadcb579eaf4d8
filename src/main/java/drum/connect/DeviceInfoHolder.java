/*
 * Keeps one QuarolioDeviceInfo in a static field; the singleton's getter and setter read and
 * replace that value for every caller.
 */
package drum.connect;

import com.garlavio.device.data.QuarolioDeviceInfo;

public final class DeviceInfoHolder {

    public static final DeviceInfoHolder INSTANCE = new DeviceInfoHolder();
    public static final int PAD_COUNT = 8;
    public static QuarolioDeviceInfo deviceInfo;

    public final QuarolioDeviceInfo getDeviceInfo(){
        return deviceInfo;
    }

    public final void setDeviceInfo(QuarolioDeviceInfo info) {
        deviceInfo = info;
    }
}
