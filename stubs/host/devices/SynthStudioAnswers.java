// Device stand-in (test scope): what the synthesizer stand-in answers for the studio. When the app
// puts the device in preview mode (command 0x012A, mode 4: "give me the song you hold"), the device
// sends its current song project as a file: a 158 frame (file type 1, size, a free word, MD5, name)
// then 159 frames (a running index from 1, the bytes). The song is in the format the app's song
// parser reads: five track parameter blocks, the song's settings and one item a track (the
// track's configuration, named by the uuid of the library preset it holds; the backend seeds those
// presets with these uuids). A file the app sends (a preset or a song: a 158 frame with its type
// and size, then 159 frames) is taken, and once all its bytes are in the device reports the result
// (154, error code 0); a song taken so becomes the song it holds. Put in sample mode (mode 5) it
// sends the sample it holds (file type 2, a sample preset with its WAV).
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SynthStudioAnswers {
    private static final int PLAY_MODE = 0x012A;
    private static final int FILE_HEADER = 158;
    private static final int FILE_DATA = 159;
    private static final int FILE_RESULT = 154;
    /** Per device: the type and size of the file the app is sending, and the bytes in so far. */
    private static final Map<StandInDevice, int[]> incoming = new WeakHashMap<>();
    /** Per device: the bytes of the file coming in. */
    private static final Map<StandInDevice, ByteArrayOutputStream> bytesIn = new WeakHashMap<>();
    /** Per device: the types of the files the app has sent in full. */
    private static final Map<StandInDevice, List<Integer>> taken = new WeakHashMap<>();
    /** Per device: the song it holds once the app has loaded one into it. */
    private static final Map<StandInDevice, byte[]> songs = new WeakHashMap<>();
    private static final int CHUNK = 128;
    /** Names each file sent anew: the app's receiver appends to a file of the same name. */
    private static int filesSent;

    private SynthStudioAnswers() {
    }

    /** Adds the studio's replies to [command] of the app; the acknowledgement is already there. */
    static synchronized void answer(StandInDevice device, int command, byte[] frame, List<byte[]> replies) {
        if (command == PLAY_MODE && frame.length > 8 && frame[6] == 4) {
            sendFile(1, "song" + (++filesSent) + ".medo", song(device), replies);
        } else if (command == PLAY_MODE && frame.length > 8 && frame[6] == 5) {
            sendFile(2, "sample" + (++filesSent) + ".preset", samplePreset(), replies);
        } else if (command == FILE_HEADER && frame.length > 12) {
            incoming.put(device, new int[]{frame[6], ((frame[7] & 0xFF) << 24) | ((frame[8] & 0xFF) << 16) | ((frame[9] & 0xFF) << 8) | (frame[10] & 0xFF), 0});
            bytesIn.put(device, new ByteArrayOutputStream());
        } else if (command == FILE_DATA && incoming.containsKey(device)) {
            int[] file = incoming.get(device);
            file[2] += frame.length - 12;
            bytesIn.get(device).write(frame, 10, frame.length - 12);
            if (file[2] >= file[1]) {
                incoming.remove(device);
                taken.computeIfAbsent(device, d -> new ArrayList<>()).add(file[0]);
                if (file[0] == 1) {
                    songs.put(device, bytesIn.get(device).toByteArray());
                }
                replies.add(Frames.ff55(FILE_RESULT, int32(0)));
            }
        }
    }

    /** The song [device] holds: the last the app loaded into it, else its own. */
    public static synchronized byte[] song(StandInDevice device) {
        return songs.getOrDefault(device, song("0123456789abcdef0123456789abcdef", "medo.song", PRESET_UUIDS, 120));
    }

    /** The types of the files the app has sent to [device] in full (1 song, 2 preset ...). */
    public static synchronized List<Integer> filesTaken(StandInDevice device) {
        return new ArrayList<>(taken.getOrDefault(device, List.of()));
    }

    private static void sendFile(int fileType, String name, byte[] bytes, List<byte[]> replies) {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.write(fileType);
        head.writeBytes(int32(bytes.length));
        head.writeBytes(int32(0));
        head.writeBytes(md5(bytes).getBytes(StandardCharsets.US_ASCII));
        head.writeBytes(name.getBytes(StandardCharsets.US_ASCII));
        head.write(0);
        replies.add(Frames.ff55(FILE_HEADER, head.toByteArray()));
        for (int start = 0, index = 1; start < bytes.length; start += CHUNK, index++) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.writeBytes(int32(index));
            data.writeBytes(Arrays.copyOfRange(bytes, start, Math.min(bytes.length, start + CHUNK)));
            replies.add(Frames.ff55(FILE_DATA, data.toByteArray()));
        }
    }

    private static final String[] TRACKS = {"Lead", "Chord", "Bass", "Drum", "Sample"};
    private static final String[] PRESET_UUIDS = {
        "5d1a9f0c2b7e4c31a8e6f0b9d2c47e04", "5d1a9f0c2b7e4c31a8e6f0b9d2c47e05", "5d1a9f0c2b7e4c31a8e6f0b9d2c47e03",
        "5d1a9f0c2b7e4c31a8e6f0b9d2c47e02", "5d1a9f0c2b7e4c31a8e6f0b9d2c47e06"};

    /**
     * A song project: MD5, head size, type 2, 5 items, [uuid], [fileName], 5 tracks, settings ([bpm]),
     * items (one a track: Lead, Chord, Bass, Drum, Sample, named by the uuid of its preset).
     */
    public static byte[] song(String uuid, String fileName, String[] presetUuids, int bpm) {
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        for (int i = 0; i < TRACKS.length; i++) {
            byte[] name = (TRACKS[i] + ".TrackCfg").getBytes(StandardCharsets.US_ASCII);
            int size = 76 + name.length + 1;
            // type 3 (configuration), note 0, entry size, data at 0, no data, uuid, MD5, name
            items.writeBytes(new byte[]{3, 0, (byte) (size >> 8), (byte) size});
            items.writeBytes(int32(0));
            items.writeBytes(int32(0));
            items.writeBytes(presetUuids[i].getBytes(StandardCharsets.US_ASCII));
            items.writeBytes("00000000000000000000000000000000".getBytes(StandardCharsets.US_ASCII));
            items.writeBytes(name);
            items.write(0);
        }
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        rest.write(2);
        rest.write(TRACKS.length);
        rest.writeBytes(uuid.getBytes(StandardCharsets.US_ASCII));
        rest.writeBytes(fileName.getBytes(StandardCharsets.US_ASCII));
        rest.write(0);
        for (int track = 1; track <= 5; track++) {
            rest.writeBytes(new byte[]{(byte) track, 100, 0, 0, 2, 0, 5, 100, 10, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0x13, (byte) 0x88});
        }
        // key mode, tone, tempo switch, bpm, settings version 1, then the items
        rest.writeBytes(new byte[]{0, 0, 0, (byte) (bpm >> 8), (byte) bpm, 1});
        rest.writeBytes(int32(items.size()));
        rest.writeBytes(items.toByteArray());
        byte[] body = rest.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(md5(body).getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(int32(36 + body.length));
        out.writeBytes(body);
        return out.toByteArray();
    }

    /**
     * The sample the device holds, as a sample preset: MD5, head size, type 5, one item, uuid, name,
     * the track parameters (track type 5), the items' size, one item (a WAV: type 1, its size, MD5
     * and name), then the WAV (a quarter second of 440 Hz, 16-bit mono at 48 kHz).
     */
    private static byte[] samplePreset() {
        int samples = 12000;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(48000).putInt(96000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 48000)));
        byte[] data = wav.array();
        byte[] name = "Sample.wav".getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream item = new ByteArrayOutputStream();
        int size = 76 + name.length + 1;
        item.writeBytes(new byte[]{1, 0, (byte) (size >> 8), (byte) size});
        item.writeBytes(int32(0));
        item.writeBytes(int32(data.length));
        item.writeBytes(PRESET_UUIDS[4].getBytes(StandardCharsets.US_ASCII));
        item.writeBytes(md5(data).getBytes(StandardCharsets.US_ASCII));
        item.writeBytes(name);
        item.write(0);
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        rest.write(5);
        rest.write(1);
        rest.writeBytes(PRESET_UUIDS[4].getBytes(StandardCharsets.US_ASCII));
        rest.writeBytes("Sample.preset".getBytes(StandardCharsets.US_ASCII));
        rest.write(0);
        rest.writeBytes(new byte[]{5, 100, 0, 0, 2, 0, 5, 100, 10, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0x03, (byte) 0xE8});
        rest.writeBytes(int32(item.size()));
        rest.writeBytes(item.toByteArray());
        rest.writeBytes(data);
        byte[] body = rest.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(md5(body).getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(int32(36 + body.length));
        out.writeBytes(body);
        return out.toByteArray();
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
