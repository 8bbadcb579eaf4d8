/*
 * Immutable value holding a recording session's settings: owner, USB-only flag, maximum duration
 * in milliseconds, and AudioFormat sample rate, channel mask and encoding. The shorter
 * constructors and the mask constructor all delegate to the six-argument one. They fill in the
 * defaults "example", false, Integer.MAX_VALUE, 48000, CHANNEL_IN_MONO and ENCODING_PCM_16BIT.
 * equals, hashCode and toString cover all six fields, so configs with equal values behave as equal
 * keys in hash maps and sets.
 */
package recording;

import android.media.AudioFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingSessionConfig {
    public final String owner;
    public final boolean usbOnly;
    public final int maxDurationMs;
    public final int sampleRate;
    public final int channelMask;
    public final int encoding;

    public final int getChannelMask() {
        return this.channelMask;
    }

    public final int getEncoding() {
        return this.encoding;
    }

    public final int getMaxDurationMs() {
        return this.maxDurationMs;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    /**
     * Returns the same owner field as getOwner.
     */
    public final String getOwnerId() {
        return this.owner;
    }

    /** Default format: 48000 Hz, CHANNEL_IN_MONO, ENCODING_PCM_16BIT. */
    /** Every member at its default: the "example" owner's unlimited microphone take. */
    public RecordingSessionConfig() {
        this("example", false, Integer.MAX_VALUE, 48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    /**
     * Keeps the caller's owner, USB flag and duration limit, and takes the default sample rate,
     * channel mask and encoding.
     */
    public RecordingSessionConfig(String owner, boolean usbOnly, int maxDurationMs) {
        this(owner, usbOnly, maxDurationMs, 48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public RecordingSessionConfig(String owner, boolean usbOnly, int maxDurationMs, int sampleRate, int channelMask, int encoding) {
        // A null owner is rejected here, which lets hashCode call owner.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.owner = owner;
        this.usbOnly = usbOnly;
        this.maxDurationMs = maxDurationMs;
        this.sampleRate = sampleRate;
        this.channelMask = channelMask;
        this.encoding = encoding;
    }

    // Each set bit in mask replaces the matching argument with its default
    public RecordingSessionConfig(String owner, boolean usbOnly, int maxDurationMs, int sampleRate, int channelMask, int encoding, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4. That replaces owner with "example" and maxDurationMs
        // with Integer.MAX_VALUE, and keeps the other four arguments.
        this((mask & 1) != 0 ? "example" : owner,
                (mask & 2) != 0 ? false : usbOnly,
                (mask & 4) != 0 ? Integer.MAX_VALUE : maxDurationMs,
                (mask & 8) != 0 ? 48000 : sampleRate,
                (mask & 16) != 0 ? AudioFormat.CHANNEL_IN_MONO : channelMask,
                (mask & 32) != 0 ? AudioFormat.ENCODING_PCM_16BIT : encoding);
    }

    public final boolean isUsbOnly() {
        return this.usbOnly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecordingSessionConfig)) {
            return false;
        } else {
            RecordingSessionConfig config = (RecordingSessionConfig) other;
            // Intrinsics.areEqual is used for the owner comparison; every other field is compared
            // with ==.
            if (!Intrinsics.areEqual(this.owner, config.owner)) {
                return false;
            } else if (this.usbOnly != config.usbOnly) {
                return false;
            } else if (this.maxDurationMs != config.maxDurationMs) {
                return false;
            } else if (this.sampleRate != config.sampleRate) {
                return false;
            } else if (this.channelMask != config.channelMask) {
                return false;
            } else {
                return this.encoding == config.encoding;
            }
        }
    }

    @Override
    public int hashCode() {
        // Chains the fields with multiplier 31 in the same order equals checks them. Int overflow
        // just wraps, and equal configs still get equal hashes.
        int result = this.owner.hashCode();
        result = (result * 31 + Boolean.hashCode(this.usbOnly)) * 31 + Integer.hashCode(this.maxDurationMs);
        result = ((result * 31 + Integer.hashCode(this.sampleRate)) * 31 + Integer.hashCode(this.channelMask)) * 31 + Integer.hashCode(this.encoding);
        return result;
    }

    @Override
    public String toString() {
        return "RecordingSessionConfig(owner=" + this.owner + ", usbOnly=" + this.usbOnly + ", maxDurationMs=" + this.maxDurationMs + ", sampleRate=" + this.sampleRate + ", channelMask=" + this.channelMask + ", encoding=" + this.encoding + ")";
    }
}
