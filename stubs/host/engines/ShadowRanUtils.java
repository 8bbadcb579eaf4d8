// Smart-guitar link stand-in (test scope): Robolectric shadow of the native BLE-central library
// (com.quarolio.nativelib.RanUtils), whose .so can't be had here. It does the library's part of the
// link in Java: each call is framed and handed to the app's own sender through OnRanCallback.onSend
// (BleCentralConnection writes it over GATT), and the bytes the app feeds back (addPackage) are
// parsed and reported through the OnRanCallback methods. The framing is this stand-in's own (the
// device's is inside the native library): A5 | command | length(2) | payload | sum of the bytes
// before it (low byte). The device's side of it is devices.GuitarAnswers.
package engines;

import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralLampColorT;
import com.quarolio.nativelib.BleCentralPlayGuitarT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.OnRanCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(className = "com.quarolio.nativelib.RanUtils", isInAndroidSdk = false)
public class ShadowRanUtils {
    public static final int START = 0xA5;

    // Commands (app -> guitar); a reply carries its command with the top bit set.
    public static final int GET_CONFIG = 0x01;
    public static final int SET_VOLUME = 0x03;
    public static final int SET_ANALOG_TONE = 0x05;
    public static final int SET_ANALOG_VOLUME = 0x06;
    public static final int SET_SCENE_EFFECT = 0x0D;
    public static final int SET_LAMP_COLOR = 0x0E;
    public static final int SET_FRETBOARD_LED = 0x0F;
    public static final int SET_TUNNING_SEL = 0x10;
    public static final int UPGRADE_BEGIN = 0x11;
    public static final int UPGRADE_DATA = 0x12;
    public static final int UPGRADE_END = 0x13;
    public static final int GET_VERSION = 0x14;
    public static final int PLAY_CHORD = 0x16;
    public static final int SELECT_MODE = 0x17;
    public static final int SELECT_EXAMPLE = 0x18;
    public static final int RESET_DEFAULT = 0x19;
    public static final int CLEAR_FRETBOARD = 0x1A;
    public static final int SET_FRETBOARD = 0x1B;
    public static final int SET_FRETBOARD_AUX = 0x1C;
    public static final int GET_FRETBOARD_AUX = 0x1E;
    public static final int GET_RUNNING_STATUS = 0x1F;
    public static final int GET_PRODUCT_INFO = 0x20;
    public static final int PLAY_GUITAR = 0x21;
    public static final int SET_BT_NAME = 0x22;
    /** Reply only: a result (id(2), value(2)); id 0x3001 is the upgrade's progress. */
    public static final int RESULT = 0x40;
    public static final int UPGRADE_PROGRESS = 0x3001;

    private static final int DEFAULT_UPGRADE_PACKET = 128;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Link> LINKS = new ConcurrentHashMap<>();

    /** One central: the app's callback and the bytes received that make no whole frame yet. */
    private static final class Link {
        final OnRanCallback callback;
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        int upgradePacketLength = DEFAULT_UPGRADE_PACKET;

        Link(OnRanCallback callback) {
            this.callback = callback;
        }
    }

    @Implementation
    protected static long bleCentralCreate(OnRanCallback callback, long timestamp) {
        long handle = NEXT_HANDLE.getAndIncrement();
        LINKS.put(handle, new Link(callback));
        return handle;
    }

    @Implementation
    protected static void bleCentralDestroy(long handle) {
        LINKS.remove(handle);
    }

    @Implementation
    protected static void addPackage(long handle, byte[] bytes) {
        Link link = LINKS.get(handle);
        if (link == null || bytes == null) {
            return;
        }
        link.pending.write(bytes, 0, bytes.length);
        byte[] data = link.pending.toByteArray();
        int start = 0;
        while (start < data.length) {
            if ((data[start] & 0xFF) != START) {
                start++;
                continue;
            }
            int length = frameLength(data, start);
            if (length < 0) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(data, start, start + length);
            start += length;
            if (valid(frame)) {
                dispatch(handle, link.callback, frame[1] & 0xFF, payload(frame));
            }
        }
        link.pending.reset();
        link.pending.write(data, start, data.length - start);
    }

