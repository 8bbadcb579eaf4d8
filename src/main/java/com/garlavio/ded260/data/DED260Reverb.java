/*
 * Holds eight int reverb parameters, from onOff to preDelay, and lets them move between Android
 * components as a Parcelable. writeToParcel writes the eight ints in field order with no flag or
 * length. Creator.createFromParcel reads eight ints and passes them to the eight-argument
 * constructor, whose parameters are in the same order. Because of this, the field order in these
 * three places must stay in step. DED260Effect writes and reads its reverb list entries through
 * these two methods.
 */
package com.garlavio.ded260.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DED260Reverb implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this public static CREATOR field to rebuild instances; DED260Effect also
     * calls it directly for each entry in its reverb list.
     */
    public static final Parcelable.Creator<DED260Reverb> CREATOR = new Creator();
    private int onOff;
    private int mode;
    private int outputMix;
    private int time;
    private int roomSize;
    private int colorDamping;
    private int diffusion;
    private int preDelay;

    public static final class Creator implements Parcelable.Creator<DED260Reverb> {
        @Override
        public final DED260Reverb createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first int read becomes onOff and the
            // eighth becomes preDelay, which matches the write order in writeToParcel.
            return new DED260Reverb(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            );
        }

        @Override
        public final DED260Reverb[] newArray(int size) {
            return new DED260Reverb[size];
        }
    }

    public DED260Reverb() {
        // Mask 255 sets all eight bits, so every parameter of the new reverb starts at 0.
        this(0, 0, 0, 0, 0, 0, 0, 0, 255, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getColorDamping() {
        return this.colorDamping;
    }

    public final int getDiffusion() {
        return this.diffusion;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getOnOff() {
        return this.onOff;
    }

    public final int getOutputMix() {
        return this.outputMix;
    }

    public final int getPreDelay() {
        return this.preDelay;
    }

    public final int getRoomSize() {
        return this.roomSize;
    }

    public final int getTime() {
        return this.time;
    }

    public final void setColorDamping(int colorDamping) {
        this.colorDamping = colorDamping;
    }

    public final void setDiffusion(int diffusion) {
        this.diffusion = diffusion;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public final void setOutputMix(int outputMix) {
        this.outputMix = outputMix;
    }

    public final void setPreDelay(int preDelay) {
        this.preDelay = preDelay;
    }

    public final void setRoomSize(int roomSize) {
        this.roomSize = roomSize;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DED260Reverb(onOff=" + this.onOff + ", mode=" + this.mode + ", outputMix=" + this.outputMix + ", time=" + this.time + ", roomSize=" + this.roomSize + ", colorDamping=" + this.colorDamping + ", diffusion=" + this.diffusion + ", preDelay=" + this.preDelay + ")";
    }

    /**
     * Each record is exactly eight ints with no header. DED260Effect reads several of these back
     * to back from one parcel, so a field added here without the same read in createFromParcel
     * shifts every later record.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.onOff);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.outputMix);
        parcel.writeInt(this.time);
        parcel.writeInt(this.roomSize);
        parcel.writeInt(this.colorDamping);
        parcel.writeInt(this.diffusion);
        parcel.writeInt(this.preDelay);
    }

    /**
     * Stores each argument as given; the parameter order is also the parcel order.
     */
    public DED260Reverb(int onOff, int mode, int outputMix, int time, int roomSize, int colorDamping, int diffusion, int preDelay) {
        this.onOff = onOff;
        this.mode = mode;
        this.outputMix = outputMix;
        this.time = time;
        this.roomSize = roomSize;
        this.colorDamping = colorDamping;
        this.diffusion = diffusion;
        this.preDelay = preDelay;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public DED260Reverb(int onOff, int mode, int outputMix, int time, int roomSize, int colorDamping, int diffusion, int preDelay, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n covers the nth argument, from onOff at bit 0 to preDelay at bit 7, and every
        // default is 0. The last test uses == 0 with its branches swapped, which has the same
        // effect. For example, mask 129 zeroes only onOff and preDelay.
        this((mask & 1) != 0 ? 0 : onOff, (mask & 2) != 0 ? 0 : mode, (mask & 4) != 0 ? 0 : outputMix, (mask & 8) != 0 ? 0 : time, (mask & 16) != 0 ? 0 : roomSize, (mask & 32) != 0 ? 0 : colorDamping, (mask & 64) != 0 ? 0 : diffusion, (mask & 128) == 0 ? preDelay : 0);
    }
}
