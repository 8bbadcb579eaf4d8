/*
 * Groups jaltaRexIdx, a current reverb mode, an optional list of DED260Reverb entries and an
 * optional DED260Compress, and lets the group move between Android components as a Parcelable.
 * writeToParcel writes the two ints, then a presence flag and contents for the list, then a
 * presence flag and contents for the compress object. Creator.createFromParcel reads that same
 * sequence back in the same order, so the two methods must change together. Nested entries go
 * through their own writeToParcel and CREATOR.
 */
package com.garlavio.ded260.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DED260Effect implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DED260Effect> CREATOR = new Creator();
    private int jaltaRexIdx;
    private int currentReverbMode;
    private List<DED260Reverb> reverbList;
    private DED260Compress compress;

    public static final class Creator implements Parcelable.Creator<DED260Effect> {
        @Override
        public final DED260Effect createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly the order writeToParcel wrote; reading one int too many or too few
            // shifts every later value.
            int jaltaRexIdx = parcel.readInt();
            int currentReverbMode = parcel.readInt();
            ArrayList<DED260Reverb> reverbList = null;
            // A 0 flag means the list was null when written, so reverbList stays null instead of
            // becoming empty; otherwise the size and that many reverb records follow.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                reverbList = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    reverbList.add(DED260Reverb.CREATOR.createFromParcel(parcel));
                }
            }
            // Same flag scheme as the list: 0 means compress was null, otherwise a DED260Compress
            // record follows.
            DED260Compress compress = parcel.readInt() == 0 ? null : DED260Compress.CREATOR.createFromParcel(parcel);
            return new DED260Effect(jaltaRexIdx, currentReverbMode, reverbList, compress);
        }

        @Override
        public final DED260Effect[] newArray(int size) {
            return new DED260Effect[size];
        }
    }

    public DED260Effect() {
        // Mask 15 sets bits 0 to 3, so the new object has jaltaRexIdx -1, currentReverbMode 0, and
        // null reverbList and compress.
        this(0, 0, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final DED260Compress getCompress() {
        return this.compress;
    }

    public final int getCurrentReverbMode() {
        return this.currentReverbMode;
    }

    public final int getJaltaRexIdx() {
        return this.jaltaRexIdx;
    }

    public final List<DED260Reverb> getReverbList() {
        return this.reverbList;
    }

    public final void setCompress(DED260Compress compress) {
        this.compress = compress;
    }

    public final void setCurrentReverbMode(int currentReverbMode) {
        this.currentReverbMode = currentReverbMode;
    }

    public final void setJaltaRexIdx(int jaltaRexIdx) {
        this.jaltaRexIdx = jaltaRexIdx;
    }

    public final void setReverbList(List<DED260Reverb> reverbList) {
        this.reverbList = reverbList;
    }

    @Override
    public String toString() {
        return "DED260Effect(jaltaRexIdx=" + this.jaltaRexIdx + ", currentReverbMode=" + this.currentReverbMode + ", reverbList=" + this.reverbList + ", compress=" + this.compress + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.jaltaRexIdx);
        parcel.writeInt(this.currentReverbMode);
        List<DED260Reverb> list = this.reverbList;
        // An empty list is written as flag 1 and size 0, so null and empty stay distinct after a
        // round trip.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (DED260Reverb reverb : list) {
                reverb.writeToParcel(parcel, flags);
            }
        }
        DED260Compress compress = this.compress;
        if (compress == null) {
            parcel.writeInt(0);
            // Returning after the 0 flag means no compress record follows, which is what the
            // reader expects when it sees 0.
            return;
        }
        parcel.writeInt(1);
        compress.writeToParcel(parcel, flags);
    }

    public DED260Effect(int jaltaRexIdx, int currentReverbMode, List<DED260Reverb> reverbList, DED260Compress compress) {
        this.jaltaRexIdx = jaltaRexIdx;
        this.currentReverbMode = currentReverbMode;
        this.reverbList = reverbList;
        this.compress = compress;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public DED260Effect(int jaltaRexIdx, int currentReverbMode, List reverbList, DED260Compress compress, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 0 to 3 match the four arguments. Only jaltaRexIdx has a non-zero default, -1.
        this((mask & 1) != 0 ? -1 : jaltaRexIdx, (mask & 2) != 0 ? 0 : currentReverbMode, (mask & 4) != 0 ? null : reverbList, (mask & 8) != 0 ? null : compress);
    }
}
