/*
 * Holds a looper's state code with its total tick and current play tick, as an immutable value
 * that can pass through an Android Parcel. The constructor takes state, totalTick, playTick, and
 * writeToParcel writes in that same order, which differs from the field declaration order.
 * createFromParcel relies on that write order.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class LooperState implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<LooperState> CREATOR = new Creator();
    private final int playTick;
    private final int state;
    private final int totalTick;

    public static final class Creator implements Parcelable.Creator<LooperState> {
        @Override
        public final LooperState createFromParcel(Parcel parcel) {
            // Reads state, total tick and play tick in write order; swapping the constructor
            // parameters would silently exchange the two tick values.
            return new LooperState(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final LooperState[] newArray(int size) {
            return new LooperState[size];
        }
    }

    public LooperState(int state, int totalTick, int playTick) {
        this.state = state;
        this.totalTick = totalTick;
        this.playTick = playTick;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final int getPlayTick() {
        return this.playTick;
    }

    public final int getState() {
        return this.state;
    }

    public final int getTotalTick() {
        return this.totalTick;
    }

    public String toString() {
        int stateValue = this.state;
        int totalTickValue = this.totalTick;
        int playTickValue = this.playTick;
        StringBuilder builder = new StringBuilder();
        builder.append("LooperState(state=");
        builder.append(stateValue);
        builder.append(", totalTick=");
        builder.append(totalTickValue);
        builder.append(", playTick=");
        builder.append(playTickValue);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.state);
        out.writeInt(this.totalTick);
        out.writeInt(this.playTick);
    }
}