    @Implementation
    protected static int getConfig(long handle) {
        return send(handle, GET_CONFIG);
    }

    @Implementation
    protected static int setVolume(long handle, int volume) {
        return send(handle, SET_VOLUME, volume);
    }

    @Implementation
    protected static int setAnalogTone(long handle, int tone) {
        return send(handle, SET_ANALOG_TONE, tone);
    }

    @Implementation
    protected static int setAnalogVolume(long handle, int volume) {
        return send(handle, SET_ANALOG_VOLUME, volume);
    }

    @Implementation
    protected static int setSceneEffect(long handle, int sceneEffect) {
        return send(handle, SET_SCENE_EFFECT, sceneEffect);
    }

    @Implementation
    protected static int setLampColor(long handle, BleCentralLampColorT t) {
        ByteBuffer out = ByteBuffer.allocate(24);
        out.putInt(t.tipColor).putInt(t.correctColor).putInt(t.errorColor)
                .putInt(t.emptyTipColor).putInt(t.emptyCorrectColor).putInt(t.emptyErrorColor);
        return sendFrame(handle, SET_LAMP_COLOR, out.array());
    }

    @Implementation
    protected static int setFretboardLed(long handle, int state) {
        return send(handle, SET_FRETBOARD_LED, state);
    }

    @Implementation
    protected static int setTunningSel(long handle, int tunningSel) {
        return send(handle, SET_TUNNING_SEL, tunningSel);
    }

    @Implementation
    protected static int selectMode(long handle, int mode) {
        return send(handle, SELECT_MODE, mode);
    }

    @Implementation
    protected static int selectExample(long handle, int example) {
        return send(handle, SELECT_EXAMPLE, example);
    }

    @Implementation
    protected static int resetDefault(long handle, int mode) {
        return send(handle, RESET_DEFAULT, mode);
    }

    @Implementation
    protected static int getVersion(long handle) {
        return send(handle, GET_VERSION);
    }

    @Implementation
    protected static int getRunningStatus(long handle) {
        return send(handle, GET_RUNNING_STATUS);
    }

    @Implementation
    protected static int getProductInfo(long handle) {
        return send(handle, GET_PRODUCT_INFO);
    }

    @Implementation
    protected static int getFretboardAux(long handle, int index) {
        return send(handle, GET_FRETBOARD_AUX, index);
    }

    @Implementation
    protected static int clearFretboard(long handle) {
        return send(handle, CLEAR_FRETBOARD);
    }

    @Implementation
    protected static int setFretboard(long handle, int[] msg) {
        return sendFrame(handle, SET_FRETBOARD, ints(msg));
    }

