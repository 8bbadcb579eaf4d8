// Device stand-in (test scope): the smart guitar's side of its link (the framing of the native
// library's stand-in, engines.ShadowRanUtils). It keeps the guitar's settings (volumes, tone, lamp
// colours, fretboard light, mode, tuning, name, firmware version) and answers each command from
// them; a firmware image sent to it becomes its version when the upgrade ends.
package devices;

import com.quarolio.nativelib.BleCentralConfigT;

import engines.ShadowRanUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The smart guitar's state and answers; one per SMART_GUITAR stand-in. */
public final class GuitarAnswers {
    private static final Map<StandInDevice, GuitarAnswers> STATE = new WeakHashMap<>();

    public final BleCentralConfigT config = new BleCentralConfigT();
    public int temperature = 24;
    public int humidity = 55;
    public int battery = 80;
    private final ByteArrayOutputStream upgrade = new ByteArrayOutputStream();
    private int upgradeLength;

    /** The state of [device]'s guitar. */
    public static synchronized GuitarAnswers of(StandInDevice device) {
        return STATE.computeIfAbsent(device, d -> new GuitarAnswers());
    }

    private GuitarAnswers() {
        config.volume = 60;
        config.analogVolume = 50;
        config.fretboardLed = 1;
        config.tipColor = 0x0000FF;
        config.correctColor = 0x00FF00;
        config.errorColor = 0xFF0000;
        config.tone = new byte[0];
    }

    /** Length of the frame at the start of [data], -1 while incomplete. */
    static int frameLength(byte[] data) {
        if ((data[0] & 0xFF) != ShadowRanUtils.START) {
            return 1;
        }
        return ShadowRanUtils.frameLength(data, 0);
    }

    static void answer(StandInDevice device, byte[] frame, List<byte[]> replies) {
        of(device).answerFrame(device, frame, replies);
    }

