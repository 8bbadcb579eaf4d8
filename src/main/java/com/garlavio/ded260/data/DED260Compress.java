/*
 * Carries the eight integer settings of a compressor stage and moves them between Android
 * components as a Parcelable. writeToParcel emits the fields as eight ints in the fixed order
 * onOff, type, threshold, kness, inputGain, attackTime, releaseTime, outputGain. Creator reads
 * them back in that same order straight into the eight-argument constructor, whose parameters
 * follow it too. Changing any of the three orders without the other two silently shifts values
 * between fields. No ranges are checked anywhere, and the setters store whatever they receive.
 */
package com.garlavio.ded260.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DED260Compress implements Parcelable {
  public static final int $stable = 8;
  public static final Parcelable.Creator<DED260Compress> CREATOR = new Creator();
  private int attackTime;
  private int inputGain;
  private int kness;
  private int onOff;
  private int outputGain;
  private int releaseTime;
  private int threshold;
  private int type;

  public static final class Creator implements Parcelable.Creator<DED260Compress> {
    @Override
    public final DED260Compress createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Java evaluates the arguments left to right, so the nth readInt lands in the nth
      // constructor parameter.
      return new DED260Compress(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final DED260Compress[] newArray(int size) {
      return new DED260Compress[size];
    }
  }

  /**
   * Mask 255 sets all eight bits, so a new instance is all zeros, not the values resetParam
   * applies.
   */
  public DED260Compress() {
    this(0, 0, 0, 0, 0, 0, 0, 0, 255, null);
  }

  public DED260Compress(int onOff, int type, int threshold, int kness, int inputGain, int attackTime, int releaseTime, int outputGain) {
    this.onOff = onOff;
    this.type = type;
    this.threshold = threshold;
    this.kness = kness;
    this.inputGain = inputGain;
    this.attackTime = attackTime;
    this.releaseTime = releaseTime;
    this.outputGain = outputGain;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public DED260Compress(int onOff, int type, int threshold, int kness, int inputGain, int attackTime, int releaseTime, int outputGain, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : onOff, (mask & 2) != 0 ? 0 : type, (mask & 4) != 0 ? 0 : threshold, (mask & 8) != 0 ? 0 : kness, (mask & 16) != 0 ? 0 : inputGain, (mask & 32) != 0 ? 0 : attackTime, (mask & 64) != 0 ? 0 : releaseTime, (mask & 128) != 0 ? 0 : outputGain);
  }

  /**
   * Returns 0 because the parcel holds only plain ints and no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public final int getAttackTime() {
    return this.attackTime;
  }

  public final int getInputGain() {
    return this.inputGain;
  }

  public final int getKness() {
    return this.kness;
  }

  public final int getOnOff() {
    return this.onOff;
  }

  public final int getOutputGain() {
    return this.outputGain;
  }

  public final int getReleaseTime() {
    return this.releaseTime;
  }

  public final int getThreshold() {
    return this.threshold;
  }

  public final int getType() {
    return this.type;
  }

  /**
   * Restores working defaults that differ from the all-zero constructor state: threshold becomes
   * -10, kness 20, attackTime 3 and releaseTime 40, while onOff, type and both gains go back to 0.
   */
  public final void resetParam() {
    this.onOff = 0;
    this.type = 0;
    this.threshold = -10;
    this.kness = 20;
    this.inputGain = 0;
    this.attackTime = 3;
    this.releaseTime = 40;
    this.outputGain = 0;
  }

  public final void setAttackTime(int attackTime) {
    this.attackTime = attackTime;
  }

  public final void setInputGain(int inputGain) {
    this.inputGain = inputGain;
  }

  public final void setKness(int kness) {
    this.kness = kness;
  }

  public final void setOnOff(int onOff) {
    this.onOff = onOff;
  }

  public final void setOutputGain(int outputGain) {
    this.outputGain = outputGain;
  }

  public final void setReleaseTime(int releaseTime) {
    this.releaseTime = releaseTime;
  }

  public final void setThreshold(int threshold) {
    this.threshold = threshold;
  }

  public final void setType(int type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "DED260Compress(onOff=" + this.onOff + ", type=" + this.type + ", threshold=" + this.threshold + ", kness=" + this.kness + ", inputGain=" + this.inputGain + ", attackTime=" + this.attackTime + ", releaseTime=" + this.releaseTime + ", outputGain=" + this.outputGain + ')';
  }

  /**
   * Each writeInt here pairs with one readInt in Creator, so a new field must be added at the same
   * position here, in Creator and in the constructor.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(this.onOff);
    out.writeInt(this.type);
    out.writeInt(this.threshold);
    out.writeInt(this.kness);
    out.writeInt(this.inputGain);
    out.writeInt(this.attackTime);
    out.writeInt(this.releaseTime);
    out.writeInt(this.outputGain);
  }
}
