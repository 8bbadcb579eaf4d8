/*
 * Wraps a single event code with one integer parameter, and can pass through an Android Parcel as
 * two ints, evt then param. Each is-predicate compares evt with one fixed code, so exactly one
 * predicate matches each of codes 1 through 8, 10 and 11. None matches any other value, such as 0
 * or 9.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class MedoMsgEVT implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<MedoMsgEVT> CREATOR = new Creator();
    private final int evt;
    private final int param;

    public static final class Creator implements Parcelable.Creator<MedoMsgEVT> {
        @Override
        public final MedoMsgEVT createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first int becomes evt and the second
            // becomes param, matching writeToParcel.
            return new MedoMsgEVT(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final MedoMsgEVT[] newArray(int size) {
            return new MedoMsgEVT[size];
        }
    }

    public MedoMsgEVT(int evt, int param) {
        this.evt = evt;
        this.param = param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getEvt() {
        return this.evt;
    }

    public final int getParam() {
        return this.param;
    }

    public final boolean isBpmUpdated() {
        // For example, MedoMsgEVT(4, 120) reports true here and false from every other predicate;
        // no predicate inspects param.
        return this.evt == 4;
    }

    public final boolean isLooperTotalTimes() {
        return this.evt == 11;
    }

    public final boolean isNowTrack() {
        return this.evt == 1;
    }

    public final boolean isSampleRecState() {
        return this.evt == 5;
    }

    public final boolean isSongPlayStateChanged() {
        return this.evt == 7;
    }

    public final boolean isSongPlayTimeChanged() {
        return this.evt == 8;
    }

    public final boolean isSongRecStateChanged() {
        return this.evt == 6;
    }

    public final boolean isSongReset() {
        return this.evt == 2;
    }

    public final boolean isTrackClear() {
        return this.evt == 10;
    }

    public final boolean isWavUpdated() {
        return this.evt == 3;
    }

    public String toString() {
        return "MedoMsgEVT(evt=" + this.evt + ", param=" + this.param + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.evt);
        out.writeInt(this.param);
    }
}