    private void answerFrame(StandInDevice device, byte[] frame, List<byte[]> replies) {
        if (!ShadowRanUtils.valid(frame)) {
            return;
        }
        int command = frame[1] & 0xFF;
        byte[] p = ShadowRanUtils.payload(frame);
        switch (command) {
            case ShadowRanUtils.GET_CONFIG:
                replies.add(config(0));
                break;
            case ShadowRanUtils.SET_VOLUME:
                config.volume = p[0];
                replies.add(reply(command, p[0]));
                break;
            case ShadowRanUtils.SET_ANALOG_TONE:
                config.analogTone = p[0];
                replies.add(reply(command, p[0]));
                break;
            case ShadowRanUtils.SET_ANALOG_VOLUME:
                config.analogVolume = p[0];
                replies.add(reply(command, p[0]));
                break;
            case ShadowRanUtils.SET_SCENE_EFFECT:
                config.sceneEffect = p[0];
                replies.add(reply(command, p[0]));
                break;
            case ShadowRanUtils.SET_FRETBOARD_LED:
                config.fretboardLed = p[0];
                replies.add(reply(command, p[0]));
                break;
            case ShadowRanUtils.SET_LAMP_COLOR: {
                ByteBuffer in = ByteBuffer.wrap(p);
                config.tipColor = in.getInt();
                config.correctColor = in.getInt();
                config.errorColor = in.getInt();
                config.emptyTipColor = in.getInt();
                config.emptyCorrectColor = in.getInt();
                config.emptyErrorColor = in.getInt();
                replies.add(config(command));
                break;
            }
            case ShadowRanUtils.SET_TUNNING_SEL:
                config.tunningSel = p[0];
                replies.add(reply(command, p[0]));
                break;
            case ShadowRanUtils.SELECT_MODE:
                config.mode = p[0];
                replies.add(reply(command, p[0]));
                break;
            case ShadowRanUtils.SELECT_EXAMPLE:
                config.presetNO = p[0];
                replies.add(config(command));
                break;
            case ShadowRanUtils.RESET_DEFAULT: {
                BleCentralConfigT defaults = new GuitarAnswers().config;
                config.tipColor = defaults.tipColor;
                config.correctColor = defaults.correctColor;
                config.errorColor = defaults.errorColor;
                replies.add(config(command));
                break;
            }
            case ShadowRanUtils.GET_VERSION: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(0);
                for (String part : device.firmwareVersion.split("\\.")) {
                    out.write(Integer.parseInt(part));
                }
                out.write(1);
                byte[] sku = device.sku.getBytes(StandardCharsets.UTF_8);
                out.write(sku, 0, sku.length);
                replies.add(ShadowRanUtils.frame(command | 0x80, out.toByteArray()));
                break;
            }
            case ShadowRanUtils.GET_PRODUCT_INFO: {
                byte[] serial = device.serialNumber.getBytes(StandardCharsets.UTF_8);
                ByteBuffer out = ByteBuffer.allocate(1 + serial.length).put((byte) 0).put(serial);
                replies.add(ShadowRanUtils.frame(command | 0x80, out.array()));
                break;
            }
            case ShadowRanUtils.GET_RUNNING_STATUS:
                replies.add(ShadowRanUtils.frame(command | 0x80, ByteBuffer.allocate(8).put((byte) battery).put((byte) 0)
                        .put((byte) temperature).put((byte) humidity).putInt(3600).array()));
                break;
            case ShadowRanUtils.GET_FRETBOARD_AUX: {
                // one stored light pattern, index 0
                byte[] name = ("Preset " + (p[0] + 1)).getBytes(StandardCharsets.UTF_8);
                ByteBuffer out = ByteBuffer.allocate(4 + name.length + 4).put((byte) 0).put(p[0]).put((byte) 1)
                        .put((byte) name.length).put(name).putInt(config.tipColor);
                replies.add(ShadowRanUtils.frame(command | 0x80, out.array()));
                break;
            }
            case ShadowRanUtils.SET_BT_NAME:
                device.name = new String(p, StandardCharsets.UTF_8).trim();
                replies.add(result(command, 0));
                break;
            case ShadowRanUtils.UPGRADE_BEGIN:
                upgrade.reset();
                upgradeLength = ByteBuffer.wrap(p).getInt();
                replies.add(result(ShadowRanUtils.UPGRADE_PROGRESS, 0));
                break;
            case ShadowRanUtils.UPGRADE_DATA:
                upgrade.write(p, 0, p.length);
                if (upgradeLength > 0 && upgrade.size() < upgradeLength) {
                    replies.add(result(ShadowRanUtils.UPGRADE_PROGRESS, upgrade.size() * 100 / upgradeLength));
                }
                break;
            case ShadowRanUtils.UPGRADE_END: {
                String version = upgrade.size() == upgradeLength ? Firmware.versionOf(upgrade.toByteArray()) : null;
                if (version == null) {
                    replies.add(result(ShadowRanUtils.UPGRADE_PROGRESS, -1));
                } else {
                    device.firmwareVersion = version;
                    replies.add(result(ShadowRanUtils.UPGRADE_PROGRESS, 100));
                }
                break;
            }
            default:
                // fretboard pictures, chords and notes are played, nothing is kept
                replies.add(result(command, 0));
                break;
        }
    }

    private byte[] config(int changedBy) {
        byte[] body = ShadowRanUtils.encodeConfig(config);
        byte[] out = new byte[body.length + 1];
        out[0] = (byte) changedBy;
        System.arraycopy(body, 0, out, 1, body.length);
        return ShadowRanUtils.frame(ShadowRanUtils.GET_CONFIG | 0x80, out);
    }

    private static byte[] reply(int command, byte value) {
        return ShadowRanUtils.frame(command | 0x80, new byte[]{value});
    }

    private static byte[] result(int id, int value) {
        return ShadowRanUtils.frame(ShadowRanUtils.RESULT | 0x80, ByteBuffer.allocate(4).putShort((short) id).putShort((short) value).array());
    }
}
