/*
 * Decodes response packets from the device and hands recognised events to a MusicianCallback.
 */
package usb.otg;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import model.DeviceInfo;

import org.jetbrains.annotations.NotNull;

import com.garlavio.protocol.MusicianCallback;
import protocol.PacketCodec;

import kotlin.collections.ArraysKt;

/**
 * packet 解码器
 */

public final class PacketParser  {
    public static final PacketParser INSTANCE = new PacketParser();

    public final void handleBytes(@NotNull List byteArray, @NotNull MusicianCallback callback) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    public final void parseResponse(@NotNull byte[] value, @NotNull MusicianCallback callback) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The payload is bytes 20 up to but not including the last two; for a 30-byte packet that
        // is indexes 20 to 27, eight bytes. Packets shorter than 22 bytes make subList throw.
        List payload_bytes = ArraysKt.toMutableList(value).subList(20, value.length - 2);
        int event_id = PacketCodec.instance.getShortAt16(value);
        // Only event id 16384 is handled, and it needs at least six payload bytes, so a packet of
        // at least 26 bytes; other ids are dropped without a callback.
        if (event_id == 16384) {
            DeviceInfo deviceInfo = new DeviceInfo(((Number)payload_bytes.get(0)).byteValue(), ((Number)payload_bytes.get(1)).byteValue(), ((Number)payload_bytes.get(2)).byteValue(), ((Number)payload_bytes.get(3)).byteValue(), ((Number)payload_bytes.get(4)).byteValue(), ((Number)payload_bytes.get(5)).byteValue());
            callback.handlePacket(deviceInfo);
        }
    }

}
