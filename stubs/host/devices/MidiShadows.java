// Device stand-in (test scope): the phone's MIDI service for instruments plugged in over USB MIDI,
// as Robolectric shadows (registered in src/test/resources/robolectric.properties), since
// Robolectric has none. The service lists the plugged-in stand-ins (getDevices), tells the app's
// device callbacks when one is plugged in or out, opens them, carries what the app sends to an
// input port to the stand-in and what the stand-in sends to the receivers the app connected to the
// output port. A device is not rebuilt here: only the system's side of the link.
package devices;

import android.media.midi.IMidiManager;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileDescriptor;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class MidiShadows {
    private static final Map<Integer, Plugged> PLUGGED = new LinkedHashMap<>();
    private static final Map<MidiManager.DeviceCallback, Executor> CALLBACKS = new LinkedHashMap<>();
    private static int nextId = 1;

    /** One plugged-in MIDI instrument: its record, where the app's bytes go, the app's receivers. */
    private static final class Plugged {
        final MidiDeviceInfo info;
        final Consumer<byte[]> device;
        final List<MidiReceiver> receivers = new CopyOnWriteArrayList<>();

        Plugged(MidiDeviceInfo info, Consumer<byte[]> device) {
            this.info = info;
            this.device = device;
        }
    }

    private MidiShadows() {
    }

    /**
     * Plugs in an instrument with one input and one output port, described by [properties] (name,
     * manufacturer, the "usb_device" it is on); what the app sends to it goes to [device].
     */
    public static synchronized MidiDeviceInfo plug(Bundle properties, Consumer<byte[]> device) {
        MidiDeviceInfo info = new MidiDeviceInfo(MidiDeviceInfo.TYPE_USB, nextId++, 1, 1,
                new String[]{"in"}, new String[]{"out"}, properties, false, MidiDeviceInfo.PROTOCOL_UNKNOWN);
        PLUGGED.put(info.getId(), new Plugged(info, device));
        for (Map.Entry<MidiManager.DeviceCallback, Executor> callback : CALLBACKS.entrySet()) {
            callback.getValue().execute(() -> callback.getKey().onDeviceAdded(info));
        }
        return info;
    }

    /** Unplugs the instrument: it leaves the list and the app's callbacks are told. */
    public static synchronized void unplug(MidiDeviceInfo info) {
        if (PLUGGED.remove(info.getId()) == null) {
            return;
        }
        for (Map.Entry<MidiManager.DeviceCallback, Executor> callback : CALLBACKS.entrySet()) {
            callback.getValue().execute(() -> callback.getKey().onDeviceRemoved(info));
        }
    }

    /** The instrument sends [data] from its output port to the receivers the app connected. */
    public static void send(MidiDeviceInfo info, byte[] data) {
        Plugged plugged;
        synchronized (MidiShadows.class) {
            plugged = PLUGGED.get(info.getId());
        }
        if (plugged == null) {
            return;
        }
        for (MidiReceiver receiver : plugged.receivers) {
            try {
                receiver.send(data, 0, data.length);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static synchronized Plugged plugged(int id) {
        return PLUGGED.get(id);
    }

    /** The phone has a MIDI service: the system service lookup finds one for "midi". */
    @Implements(className = "android.os.ServiceManager", isInAndroidSdk = false)
    public static class ShadowMidiServiceManager extends ShadowServiceManager {
        private static IBinder midiBinder;

        @Implementation
        protected static IBinder getService(String name) {
            if ("midi".equals(name)) {
                synchronized (ShadowMidiServiceManager.class) {
                    if (midiBinder == null) {
                        Binder binder = new Binder();
                        IMidiManager service = ReflectionHelpers.createNullProxy(IMidiManager.class);
                        binder.attachInterface(service, IMidiManager.class.getName());
                        midiBinder = binder;
                    }
                    return midiBinder;
                }
            }
            return ShadowServiceManager.getService(name);
        }
    }

    @Implements(MidiManager.class)
    public static class ShadowMidiManager {
        /** Each test's phone starts with nothing plugged in and no callbacks. */
        @org.robolectric.annotation.Resetter
        public static void reset() {
            synchronized (MidiShadows.class) {
                PLUGGED.clear();
                CALLBACKS.clear();
            }
        }

        @Implementation
        protected MidiDeviceInfo[] getDevices() {
            synchronized (MidiShadows.class) {
                return PLUGGED.values().stream().map(p -> p.info).toArray(MidiDeviceInfo[]::new);
            }
        }

        @Implementation
        protected java.util.Set<MidiDeviceInfo> getDevicesForTransport(int transport) {
            return new java.util.LinkedHashSet<>(Arrays.asList(getDevices()));
        }

        @Implementation
        protected void registerDeviceCallback(MidiManager.DeviceCallback callback, Handler handler) {
            Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
            synchronized (MidiShadows.class) {
                CALLBACKS.put(callback, target::post);
            }
        }

        @Implementation
        protected void registerDeviceCallback(int transport, Executor executor, MidiManager.DeviceCallback callback) {
            synchronized (MidiShadows.class) {
                CALLBACKS.put(callback, executor);
            }
        }

        @Implementation
        protected void unregisterDeviceCallback(MidiManager.DeviceCallback callback) {
            synchronized (MidiShadows.class) {
                CALLBACKS.remove(callback);
            }
        }

        @Implementation
        protected void openDevice(MidiDeviceInfo info, MidiManager.OnDeviceOpenedListener listener, Handler handler) {
            MidiDevice device = plugged(info.getId()) == null ? null : ReflectionHelpers.callConstructor(MidiDevice.class,
                    ClassParameter.from(MidiDeviceInfo.class, info),
                    ClassParameter.from(android.media.midi.IMidiDeviceServer.class, null),
                    ClassParameter.from(IMidiManager.class, null),
                    ClassParameter.from(IBinder.class, null),
                    ClassParameter.from(IBinder.class, null));
            Runnable open = () -> listener.onDeviceOpened(device);
            if (handler != null) {
                handler.post(open);
            } else {
                new Handler(Looper.getMainLooper()).post(open);
            }
        }
    }

    @Implements(MidiDevice.class)
    public static class ShadowMidiDevice {
        private MidiDeviceInfo info;

        @Implementation
        protected void __constructor__(MidiDeviceInfo info, android.media.midi.IMidiDeviceServer server, IMidiManager midiManager,
                                       IBinder clientToken, IBinder deviceToken) {
            this.info = info;
        }

        @Implementation
        protected MidiDeviceInfo getInfo() {
            return info;
        }

        @Implementation
        protected MidiInputPort openInputPort(int portNumber) {
            MidiInputPort port = ReflectionHelpers.callConstructor(MidiInputPort.class,
                    ClassParameter.from(FileDescriptor.class, null), ClassParameter.from(int.class, portNumber));
            ((ShadowMidiInputPort) Shadow.extract(port)).deviceId = info.getId();
            return port;
        }

        @Implementation
        protected MidiOutputPort openOutputPort(int portNumber) {
            MidiOutputPort port = ReflectionHelpers.callConstructor(MidiOutputPort.class,
                    ClassParameter.from(FileDescriptor.class, null), ClassParameter.from(int.class, portNumber));
            ((ShadowMidiOutputPort) Shadow.extract(port)).deviceId = info.getId();
            return port;
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        @Override
        public String toString() {
            return "MidiDevice: " + info;
        }
    }

    @Implements(MidiInputPort.class)
    public static class ShadowMidiInputPort {
        int deviceId;

        @Implementation
        protected void __constructor__(android.media.midi.IMidiDeviceServer server, IBinder token, FileDescriptor fd, int portNumber) {
        }

        @Implementation
        protected void onSend(byte[] msg, int offset, int count, long timestamp) throws java.io.IOException {
            Plugged plugged = plugged(deviceId);
            if (plugged == null) {
                throw new java.io.IOException("MIDI device unplugged");
            }
            plugged.device.accept(Arrays.copyOfRange(msg, offset, offset + count));
        }

        @Implementation
        protected void onFlush() {
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(MidiOutputPort.class)
    public static class ShadowMidiOutputPort {
        int deviceId;

        @Implementation
        protected void __constructor__(android.media.midi.IMidiDeviceServer server, IBinder token, FileDescriptor fd, int portNumber) {
        }

        @Implementation
        protected void onConnect(MidiReceiver receiver) {
            Plugged plugged = plugged(deviceId);
            if (plugged != null) {
                plugged.receivers.add(receiver);
            }
        }

        @Implementation
        protected void onDisconnect(MidiReceiver receiver) {
            Plugged plugged = plugged(deviceId);
            if (plugged != null) {
                plugged.receivers.remove(receiver);
            }
        }

        @Implementation
        protected void close() {
        }
    }
}
