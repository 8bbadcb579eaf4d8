/*
 * Opens one serial port on a USB device over OTG and reports the connection state to the device
 * manager. The constructor fixes the device, port index, baud rate and a random session id.
 * bindDevice calls connect2, which probes for a driver, opens and configures the port and then
 * starts a control-line poll on the main looper. connect tears this down: it clears connected,
 * stops the poll, closes the port and reports the device as disconnected. Subclasses supply
 * onConnected, and the companion builds the concrete connection.
 */
package usb.otg;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garlavio.device.data.OTGDevice;
import com.garlavio.device.data.QuarolioDevice;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.UUID;

import app.transfer.DeviceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import serial.RantionSerialConnection;

import app.transport.DeviceMessageSender;

/**
 * @Description 连接一台设备，做出数据交互
 */
public abstract class OtgSerialConnection extends DeviceMessageSender {

    public static final OtgSerialConnectionCompanion companion4 = new OtgSerialConnectionCompanion((DefaultConstructorMarker)null);
    public static final int STABILITY = 8;
    public final QuarolioDevice device4;
    public final int portIndex;
    public final int baudRate;
    public final String sessionId;
    public UsbSerialPort port;
    /**
     * The handler is bound to the main looper, so control-line polling runs on the main thread.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Set only after a port opens and is configured; the refresher reads it to decide whether to
     * keep polling.
     */
    public boolean connected;
    public final UsbDevice usbDevice;
    public final UsbManager usbManager;
    public final ControlLineRefresher controlLineRefresher;

    public OtgSerialConnection(@NotNull QuarolioDevice device, int portIx, int baudRate) {
        super();
        Intrinsics.checkNotNullParameter(device, "quarolioDevice");
        this.device4 = device;
        this.portIndex  = portIx;
        this.baudRate = baudRate;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.sessionId = uuid;
        // Both the OTG wrapper and its UsbDevice must be non-null, otherwise construction throws,
        // so later methods use usbDevice without checks.
        OTGDevice  otgDevice =   device.getOtgDevice();
        Intrinsics.checkNotNull(otgDevice);
        UsbDevice otgUsbDevice = otgDevice.getDevice();
        Intrinsics.checkNotNull(otgUsbDevice);
        this.usbDevice = otgUsbDevice;
        this.usbManager = UsbManagerProvider.getManagerDefault(UsbManagerProvider.instance, null, 1, null);
        this.controlLineRefresher = new ControlLineRefresher();
    }

    public abstract void onConnected() ;

    // 用于连接设备
    @Override
    public void bindDevice(@NotNull QuarolioDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.connect2();

    }

    // 当设备不处于连接态时返回 false
    @Override
    public boolean isConnected() {
        return this.connected;
    }

    // 对设备发出连接请求
    public final void connect2() {
        // A second call while connected only logs and leaves the open port as it is.
        if (connected) {
            Log.d("OTG","已经连接了");
        } else {
            UsbSerialProber defaultProber  = UsbSerialProber.getDefaultProber();
            UsbDevice  usbDevice = this.usbDevice;
            UsbSerialDriver drive = defaultProber.probeDevice(usbDevice);
            // When the default prober does not recognise the device, the custom table from
            // UsbProberFactory gets a second try.
            if (drive == null) {
                // 自定义探测器
                drive = UsbProberFactory.createProber().probeDevice(this.usbDevice);
            }

            String status;
            if (drive == null) {
                status = "connection failed: no driver for device";
                logStatus(status);
            } else if (drive.getPorts().size() <= portIndex) {
                status = "connection failed: not enough ports at device";
                logStatus(status);
            } else {
                this.port = (UsbSerialPort)drive.getPorts().get(this.portIndex);
                UsbDeviceConnection connection = this.usbManager.openDevice(drive.getDevice());
                // openDevice returns null both without permission and when opening fails;
                // hasPermission tells the two cases apart for the log.
                if (connection == null) {
                    if (!this.usbManager.hasPermission(drive.getDevice())) {
                        status = "connection failed: permission denied";
                        logStatus(status);
                    } else {
                        status = "connection failed: open failed";
                        logStatus(status);
                    }
                } else {
                    try {
                        UsbSerialPort currentPort = this.port;
                        if (currentPort != null) {
                            currentPort.open(connection);
                        }
                        currentPort = this.port;
                        if (currentPort != null) {
                            // Configures 8 data bits, 1 stop bit and no parity at the configured
                            // baud rate.
                            currentPort.setParameters(this.baudRate, 8, 1, 0);
                        }

                        status = "connected";
                        logStatus(status);
                        // onConnected runs after the port is configured but before connected
                        // becomes true.
                        this.onConnected();
                        // connected must be true before initControlLines, which otherwise returns
                        // at once and never starts the poll.
                        this.connected = true;
                        this.controlLineRefresher.initControlLines();
                        DeviceManager.instance.getDeviceStateListener().onQuarolioDeviceConnectStateResult(this.device4, true);
                        this.setConnectionId(this.device4.toString().hashCode());

                    } catch (Exception e) {
                        // Any exception from open, setParameters or onConnected resets the
                        // connection id to 0 and runs connect, which closes the port and reports
                        // the device as disconnected.
                        this.setConnectionId(0L);
                        status = "connection failed: " + e.getMessage();
                        this.logStatus(status);
                        this.connect();
                    }
                }
            }
        }

    }

