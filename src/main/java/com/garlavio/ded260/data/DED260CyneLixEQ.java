/*
 * Holds one pad's EQ values (byPass, bass, middle, treble, pitch, pan) together with its index,
 * and passes them through a Parcel as seven ints. writeToParcel, Creator and the seven-argument
 * constructor all use the order index, byPass, bass, middle, treble, pitch, pan. DED260JaltaRexEQ
 * embeds this exact layout for each pad, so changing it also changes how those lists are read.
 * Besides the named setters, setParam lets callers pick a field by a numeric code.
 */
package com.garlavio.ded260.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DED260CyneLixEQ implements Parcelable {
  public static final int $stable = 8;
  public static final Parcelable.Creator<DED260CyneLixEQ> CREATOR = new Creator();
  private int bass;
  private int byPass;
  private int index;
  private int middle;
  private int pan;
  private int pitch;
  private int treble;

  public static final class Creator implements Parcelable.Creator<DED260CyneLixEQ> {
    @Override
    public final DED260CyneLixEQ createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Arguments are read left to right, which matches writeToParcel field for field.
      return new DED260CyneLixEQ(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final DED260CyneLixEQ[] newArray(int size) {
      return new DED260CyneLixEQ[size];
    }
  }

  /**
   * Mask 127 sets all seven bits, so every field starts at 0.
   */
  public DED260CyneLixEQ() {
    this(0, 0, 0, 0, 0, 0, 0, 127, null);
  }

  public DED260CyneLixEQ(int index, int byPass, int bass, int middle, int treble, int pitch, int pan) {
    this.index = index;
    this.byPass = byPass;
    this.bass = bass;
    this.middle = middle;
    this.treble = treble;
    this.pitch = pitch;
    this.pan = pan;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public DED260CyneLixEQ(int index, int byPass, int bass, int middle, int treble, int pitch, int pan, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : index, (mask & 2) != 0 ? 0 : byPass, (mask & 4) != 0 ? 0 : bass, (mask & 8) != 0 ? 0 : middle, (mask & 16) != 0 ? 0 : treble, (mask & 32) != 0 ? 0 : pitch, (mask & 64) != 0 ? 0 : pan);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final int getBass() {
    return this.bass;
  }

  public final int getByPass() {
    return this.byPass;
  }

  public final int getIndex() {
    return this.index;
  }

  public final int getMiddle() {
    return this.middle;
  }

  public final int getPan() {
    return this.pan;
  }

  public final int getPitch() {
    return this.pitch;
  }

  public final int getTreble() {
    return this.treble;
  }

  public final void setBass(int bass) {
    this.bass = bass;
  }

  public final void setByPass(int byPass) {
    this.byPass = byPass;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final void setMiddle(int middle) {
    this.middle = middle;
  }

  public final void setPan(int pan) {
    this.pan = pan;
  }

  // param: 0 byPass, 1 bass, 2 middle, 3 treble, 4 pitch, 5 pan; others are ignored.
  public final void setParam(int param, int value) {
    // Each level reaches its assignment once the code matches. For example, setParam(3, 5) passes
    // the checks for 0, 1 and 2 and sets treble to 5. Codes such as 6 or -1 reach the innermost
    // return and change nothing, and index cannot be set this way.
    if (param != 0) {
      if (param != 1) {
        if (param != 2) {
          if (param != 3) {
            if (param != 4) {
              if (param == 5) {
                this.pan = value;
                return;
              }
              return;
            }
            this.pitch = value;
            return;
          }
          this.treble = value;
          return;
        }
        this.middle = value;
        return;
      }
      this.bass = value;
      return;
    }
    this.byPass = value;
  }

  public final void setPitch(int pitch) {
    this.pitch = pitch;
  }

  public final void setTreble(int treble) {
    this.treble = treble;
  }

  @Override
  public String toString() {
    return "DED260CyneLixEQ(index=" + this.index + ", byPass=" + this.byPass + ", bass=" + this.bass + ", middle=" + this.middle + ", treble=" + this.treble + ", pitch=" + this.pitch + ", pan=" + this.pan + ')';
  }

  /**
   * Writes the same seven-int layout that Creator reads and that DED260JaltaRexEQ relies on for
   * each pad.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(this.index);
    out.writeInt(this.byPass);
    out.writeInt(this.bass);
    out.writeInt(this.middle);
    out.writeInt(this.treble);
    out.writeInt(this.pitch);
    out.writeInt(this.pan);
  }
}
