/*
 * Holds a full settings snapshot as five separately replaceable parts: lists of
 * DED260JaltaRexInfo, DED260JaltaRexEQ, DED260Effect and DED260CyneLixEditor entries, plus one
 * DED260MIDISettings. Any part may be null. Neither the constructors nor the setters check or copy
 * anything, so the getters return the very list objects that were stored, and changes made through
 * them are seen by every holder. The class does not implement Parcelable.
 */
package com.garlavio.ded260.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DED260AllSettings {
  public static final int $stable = 8;

  /**
   * Any of these fields can stay null for the life of the object, so readers must check before
   * iterating.
   */
  private List<DED260JaltaRexInfo> jaltaRexList;

  private List<DED260JaltaRexEQ> eqList;

  private List<DED260Effect> effectList;

  private List<DED260CyneLixEditor> editors;

  private DED260MIDISettings midi;

  /**
   * Mask 31 sets all five bits (1+2+4+8+16), so every part starts as null.
   */
  public DED260AllSettings() {
    this(null, null, null, null, null, 31, null);
  }

  public DED260AllSettings(List<DED260JaltaRexInfo> jaltaRexList, List<DED260JaltaRexEQ> eqList,
      List<DED260Effect> effectList, List<DED260CyneLixEditor> editors,
      DED260MIDISettings midi) {
    this.jaltaRexList = jaltaRexList;
    this.eqList = eqList;
    this.effectList = effectList;
    this.editors = editors;
    this.midi = midi;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public DED260AllSettings(List jaltaRexList, List eqList, List effectList, List editors,
      com.garlavio.ded260.data.DED260MIDISettings midi, int mask,
      DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : jaltaRexList, (mask & 2) != 0 ? null : eqList, (mask & 4) != 0 ? null : effectList,
        (mask & 8) != 0 ? null : editors, (mask & 16) != 0 ? null : midi);
  }

  public final List<DED260JaltaRexInfo> getJaltaRexList() {
    return this.jaltaRexList;
  }

  public final List<DED260CyneLixEditor> getEditors() {
    return this.editors;
  }

  public final List<DED260Effect> getEffectList() {
    return this.effectList;
  }

  public final List<DED260JaltaRexEQ> getEqList() {
    return this.eqList;
  }

  public final DED260MIDISettings getMidi() {
    return this.midi;
  }

  public final void setJaltaRexList(List<DED260JaltaRexInfo> jaltaRexList) {
    this.jaltaRexList = jaltaRexList;
  }

  public final void setEditors(List<DED260CyneLixEditor> editors) {
    this.editors = editors;
  }

  public final void setEffectList(List<DED260Effect> effectList) {
    this.effectList = effectList;
  }

  public final void setEqList(List<DED260JaltaRexEQ> eqList) {
    this.eqList = eqList;
  }

  public final void setMidi(DED260MIDISettings midi) {
    this.midi = midi;
  }
}