    // 取消连接
    @Override
    public void connect() {
        // Clearing connected first makes a poll that is already running return without reposting,
        // and stopRefresh drops the pending one.
        this.connected = false;
        this.controlLineRefresher.stopRefresh();
        UsbSerialPort currentPort;
        try {
            currentPort = this.port;
            Intrinsics.checkNotNull(currentPort);
            // An IOException from close is ignored, so the port reference is still cleared and the
            // disconnect is still reported.
            currentPort.close();
        } catch (IOException e) {

        }

        this.port = (UsbSerialPort)null;
        DeviceManager.instance.getDeviceStateListener().onQuarolioDeviceConnectStateResult(this.device4, false);
    }

    @Override
    public void onKeepAlive() {
    }

    public static final class OtgSerialConnectionCompanion {
        public OtgSerialConnectionCompanion() {
        }

        @NotNull
        public final OtgSerialConnection createDevice(@NotNull QuarolioDevice device,int portId, int baudRate) {
            Intrinsics.checkNotNullParameter(device, "quarolioDevice");
            // Both branches build RantionSerialConnection; only the matching type keeps the
            // requested portId, and any other type is pinned to port index 2. Example: portId 0
            // with another type still opens port 2.
            return Intrinsics.areEqual(device.getType(), "ONE_MAN_BAND_GUITAR") ? new RantionSerialConnection(device, portId, baudRate) : new RantionSerialConnection(device, 2, baudRate);
        }
        // kotlin 默认参数：未指定 baudRate 时使用 19200
        public static OtgSerialConnection createDeviceDefault(
                OtgSerialConnectionCompanion companion,
                @NotNull QuarolioDevice device,
                int portId,
                int baudRate,
                int type,
                @Nullable Object obj
        ) {
            // Bit 4 of the mask marks baudRate as omitted: mask 4 with baudRate 9600 opens at
            // 19200, while mask 0 keeps 9600.
            if (( type & 4 ) != 0) {
               baudRate = 19200;
            }
            return companion.createDevice(device, portId, baudRate);
        }


        public OtgSerialConnectionCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * An inner class tied to its connection; it polls the port's control lines every
     * refreshIntervalMs while the connection is marked connected.
     */
    public final class ControlLineRefresher {
        public final int refreshIntervalMs = 200;
        /**
         * A single runnable instance is reused for every post, so stopRefresh can remove it by
         * identity.
         */
        public final Runnable refreshRunnable = (() -> OtgSerialConnection.ControlLineRefresher.runRefresh(OtgSerialConnection.ControlLineRefresher.this));

        public static final void runRefresh(OtgSerialConnection.ControlLineRefresher refresher) {
            Intrinsics.checkNotNullParameter(refresher, "this$0");
            refresher.refreshControlLines();

        }

        public final void initControlLines() {
            if (!OtgSerialConnection.this.connected) {
                return;
            }

            try {
                UsbSerialPort currentPort = OtgSerialConnection.this.port;
                if (currentPort != null) {
                    // Supported lines are queried once before polling starts; an IOException here
                    // reports the device as disconnected through the state listener and does not
                    // start the poll.
                    currentPort.getSupportedControlLines();
                }

                this.refreshControlLines();
            } catch (IOException e) {
                DeviceManager.instance.getDeviceStateListener().onQuarolioDeviceConnectStateResult(OtgSerialConnection.this.device4, false);

            }

        }

        public final void refreshControlLines() {
            if (!OtgSerialConnection.this.connected) {
                return;
            }

            try {
                UsbSerialPort currentPort = OtgSerialConnection.this.port;
                if (currentPort != null) {
                    currentPort.getControlLines();
                }

                // Reposts itself after 200 ms, so one call keeps the loop going until connected
                // turns false or a read fails.
                OtgSerialConnection.this.getMainHandler2().postDelayed(this.refreshRunnable, (long)this.refreshIntervalMs);
            } catch (IOException e) {
                // A failed read only logs, and the loop ends because nothing reposts the runnable.
                String message = "getControlLines() failed: " + e.getMessage() + " -> stopped control line refresh";
                OtgSerialConnection.this.logStatus(message);
            }

        }

        public final void stopRefresh() {
            // Removes any poll still waiting in the main handler's queue.
            OtgSerialConnection.this.getMainHandler2().removeCallbacks(this.refreshRunnable);
        }
    }

    @NotNull
    public final Handler getMainHandler2() {
        return this.mainHandler2;
    }

    public final void logStatus( @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "str");
        Log.d("OTG", "status:"+message);
    }
    // 获取 usb 物理端口
    @Nullable
    public final UsbSerialPort getPort() {
        return port;
    }

    public static final boolean getConnected(OtgSerialConnection connection) {
        return connection.connected;
    }

    public static final QuarolioDevice getDevice(OtgSerialConnection connection) {
        return connection.device4;
    }
}
