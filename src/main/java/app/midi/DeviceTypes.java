/*
 * Answers whether a device is one specific model, or any of the drum models, by comparing the
 * string from getType() with a fixed constant. Every method stands alone and keeps no state.
 * Intrinsics.areEqual checks for null before calling equals, so a device whose type is null yields
 * false instead of throwing. Matching is exact and case-sensitive, with no prefix or pattern
 * logic.
 */
package app.midi;

import com.garlavio.device.data.QuarolioDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static checks that match a QuarolioDevice by the exact string from getType(). A null device fails
 * the parameter check.
 */
public abstract class DeviceTypes {
    /**
     * Distinct from isWireDrum: a device of type "WIRE_DRUM_2" gives true here and false there,
     * because the whole string must match.
     */
    public final static boolean isWireDrum2(QuarolioDevice $this$isWireDrum2) {
        Intrinsics.checkNotNullParameter($this$isWireDrum2, "<this>");
        return Intrinsics.areEqual($this$isWireDrum2.getType(), "WIRE_DRUM_2");
    }

    public final static boolean isEPiano(QuarolioDevice $this$isEPiano) {
        Intrinsics.checkNotNullParameter($this$isEPiano, "<this>");
        return Intrinsics.areEqual($this$isEPiano.getType(), "E_PIANO");
    }

    /**
     * Only "SMART_DRUM_3" matches, and this model is left out of isAnyDrum.
     */
    public final static boolean isSmartDrum3(QuarolioDevice $this$isSmartDrum3) {
        Intrinsics.checkNotNullParameter($this$isSmartDrum3, "<this>");
        return Intrinsics.areEqual($this$isSmartDrum3.getType(), "SMART_DRUM_3");
    }

    public final static boolean isWireDrum(QuarolioDevice $this$isWireDrum) {
        Intrinsics.checkNotNullParameter($this$isWireDrum, "<this>");
        return Intrinsics.areEqual($this$isWireDrum.getType(), "WIRE_DRUM");
    }

    /**
     * Matches the first smart drum only; "SMART_DRUM_2" and "SMART_DRUM_3" give false here.
     */
    public final static boolean isSmartDrum(QuarolioDevice $this$isSmartDrum) {
        Intrinsics.checkNotNullParameter($this$isSmartDrum, "<this>");
        return Intrinsics.areEqual($this$isSmartDrum.getType(), "SMART_DRUM");
    }

    /**
     * The constant has no underscore, so a type string "FLOW_KEY" would not match.
     */
    public final static boolean isFlowKey(QuarolioDevice $this$isFlowKey) {
        Intrinsics.checkNotNullParameter($this$isFlowKey, "<this>");
        return Intrinsics.areEqual($this$isFlowKey.getType(), "FLOWKEY");
    }

    public final static boolean isFreeGuitar(QuarolioDevice $this$isFreeGuitar) {
        Intrinsics.checkNotNullParameter($this$isFreeGuitar, "<this>");
        return Intrinsics.areEqual($this$isFreeGuitar.getType(), "FREE_GUITAR");
    }

    public final static boolean isHush(QuarolioDevice $this$isHush) {
        Intrinsics.checkNotNullParameter($this$isHush, "<this>");
        return Intrinsics.areEqual($this$isHush.getType(), "HUSH");
    }

    public final static boolean isSmartDrum2(QuarolioDevice $this$isSmartDrum2) {
        Intrinsics.checkNotNullParameter($this$isSmartDrum2, "<this>");
        return Intrinsics.areEqual($this$isSmartDrum2.getType(), "SMART_DRUM_2");
    }

    public final static boolean isLooper(QuarolioDevice $this$isLooper) {
        Intrinsics.checkNotNullParameter($this$isLooper, "<this>");
        return Intrinsics.areEqual($this$isLooper.getType(), "LOOPER");
    }

    public final static boolean isSynthesizer(QuarolioDevice $this$isSynthesizer) {
        Intrinsics.checkNotNullParameter($this$isSynthesizer, "<this>");
        return Intrinsics.areEqual($this$isSynthesizer.getType(), "SYNTHESIZER");
    }

    public final static boolean isOneManBandGuitar(QuarolioDevice $this$isOneManBandGuitar) {
        Intrinsics.checkNotNullParameter($this$isOneManBandGuitar, "<this>");
        return Intrinsics.areEqual($this$isOneManBandGuitar.getType(), "ONE_MAN_BAND_GUITAR");
    }

    /**
     * As with FLOWKEY, the constant is written as one word, so "PLUG_ONE" would give false.
     */
    public final static boolean isPlugOne(QuarolioDevice $this$isPlugOne) {
        Intrinsics.checkNotNullParameter($this$isPlugOne, "<this>");
        return Intrinsics.areEqual($this$isPlugOne.getType(), "PLUGONE");
    }

    public final static boolean isSmartGuitar(QuarolioDevice $this$isSmartGuitar) {
        Intrinsics.checkNotNullParameter($this$isSmartGuitar, "<this>");
        return Intrinsics.areEqual($this$isSmartGuitar.getType(), "SMART_GUITAR");
    }

    /**
     * Calls getType() up to four times and stops at the first match. It covers SMART_DRUM,
     * SMART_DRUM_2, WIRE_DRUM and WIRE_DRUM_2 but not SMART_DRUM_3. A device of that type gives
     * true from isSmartDrum3 and false here.
     */
    public final static boolean isAnyDrum(QuarolioDevice $this$isAnyDrum) {
        Intrinsics.checkNotNullParameter($this$isAnyDrum, "<this>");
        return Intrinsics.areEqual($this$isAnyDrum.getType(), "SMART_DRUM_2") ||
                Intrinsics.areEqual($this$isAnyDrum.getType(), "WIRE_DRUM") ||
                Intrinsics.areEqual($this$isAnyDrum.getType(), "SMART_DRUM") ||
                Intrinsics.areEqual($this$isAnyDrum.getType(), "WIRE_DRUM_2");
    }
}
