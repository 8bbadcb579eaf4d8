/*
 * Describes one JaltaRex entry: its index, name and description, a style and image index, a list
 * of selected audio indices, a list of CyneLix volumes, and the current CyneLix and hit pose. The
 * main constructor and the setters for both strings and both lists reject null, so those four
 * fields are never null once the object is built. writeToParcel and Creator share one layout:
 * index, name, description, styleIdx, audio count and values, imageIdx, volume count and values,
 * currentCyneLix, currentHitPose. Any change must be made on both sides.
 */
package com.garlavio.ded260.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DED260JaltaRexInfo implements Parcelable {
  public static final int $stable = 8;
  public static final Parcelable.Creator<DED260JaltaRexInfo> CREATOR = new Creator();
  private int currentCyneLix;
  private int currentHitPose;
  private String description;
  private int jaltaRexIndex;
  private String jaltaRexName;
  private List<Integer> cyneLixVolList;
  private int imageIdx;
  private List<Integer> selectedAudioList;
  private int styleIdx;

  public static final class Creator implements Parcelable.Creator<DED260JaltaRexInfo> {
    @Override
    public final DED260JaltaRexInfo createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int jaltaRexIndex = parcel.readInt();
      String jaltaRexName = parcel.readString();
      String description = parcel.readString();
      int styleIdx = parcel.readInt();
      int i = 0;
      // The audio list is a count-prefixed run of ints, so a count of 0 reads nothing and leaves
      // an empty list before imageIdx is read.
      int audioCount = parcel.readInt();
      ArrayList selectedAudioList = new ArrayList(audioCount);
      for (int j = 0; j != audioCount; j++) {
        selectedAudioList.add(Integer.valueOf(parcel.readInt()));
      }
      int imageIdx = parcel.readInt();
      int volCount = parcel.readInt();
      ArrayList cyneLixVolList = new ArrayList(volCount);
      // Each pass reads one int before checking the count. After volCount entries, that extra int
      // is currentCyneLix, and one more read gives currentHitPose. For example, with volCount 2
      // the loop reads v0, v1, then currentCyneLix. This matches writeToParcel, which writes the
      // volumes, then currentCyneLix, then currentHitPose.
      while (true) {
        // The value read after the last volume entry is currentCyneLix.
        int value = parcel.readInt();
        if (i == volCount) {
          // Java evaluates these arguments left to right, so value goes in as currentCyneLix
          // before the final readInt supplies currentHitPose. With volCount 0 the very first pass
          // takes this branch, leaving the volume list empty.
          return new DED260JaltaRexInfo(jaltaRexIndex, jaltaRexName, description, styleIdx, selectedAudioList, imageIdx, cyneLixVolList, value, parcel.readInt());
        }
        cyneLixVolList.add(Integer.valueOf(value));
        i++;
      }
    }

    @Override
    public final DED260JaltaRexInfo[] newArray(int size) {
      return new DED260JaltaRexInfo[size];
    }
  }

  /**
   * Mask 511 sets all nine bits, so every field takes its default: zeros, empty strings and empty
   * lists.
   */
  public DED260JaltaRexInfo() {
    this(0, null, null, 0, null, 0, null, 0, 0, 511, null);
  }

  public DED260JaltaRexInfo(int jaltaRexIndex, String jaltaRexName, String description, int styleIdx, List<Integer> selectedAudioList, int imageIdx, List<Integer> cyneLixVolList, int currentCyneLix, int currentHitPose) {
    // Fails at once on a null name, description or list; the int fields take any value without
    // checks.
    Intrinsics.checkNotNullParameter(jaltaRexName, "jaltaRexName");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(selectedAudioList, "selectedAudioList");
    Intrinsics.checkNotNullParameter(cyneLixVolList, "cyneLixVolList");
    this.jaltaRexIndex = jaltaRexIndex;
    this.jaltaRexName = jaltaRexName;
    this.description = description;
    this.styleIdx = styleIdx;
    this.selectedAudioList = selectedAudioList;
    this.imageIdx = imageIdx;
    this.cyneLixVolList = cyneLixVolList;
    this.currentCyneLix = currentCyneLix;
    this.currentHitPose = currentHitPose;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public DED260JaltaRexInfo(int jaltaRexIndex, String jaltaRexName, String description, int styleIdx, List selectedAudioList, int imageIdx, List cyneLixVolList, int currentCyneLix, int currentHitPose, int mask, DefaultConstructorMarker marker) {
    // Defaults: strings become "", and selectedAudioList uses CollectionsKt.m() while
    // cyneLixVolList gets a fresh ArrayList.
    this((mask & 1) != 0 ? 0 : jaltaRexIndex, (mask & 2) != 0 ? "" : jaltaRexName, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? 0 : styleIdx, (mask & 16) != 0 ? CollectionsKt.emptyList() : selectedAudioList, (mask & 32) != 0 ? 0 : imageIdx, (mask & 64) != 0 ? new ArrayList() : cyneLixVolList, (mask & 128) != 0 ? 0 : currentCyneLix, (mask & 256) != 0 ? 0 : currentHitPose);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final int getCurrentCyneLix() {
    return this.currentCyneLix;
  }

  public final int getCurrentHitPose() {
    return this.currentHitPose;
  }

  public final String getDescription() {
    return this.description;
  }

  public final int getJaltaRexIndex() {
    return this.jaltaRexIndex;
  }

  public final String getJaltaRexName() {
    return this.jaltaRexName;
  }

  /**
   * Returns the stored list itself, so edits through it change this object and what the next
   * writeToParcel sends.
   */
  public final List<Integer> getCyneLixVolList() {
    return this.cyneLixVolList;
  }

  public final int getImageIdx() {
    return this.imageIdx;
  }

  /**
   * Returns the stored list itself. On a default-built instance this is the read-only empty list,
   * so callers should pass a new list to setSelectedAudioList instead of adding to it.
   */
  public final List<Integer> getSelectedAudioList() {
    return this.selectedAudioList;
  }

  public final int getStyleIdx() {
    return this.styleIdx;
  }

  public final boolean isCollected() {
    return false;
  }

  public final void setCurrentCyneLix(int currentCyneLix) {
    this.currentCyneLix = currentCyneLix;
  }

  public final void setCurrentHitPose(int currentHitPose) {
    this.currentHitPose = currentHitPose;
  }

  public final void setDescription(String description) {
    Intrinsics.checkNotNullParameter(description, "<set-?>");
    this.description = description;
  }

  public final void setJaltaRexIndex(int jaltaRexIndex) {
    this.jaltaRexIndex = jaltaRexIndex;
  }

  public final void setJaltaRexName(String jaltaRexName) {
    Intrinsics.checkNotNullParameter(jaltaRexName, "<set-?>");
    this.jaltaRexName = jaltaRexName;
  }

  /**
   * Storing a list of a different length changes how many volume ints the Parcel carries; Creator
   * adapts because the count is written first.
   */
  public final void setCyneLixVolList(List<Integer> cyneLixVolList) {
    Intrinsics.checkNotNullParameter(cyneLixVolList, "<set-?>");
    this.cyneLixVolList = cyneLixVolList;
  }

  public final void setImageIdx(int imageIdx) {
    this.imageIdx = imageIdx;
  }

  public final void setSelectedAudioList(List<Integer> selectedAudioList) {
    Intrinsics.checkNotNullParameter(selectedAudioList, "<set-?>");
    this.selectedAudioList = selectedAudioList;
  }

  public final void setStyleIdx(int styleIdx) {
    this.styleIdx = styleIdx;
  }

  @Override
  public String toString() {
    // The text covers the first seven fields only; currentCyneLix and currentHitPose do not
    // appear.
    int jaltaRexIndex = this.jaltaRexIndex;
    String jaltaRexName = this.jaltaRexName;
    String description = this.description;
    int styleIdx = this.styleIdx;
    List<Integer> selectedAudioList = this.selectedAudioList;
    int imageIdx = this.imageIdx;
    List<Integer> cyneLixVolList = this.cyneLixVolList;
    return "DED260JaltaRexInfo(jaltaRexIndex=" + jaltaRexIndex + ", jaltaRexName='" + jaltaRexName + "', description='" + description + "', styleIdx=" + styleIdx + ", selectedAudioList=" + selectedAudioList + ", imageIdx=" + imageIdx + ", cyneLixVolList=" + cyneLixVolList + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(this.jaltaRexIndex);
    out.writeString(this.jaltaRexName);
    out.writeString(this.description);
    out.writeInt(this.styleIdx);
    List<Integer> selectedAudioList = this.selectedAudioList;
    // Each list is sent as its size and then one int per element, the form that Creator's two
    // loops expect.
    out.writeInt(selectedAudioList.size());
    for (Number number : selectedAudioList) {
      out.writeInt(number.intValue());
    }
    out.writeInt(this.imageIdx);
    List<Integer> cyneLixVolList = this.cyneLixVolList;
    out.writeInt(cyneLixVolList.size());
    for (Number number : cyneLixVolList) {
      out.writeInt(number.intValue());
    }
    // These two follow the volume values, so Creator's volume loop takes currentCyneLix as its
    // last read and currentHitPose with one more.
    out.writeInt(this.currentCyneLix);
    out.writeInt(this.currentHitPose);
  }
}
