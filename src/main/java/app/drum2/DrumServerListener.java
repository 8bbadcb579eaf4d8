/*
 * Declares the callbacks a drum listener can receive, each one passing first the
 * DeviceMessageSender it came from. Every default method forwards to the static method of the same
 * name in the nested ListenerAdapter, passing this as the first argument. Every one of those
 * bodies is empty except onBigDataReceiveCompleted, which returns 0. An implementer can therefore
 * override only the callbacks it needs, and the rest do nothing.
 */
package app.drum2;

import app.transport.DeviceMessageSender;

import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import midi.PlayMidiInfo;

/**
 * The sender comes first in every callback, so one listener registered with several senders can
 * tell which one a call came from.
 */
public interface DrumServerListener {

    default void onModeChanged(@NotNull DeviceMessageSender server, byte mode) {
        ListenerAdapter.onModeChanged(this, server, mode);
    }

    default void onStateChanged(@NotNull DeviceMessageSender server, byte state) {
        ListenerAdapter.onStateChanged(this, server, state);
    }

    default void onPlayMidi(@NotNull DeviceMessageSender server, @NotNull PlayMidiInfo info) {
        ListenerAdapter.onPlayMidi(this, server, info);
    }

    default void onVersion(@NotNull DeviceMessageSender server, @NotNull String version) {
        ListenerAdapter.onVersion(this, server, version);
    }

    default void onOnBoard(@NotNull DeviceMessageSender server, byte onBoard) {
        ListenerAdapter.onOnBoard(this, server, onBoard);
    }

    default void onFactoryVersion(@NotNull DeviceMessageSender server, @NotNull DrumFactoryVersionInfo version) {
        ListenerAdapter.onFactoryVersion(this, server, version);
    }

    /**
     * onList and onKitList take raw Lists, so element types are not checked at compile time and a
     * listener has to cast each element it reads.
     */
    default void onList(@NotNull DeviceMessageSender server, @NotNull List presets) {
        ListenerAdapter.onList(this, server, presets);
    }

    default void onFileStarted(@NotNull DeviceMessageSender server, int fileType) {
        ListenerAdapter.onFileStarted(this, server, fileType);
    }

    default void onEvent(@NotNull DeviceMessageSender server, byte event) {
        ListenerAdapter.onEvent(this, server, event);
    }

    default void onStatus(@NotNull DeviceMessageSender server, byte type) {
        ListenerAdapter.onStatus(this, server, type);
    }

    default void onDeviceSettings(@NotNull DeviceMessageSender server, @NotNull DrumDeviceSettings settings) {
        ListenerAdapter.onDeviceSettings(this, server, settings);
    }

    default void onKitList(@NotNull DeviceMessageSender server, @NotNull List presets) {
        ListenerAdapter.onKitList(this, server, presets);
    }

    default void onRunningState(@NotNull DeviceMessageSender server, @NotNull DrumRunningState state) {
        ListenerAdapter.onRunningState(this, server, state);
    }

    default void onAckResult(@NotNull DeviceMessageSender server, int cmdType, byte resultCode) {
        ListenerAdapter.onAckResult(this, server, cmdType, resultCode);
    }

    /**
     * The only callback with a result. An override may return any int, and the default returns 0
     * from ListenerAdapter.
     */
    default int onBigDataReceiveCompleted(@NotNull DeviceMessageSender server, int requestId, @NotNull File file) {
        return ListenerAdapter.onBigDataReceiveCompleted(this, server, requestId, file);
    }

    /**
     * Receives only the sender, with no file, type or size, so this call alone does not say which
     * transfer failed.
     */
    default void onBigDataReceiveFailed(@NotNull DeviceMessageSender server) {
        ListenerAdapter.onBigDataReceiveFailed(this, server);
    }

    /**
     * receivedBytes over totalBytes gives the receive progress. For example, 512 received of 2048
     * total is 25%.
     */
    default void onBigDataReceivedSize(@NotNull DeviceMessageSender server,
                               int requestId,
                               @NotNull File file,
                               long receivedBytes,
                               long totalBytes) {
        ListenerAdapter.onBigDataReceivedSize(this, server, requestId, file, receivedBytes, totalBytes);
    }

