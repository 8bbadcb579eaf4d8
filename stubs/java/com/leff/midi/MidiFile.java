// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi;

import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.SystemExclusiveEvent;
import com.leff.midi.event.meta.MetaEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A Standard MIDI File read from a file or stream: its type, resolution and tracks. */
public class MidiFile {
    public static final int DEFAULT_RESOLUTION = 480;

    private int mType;
    private int mResolution = DEFAULT_RESOLUTION;
    private final List<MidiTrack> mTracks = new ArrayList<>();

    public MidiFile() {
    }

    public MidiFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            read(in);
        }
    }

    public MidiFile(InputStream in) throws IOException {
        read(in);
    }

    public int getType() {
        return mType;
    }

    public int getResolution() {
        return mResolution;
    }

    public List<MidiTrack> getTracks() {
        return mTracks;
    }

    public int getTrackCount() {
        return mTracks.size();
    }

    public long getLengthInTicks() {
        long length = 0;
        for (MidiTrack track : mTracks) {
            length = Math.max(length, track.getLengthInTicks());
        }
        return length;
    }

    private void read(InputStream in) throws IOException {
        byte[] data = readAll(in);
        int pos = 0;
        if (data.length < 14 || !chunk(data, 0, "MThd")) {
            throw new IOException("not a MIDI file");
        }
        int headerLength = int32(data, 4);
        mType = int16(data, 8);
        int trackCount = int16(data, 10);
        mResolution = int16(data, 12);
        pos = 8 + headerLength;
        for (int t = 0; t < trackCount && pos + 8 <= data.length; t++) {
            if (!chunk(data, pos, "MTrk")) {
                throw new IOException("bad track chunk");
            }
            int length = int32(data, pos + 4);
            int start = pos + 8;
            int end = Math.min(data.length, start + length);
            mTracks.add(readTrack(data, start, end));
            pos = end;
        }
    }

    private static MidiTrack readTrack(byte[] data, int pos, int end) throws IOException {
        MidiTrack track = new MidiTrack();
        long tick = 0;
        int status = 0;
        int[] cursor = {pos};
        while (cursor[0] < end) {
            long delta = vlq(data, cursor);
            tick += delta;
            int b = data[cursor[0]] & 0xFF;
            if (b >= 0x80) {
                cursor[0]++;
                if (b < 0xF0) {
                    status = b;
                }
            } else if (status == 0) {
                throw new IOException("data without status");
            } else {
                b = status;
            }
            if (b == 0xFF) {
                int type = data[cursor[0]++] & 0xFF;
                int length = (int) vlq(data, cursor);
                byte[] body = Arrays.copyOfRange(data, cursor[0], cursor[0] + length);
                cursor[0] += length;
                if (type == MetaEvent.END_OF_TRACK) {
                    // As in the library, end-of-track is kept as the track's end delta, not as an event.
                    track.setEndOfTrackDelta(delta);
                    break;
                }
                track.getEvents().add(MetaEvent.create(tick, delta, type, body));
            } else if (b == 0xF0 || b == 0xF7) {
                int length = (int) vlq(data, cursor);
                byte[] body = Arrays.copyOfRange(data, cursor[0], cursor[0] + length);
                cursor[0] += length;
                track.getEvents().add(new SystemExclusiveEvent(b, tick, delta, body));
            } else {
                int type = b >> 4;
                int value1 = data[cursor[0]++] & 0xFF;
                int value2 = 0;
                if (type != ChannelEvent.PROGRAM_CHANGE && type != ChannelEvent.CHANNEL_AFTERTOUCH) {
                    value2 = data[cursor[0]++] & 0xFF;
                }
                track.getEvents().add(ChannelEvent.create(tick, delta, type, b & 0xF, value1, value2));
            }
        }
        return track;
    }

    private static long vlq(byte[] data, int[] cursor) {
        long value = 0;
        int b;
        do {
            b = data[cursor[0]++] & 0xFF;
            value = (value << 7) | (b & 0x7F);
        } while ((b & 0x80) != 0);
        return value;
    }

    private static boolean chunk(byte[] data, int pos, String id) {
        for (int i = 0; i < 4; i++) {
            if (data[pos + i] != id.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int int32(byte[] data, int pos) {
        return ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
    }

    private static int int16(byte[] data, int pos) {
        return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
