/*
 * Mutable pair of an audio tone index and its display name, with no validation on either value.
 */
package com.garlavio.ded260.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DED260AudioToneInfo {
  public static final int $stable = 8;
  private int audioToneIndex;
  private String toneName;

  /**
   * Mask 3 covers both bits, giving index 0 and a null name.
   */
  public DED260AudioToneInfo() {
    this(0, null, 3, null);
  }

  public DED260AudioToneInfo(int audioToneIndex, String toneName) {
    this.audioToneIndex = audioToneIndex;
    this.toneName = toneName;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public DED260AudioToneInfo(int audioToneIndex, String toneName, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : audioToneIndex, (mask & 2) != 0 ? null : toneName);
  }

  public final int getAudioToneIndex() {
    return this.audioToneIndex;
  }

  public final String getToneName() {
    return this.toneName;
  }

  public final void setAudioToneIndex(int audioToneIndex) {
    this.audioToneIndex = audioToneIndex;
  }

  public final void setToneName(String toneName) {
    this.toneName = toneName;
  }

  @Override
  public String toString() {
    // The log text labels toneName as audioName, so search logs for that key.
    return "DED260AudioToneInfo(audioToneIndex=" + this.audioToneIndex + ", audioName=" + this.toneName + ')';
  }
}