    @Implementation
    protected static int setFretboardAux(long handle, int total, int index, byte[] name, int[] msg) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(total);
        out.write(index);
        byte[] text = name == null ? new byte[0] : name;
        out.write(text.length);
        out.write(text, 0, text.length);
        byte[] colours = ints(msg);
        out.write(colours, 0, colours.length);
        return sendFrame(handle, SET_FRETBOARD_AUX, out.toByteArray());
    }

    @Implementation
    protected static int playChord(long handle, int code, byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(code);
        if (bytes != null) {
            out.write(bytes, 0, bytes.length);
        }
        return sendFrame(handle, PLAY_CHORD, out.toByteArray());
    }

    @Implementation
    protected static int playGuitar(long handle, BleCentralPlayGuitarT[] array) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (BleCentralPlayGuitarT note : array == null ? new BleCentralPlayGuitarT[0] : array) {
            out.write(note.status);
            out.write(note._string);
            out.write(note.fret);
            out.write(note.mode);
        }
        return sendFrame(handle, PLAY_GUITAR, out.toByteArray());
    }

    @Implementation
    protected static int setBtBroadcastName(long handle, byte[] bytes) {
        return sendFrame(handle, SET_BT_NAME, bytes == null ? new byte[0] : bytes);
    }

    @Implementation
    protected static int setUpgradePacketLength(long handle, int length) {
        Link link = LINKS.get(handle);
        if (link == null || length <= 0) {
            return -1;
        }
        link.upgradePacketLength = length;
        return 0;
    }

    /** Sends the image in packets: its length first, then the data, then the end. */
    @Implementation
    protected static int updateFirmware(long handle, byte[] byteArray) {
        Link link = LINKS.get(handle);
        if (link == null || byteArray == null || byteArray.length == 0) {
            return -1;
        }
        sendFrame(handle, UPGRADE_BEGIN, ByteBuffer.allocate(4).putInt(byteArray.length).array());
        for (int at = 0; at < byteArray.length; at += link.upgradePacketLength) {
            sendFrame(handle, UPGRADE_DATA, Arrays.copyOfRange(byteArray, at, Math.min(byteArray.length, at + link.upgradePacketLength)));
        }
        return sendFrame(handle, UPGRADE_END, new byte[0]);
    }

    // ---- frames ---------------------------------------------------------------------------------

    private static int send(long handle, int command, int... values) {
        byte[] payload = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            payload[i] = (byte) values[i];
        }
        return sendFrame(handle, command, payload);
    }

    private static int sendFrame(long handle, int command, byte[] payload) {
        Link link = LINKS.get(handle);
        if (link == null) {
            return -1;
        }
        return link.callback.onSend(handle, frame(command, payload));
    }

    /** A5 | command | length(2) | payload | checksum. */
    public static byte[] frame(int command, byte[] payload) {
        byte[] out = new byte[payload.length + 5];
        out[0] = (byte) START;
        out[1] = (byte) command;
        out[2] = (byte) (payload.length >> 8);
        out[3] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 4, payload.length);
        out[out.length - 1] = checksum(out, out.length - 1);
        return out;
    }

    /** Length of the frame starting at [start], or -1 while it is incomplete. */
    public static int frameLength(byte[] data, int start) {
        if (data.length - start < 4) {
            return -1;
        }
        int length = (((data[start + 2] & 0xFF) << 8) | (data[start + 3] & 0xFF)) + 5;
        return data.length - start >= length ? length : -1;
    }

    public static boolean valid(byte[] frame) {
        return frame.length >= 5 && frame[frame.length - 1] == checksum(frame, frame.length - 1);
    }

    public static byte[] payload(byte[] frame) {
        return Arrays.copyOfRange(frame, 4, frame.length - 1);
    }

    private static byte checksum(byte[] frame, int end) {
        int sum = 0;
        for (int i = 0; i < end; i++) {
            sum += frame[i] & 0xFF;
        }
        return (byte) sum;
    }

    private static byte[] ints(int[] values) {
        ByteBuffer out = ByteBuffer.allocate(4 * (values == null ? 0 : values.length));
        for (int value : values == null ? new int[0] : values) {
            out.putInt(value);
        }
        return out.array();
    }

    /** The config in its wire layout (the field order of BleCentralConfigT). */
    public static byte[] encodeConfig(BleCentralConfigT c) {
        byte[] tone = c.tone == null ? new byte[0] : c.tone;
        ByteBuffer out = ByteBuffer.allocate(8 + 24 + 1 + tone.length + 11);
        out.put(c.meterEnable).put(c.meterBPM).put(c.meterTempo_0_1).put(c.meterTempo_2_3)
                .put(c.mode).put(c.fretEffect).put(c.sceneEffect).put(c.presetNO)
                .putInt(c.tipColor).putInt(c.correctColor).putInt(c.errorColor)
                .putInt(c.emptyTipColor).putInt(c.emptyCorrectColor).putInt(c.emptyErrorColor)
                .put((byte) tone.length).put(tone)
                .put(c.uploadMidi).put(c.uploadPick).put(c.uploadFreqAmp).put(c.fretboardLed).put(c.volume)
                .put(c.bootVoice).put(c.analogTone).put(c.analogVolume).put(c.analogPhase).put(c.tunningSel)
                .put(c.backgroundImageEn);
        return out.array();
    }

    public static BleCentralConfigT decodeConfig(byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(data);
        BleCentralConfigT c = new BleCentralConfigT();
        c.meterEnable = in.get();
        c.meterBPM = in.get();
        c.meterTempo_0_1 = in.get();
        c.meterTempo_2_3 = in.get();
        c.mode = in.get();
        c.fretEffect = in.get();
        c.sceneEffect = in.get();
        c.presetNO = in.get();
        c.tipColor = in.getInt();
        c.correctColor = in.getInt();
        c.errorColor = in.getInt();
        c.emptyTipColor = in.getInt();
        c.emptyCorrectColor = in.getInt();
        c.emptyErrorColor = in.getInt();
        c.tone = new byte[in.get() & 0xFF];
        in.get(c.tone);
        c.uploadMidi = in.get();
        c.uploadPick = in.get();
        c.uploadFreqAmp = in.get();
        c.fretboardLed = in.get();
        c.volume = in.get();
        c.bootVoice = in.get();
        c.analogTone = in.get();
        c.analogVolume = in.get();
        c.analogPhase = in.get();
        c.tunningSel = in.get();
        c.backgroundImageEn = in.get();
        return c;
    }

    // ---- replies --------------------------------------------------------------------------------

    /** Reports one reply of the guitar (its command with the top bit set) to the app's callback. */
    private static void dispatch(long handle, OnRanCallback callback, int reply, byte[] p) {
        int command = reply & 0x7F;
        switch (command) {
            case GET_CONFIG:
                // the status names the command that changed the config (0 for a plain query)
                callback.onConfig(handle, p[0], decodeConfig(Arrays.copyOfRange(p, 1, p.length)));
                break;
            case SET_VOLUME:
                callback.onSpeakerVolume(handle, p[0]);
                break;
            case SET_ANALOG_TONE:
                callback.onAnalogTone(handle, p[0]);
                break;
            case SET_ANALOG_VOLUME:
                callback.onAudioVolume(handle, p[0]);
                break;
            case SET_SCENE_EFFECT:
                callback.onSceneEffect(handle, p[0]);
                break;
            case SET_FRETBOARD_LED:
                callback.onFretLedStatus(handle, p[0]);
                break;
            case SET_TUNNING_SEL:
                callback.onTunningIdSel(handle, p[0]);
                break;
            case SELECT_MODE:
                callback.onModeUpdate(handle, p[0]);
                break;
            case GET_VERSION:
                // status, major, minor, revision, hardware, then the SKU
                callback.onVersion(handle, p[0], p[1], p[2], p[3], p[4],
                        new String(p, 5, p.length - 5, StandardCharsets.UTF_8));
                break;
            case GET_PRODUCT_INFO:
                // colour, then the serial number
                callback.onGetProductInfo(handle, p[0], new String(p, 1, p.length - 1, StandardCharsets.UTF_8));
                break;
            case GET_RUNNING_STATUS: {
                BleCentralRunningStatusT status = new BleCentralRunningStatusT();
                status.battery = p[0];
                status.charging = p[1];
                status.temperature = p[2];
                status.humidity = p[3];
                status.useTime = ByteBuffer.wrap(p, 4, 4).getInt();
                callback.onRunningStatus(handle, status);
                break;
            }
            case GET_FRETBOARD_AUX: {
                // status, index, count, name length, name, colours
                int nameLength = p[3] & 0xFF;
                String name = new String(p, 4, nameLength, StandardCharsets.UTF_8);
                ByteBuffer colours = ByteBuffer.wrap(p, 4 + nameLength, p.length - 4 - nameLength);
                int[] leds = new int[colours.remaining() / 4];
                for (int i = 0; i < leds.length; i++) {
                    leds[i] = colours.getInt();
                }
                callback.onFretboardAux(handle, p[0], p[1], p[2], name, leds);
                break;
            }
            case RESULT: {
                ByteBuffer in = ByteBuffer.wrap(p);
                callback.onResult(handle, in.getShort() & 0xFFFF, in.getShort());
                break;
            }
            default:
                break;
        }
        if (command == SET_TUNNING_SEL && p.length >= 6) {
            BleCentralTunningSelT sel = new BleCentralTunningSelT();
            sel.tunningLine = p[1];
            sel.tunningResult = p[2];
            sel.freq = ByteBuffer.wrap(p, 3, 2).getShort();
            sel.delta = p[5];
            callback.onTunningSel(handle, sel);
        }
    }
}
