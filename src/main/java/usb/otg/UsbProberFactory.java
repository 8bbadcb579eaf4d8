package usb.otg;

import com.hoho.android.usbserial.driver.FtdiSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialProber;

public abstract class UsbProberFactory {
    /**
     * 创建自定义串口驱动探测器
     * @return UsbSerialProber实例
     * <p>
     * Returns a new {@link UsbSerialProber} configured with custom driver definitions.
     */
    public static UsbSerialProber createProber() {
        ProbeTable customTable = new ProbeTable();
        // Vendor 0x1234 products 0x0001 and 0x0002 are driven as FTDI chips. This is the fallback
        // when the default prober finds no driver.
        customTable.addProduct(0x1234, 0x0001, FtdiSerialDriver.class);
        customTable.addProduct(0x1234, 0x0002, FtdiSerialDriver.class);
        return new UsbSerialProber(customTable);
    }

}
