/*
 * Bundles one JaltaRex entry with its EQ and effect so all three travel together through a Parcel.
 * Each part may be null. Each is written as a flag int (0 for null, 1 for present), followed, if
 * present, by that type's own Parcel layout. Creator reads the three in the same order: jaltaRex,
 * eq, effect. Because the nested layouts vary in length, reordering a section or dropping a flag
 * throws off every later read.
 */
package com.garlavio.ded260.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DED260JaltaRexGroupDetail implements Parcelable {
  public static final int $stable = 8;
  public static final Parcelable.Creator<DED260JaltaRexGroupDetail> CREATOR = new Creator();
  private DED260JaltaRexInfo jaltaRex;
  private DED260JaltaRexEQ eq;
  private DED260Effect effect;

  public static final class Creator implements Parcelable.Creator<DED260JaltaRexGroupDetail> {
    @Override
    public final DED260JaltaRexGroupDetail createFromParcel(Parcel parcel) {
      DED260Effect effect;
      DED260JaltaRexEQ eq;
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Each value is preceded by a flag: 0 means null.
      DED260JaltaRexInfo jaltaRex = (DED260JaltaRexInfo) (parcel.readInt() == 0 ? null : DED260JaltaRexInfo.CREATOR.createFromParcel(parcel));
      if (parcel.readInt() == 0) {
        eq = null;
      } else {
        // The outer flag here is followed by the EQ's index and then by its own pad-list flag, so
        // an EQ section carries two flags.
        eq = DED260JaltaRexEQ.CREATOR.createFromParcel(parcel);
      }
      if (parcel.readInt() == 0) {
        effect = null;
      } else {
        effect = DED260Effect.CREATOR.createFromParcel(parcel);
      }
      return new DED260JaltaRexGroupDetail(jaltaRex, eq, effect);
    }

    @Override
    public final DED260JaltaRexGroupDetail[] newArray(int size) {
      return new DED260JaltaRexGroupDetail[size];
    }
  }

  /**
   * Mask 7 sets bits 1, 2 and 4, so all three parts start as null.
   */
  public DED260JaltaRexGroupDetail() {
    this(null, null, null, 7, null);
  }

  public DED260JaltaRexGroupDetail(DED260JaltaRexInfo jaltaRex, DED260JaltaRexEQ eq, DED260Effect effect) {
    this.jaltaRex = jaltaRex;
    this.eq = eq;
    this.effect = effect;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public DED260JaltaRexGroupDetail(DED260JaltaRexInfo jaltaRex, DED260JaltaRexEQ eq, DED260Effect effect, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : jaltaRex, (mask & 2) != 0 ? null : eq, (mask & 4) != 0 ? null : effect);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public final DED260JaltaRexInfo getJaltaRex() {
    return this.jaltaRex;
  }

  public final DED260Effect getEffect() {
    return this.effect;
  }

  public final DED260JaltaRexEQ getEq() {
    return this.eq;
  }

  public final void setJaltaRex(DED260JaltaRexInfo jaltaRex) {
    this.jaltaRex = jaltaRex;
  }

  public final void setEffect(DED260Effect effect) {
    this.effect = effect;
  }

  public final void setEq(DED260JaltaRexEQ eq) {
    this.eq = eq;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // For example, a detail with only eq set writes 0, then 1 and the EQ's ints, then 0.
    DED260JaltaRexInfo jaltaRex = this.jaltaRex;
    if (jaltaRex == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      jaltaRex.writeToParcel(out, flags);
    }
    DED260JaltaRexEQ eq = this.eq;
    if (eq == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      eq.writeToParcel(out, flags);
    }
    DED260Effect effect = this.effect;
    if (effect == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      effect.writeToParcel(out, flags);
    }
  }
}
