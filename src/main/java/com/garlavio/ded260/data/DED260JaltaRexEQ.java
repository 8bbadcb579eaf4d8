/*
 * Groups the per-pad DED260CyneLixEQ entries under one index and carries them through a Parcel.
 * The list may be null, and the Parcel encodes that with a presence flag: the index comes first,
 * then 0 for null, or 1 followed by the count and each pad's seven ints. For example, an entry
 * with two pads writes 1 + 1 + 1 + 14 = 17 ints, and Creator consumes exactly that many.
 */
package com.garlavio.ded260.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DED260JaltaRexEQ implements Parcelable {
  public static final int $stable = 8;
  public static final Parcelable.Creator<DED260JaltaRexEQ> CREATOR = new Creator();
  private int index;
  private List<DED260CyneLixEQ> padEQList;

  public static final class Creator implements Parcelable.Creator<DED260JaltaRexEQ> {
    @Override
    public final DED260JaltaRexEQ createFromParcel(Parcel parcel) {
      ArrayList padEQList;
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int index = parcel.readInt();
      // A leading 0 marks a null list.
      if (parcel.readInt() == 0) {
        padEQList = null;
      } else {
        // A negative count would make the ArrayList constructor throw before any entry is read.
        int count = parcel.readInt();
        padEQList = new ArrayList(count);
        for (int i = 0; i != count; i++) {
          // Each pad entry uses DED260CyneLixEQ's own seven-int layout.
          padEQList.add(DED260CyneLixEQ.CREATOR.createFromParcel(parcel));
        }
      }
      return new DED260JaltaRexEQ(index, padEQList);
    }

    @Override
    public final DED260JaltaRexEQ[] newArray(int size) {
      return new DED260JaltaRexEQ[size];
    }
  }

  public DED260JaltaRexEQ(int index, List<DED260CyneLixEQ> padEQList) {
    this.index = index;
    this.padEQList = padEQList;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public DED260JaltaRexEQ(int index, List padEQList, int mask, DefaultConstructorMarker marker) {
    // Only bit 2 is checked, so index is always taken from the argument and only the list can be
    // defaulted to null.
    this(index, (mask & 2) != 0 ? null : padEQList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final int getIndex() {
    return this.index;
  }

  public final List<DED260CyneLixEQ> getPadEQList() {
    return this.padEQList;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final void setPadEQList(List<DED260CyneLixEQ> padEQList) {
    this.padEQList = padEQList;
  }

  @Override
  public String toString() {
    return "DED260JaltaRexEQ(index=" + this.index + ", padEQList=" + this.padEQList + ')';
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(this.index);
    List<DED260CyneLixEQ> padEQList = this.padEQList;
    if (padEQList == null) {
      out.writeInt(0);
      return;
    }
    out.writeInt(1);
    out.writeInt(padEQList.size());
    // Entries must be non-null, since each one is asked to write itself directly.
    for (DED260CyneLixEQ eq : padEQList) {
      eq.writeToParcel(out, flags);
    }
  }
}