    default void onDeviceInfo(@NotNull DeviceMessageSender server, @NotNull QuarolioDeviceInfo info) {
        ListenerAdapter.onDeviceInfo(this, server, info);
    }

    default void onDeviceMode(@NotNull DeviceMessageSender server, byte deviceMode) {
        ListenerAdapter.onDeviceMode(this, server, deviceMode);
    }

    default void onFileSentComplete(@NotNull DeviceMessageSender server, int messageId, @NotNull String filePath) {
        ListenerAdapter.onFileSentComplete(this, server, messageId, filePath);
    }

    default void onFileSentFailed(@NotNull DeviceMessageSender server, int messageId, @NotNull String filePath, int errorCode) {
        ListenerAdapter.onFileSentFailed(this, server, messageId, filePath, errorCode);
    }

    /**
     * sentBytes over totalBytes gives the send progress. For example, 1024 sent of 4096 total is
     * 25%. The first int is named offset here, where the other file-sent callbacks take a message
     * id.
     */
    default void onFileSentSize(@NotNull DeviceMessageSender server, int offset, @NotNull String filePath, long sentBytes, long totalBytes) {
        ListenerAdapter.onFileSentSize(this, server, offset, filePath, sentBytes, totalBytes);
    }

    default void onReceiveFailed(@NotNull DeviceMessageSender server, int messageId, @NotNull File file, @NotNull String reason) {
        ListenerAdapter.onReceiveFailed(this, server, messageId, file, reason);
    }

    /**
     * Static no-op default bodies for the callbacks; each takes the listener as its first argument.
     */
    abstract class ListenerAdapter {

        /**
         * None of the void bodies in this class read any of their arguments.
         */
        public static void onAckResult(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, int cmdType, byte resultCode) {
        }

        /**
         * Supplies 0 as the default for the one callback that returns a value.
         */
        public static int onBigDataReceiveCompleted(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, int requestId, @NotNull File file) {
            return 0;
        }

        public static void onBigDataReceiveFailed(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server) {
        }

        public static void onFileStarted(@NotNull DrumServerListener self, @NotNull DeviceMessageSender drumServer, int fileType) {
        }

        public static void onBigDataReceivedSize(@NotNull DrumServerListener self, @NotNull DeviceMessageSender drumServer, int requestId, @NotNull File file,
                                                 long receivedBytes, long totalBytes) {
        }

        public static void onVersion(@NotNull DrumServerListener self, @NotNull DeviceMessageSender drumServer, @NotNull String version) {
        }

        public static void onDeviceInfo(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, @NotNull QuarolioDeviceInfo info) {
        }

        public static void onModeChanged(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, byte mode) {
        }

        public static void onRunningState(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, @NotNull DrumRunningState state) {
        }

        public static void onDeviceSettings(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, @NotNull DrumDeviceSettings setting) {
        }

        public static void onList(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, @NotNull List list) {
        }

        public static void onStateChanged(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, byte state) {
        }

        public static void onFactoryVersion(@NotNull DrumServerListener self, @NotNull DeviceMessageSender drumServer, @NotNull DrumFactoryVersionInfo info) {
        }

        public static void onFileSentComplete(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, int messageId, @NotNull String filePath) {
        }

        public static void onFileSentFailed(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, int messageId, @NotNull String filePath, int errorCode) {
        }

        public static void onFileSentSize(@NotNull DrumServerListener self, @NotNull DeviceMessageSender drumServer, int messageId, @NotNull String filePath,
                                          long sentBytes, long totalBytes) {
        }

        public static void onOnBoard(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, byte onBoard) {
        }

        public static void onEvent(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, byte event) {
        }

        public static void onKitList(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, @NotNull List subList) {
        }

        public static void onPlayMidi(@NotNull DrumServerListener self, @NotNull DeviceMessageSender drumServer, @NotNull PlayMidiInfo playMidiInfo) {
        }

        public static void onReceiveFailed(@NotNull DrumServerListener self, @NotNull DeviceMessageSender drumServer, int requestId, @NotNull File file, @NotNull String msg) {
        }

        public static void onStatus(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, byte status) {
        }

        public static void onDeviceMode(@NotNull DrumServerListener self, @NotNull DeviceMessageSender server, byte configMode) {
        }
    }
}
