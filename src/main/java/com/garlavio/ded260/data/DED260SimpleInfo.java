/*
 * Holds ten values as a plain mutable holder: soundLibVer, three jaltaRex counts, a collected
 * jaltaRex list with its own separate count, and several current indices and states. Each setter
 * stores its value as given with no range check. No method ties the counts or indices to the list,
 * so any consistency between them is up to the callers. The no-argument constructor goes through
 * the masked constructor to start every int at 0 and the list at null, and toString prints every
 * field.
 */
package com.garlavio.ded260.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DED260SimpleInfo {
    public static final int $stable = 8;
    private int soundLibVer;
    private int originJaltaRexCount;
    private int userJaltaRexCount;
    /**
     * Stored separately from collectJaltaRexList, which can be null. Nothing here keeps this count
     * equal to the list size.
     */
    private int collectJaltaRexCount;
    /**
     * May be null, as the no-argument constructor leaves it; the getter and setter pass this same
     * list object in and out, so changes made through either reference are shared.
     */
    private List<Integer> collectJaltaRexList;
    /**
     * Nothing in this class checks it against the list size or collectJaltaRexCount.
     */
    private int currentCollectionIndex;
    /**
     * Like currentCollectionIndex, stored without any check against originJaltaRexCount or
     * userJaltaRexCount.
     */
    private int currentJaltaRexIndex;
    private int chaseOnOff;
    private int currentCyneLix;
    private int currentHitPose;

    public DED260SimpleInfo() {
        // Mask 1023 sets bits 0 to 9, one for each argument, so all ten take their defaults: every
        // int is 0 and collectJaltaRexList is null.
        this(0, 0, 0, 0, null, 0, 0, 0, 0, 0, 1023, null);
    }

    public final int getChaseOnOff() {
        return this.chaseOnOff;
    }

    public final int getCollectJaltaRexCount() {
        return this.collectJaltaRexCount;
    }

    public final List<Integer> getCollectJaltaRexList() {
        return this.collectJaltaRexList;
    }

    public final int getCurrentCollectionIndex() {
        return this.currentCollectionIndex;
    }

    public final int getCurrentJaltaRexIndex() {
        return this.currentJaltaRexIndex;
    }

    public final int getCurrentCyneLix() {
        return this.currentCyneLix;
    }

    public final int getCurrentHitPose() {
        return this.currentHitPose;
    }

    public final int getOriginJaltaRexCount() {
        return this.originJaltaRexCount;
    }

    public final int getSoundLibVer() {
        return this.soundLibVer;
    }

    public final int getUserJaltaRexCount() {
        return this.userJaltaRexCount;
    }

    public final void setChaseOnOff(int chaseOnOff) {
        this.chaseOnOff = chaseOnOff;
    }

    public final void setCollectJaltaRexCount(int collectJaltaRexCount) {
        this.collectJaltaRexCount = collectJaltaRexCount;
    }

    public final void setCollectJaltaRexList(List<Integer> collectJaltaRexList) {
        this.collectJaltaRexList = collectJaltaRexList;
    }

    public final void setCurrentCollectionIndex(int currentCollectionIndex) {
        this.currentCollectionIndex = currentCollectionIndex;
    }

    public final void setCurrentJaltaRexIndex(int currentJaltaRexIndex) {
        this.currentJaltaRexIndex = currentJaltaRexIndex;
    }

    public final void setCurrentCyneLix(int currentCyneLix) {
        this.currentCyneLix = currentCyneLix;
    }

    public final void setCurrentHitPose(int currentHitPose) {
        this.currentHitPose = currentHitPose;
    }

    public final void setOriginJaltaRexCount(int originJaltaRexCount) {
        this.originJaltaRexCount = originJaltaRexCount;
    }

    public final void setSoundLibVer(int soundLibVer) {
        this.soundLibVer = soundLibVer;
    }

    public final void setUserJaltaRexCount(int userJaltaRexCount) {
        this.userJaltaRexCount = userJaltaRexCount;
    }

    @Override
    public String toString() {
        // Each field is copied into a local first, and the string comes out the same as if the
        // fields were read directly. The output is labelled DED260Info rather than with the class
        // name, and the list prints through its own toString, or as null.
        int soundLibVer = this.soundLibVer;
        int originJaltaRexCount = this.originJaltaRexCount;
        int userJaltaRexCount = this.userJaltaRexCount;
        int collectJaltaRexCount = this.collectJaltaRexCount;
        List<Integer> collectJaltaRexList = this.collectJaltaRexList;
        int currentCollectionIndex = this.currentCollectionIndex;
        int currentJaltaRexIndex = this.currentJaltaRexIndex;
        int chaseOnOff = this.chaseOnOff;
        int currentCyneLix = this.currentCyneLix;
        int currentHitPose = this.currentHitPose;
        return "DED260Info(soundLibVer=" + soundLibVer + ", originJaltaRexCount=" + originJaltaRexCount + ", userJaltaRexCount=" + userJaltaRexCount + ", collectJaltaRexCount=" + collectJaltaRexCount + ", collectJaltaRexList=" + collectJaltaRexList + ", currentCollectionIndex=" + currentCollectionIndex + ", currentJaltaRexIndex=" + currentJaltaRexIndex + ", chaseOnOff=" + chaseOnOff + ", currentCyneLix=" + currentCyneLix + ", currentHitPose=" + currentHitPose + ")";
    }

    /**
     * Stores every argument as given, including the list reference itself, so the caller and this
     * object share one list.
     */
    public DED260SimpleInfo(int soundLibVer, int originJaltaRexCount, int userJaltaRexCount, int collectJaltaRexCount, List<Integer> collectJaltaRexList, int currentCollectionIndex, int currentJaltaRexIndex, int chaseOnOff, int currentCyneLix, int currentHitPose) {
        this.soundLibVer = soundLibVer;
        this.originJaltaRexCount = originJaltaRexCount;
        this.userJaltaRexCount = userJaltaRexCount;
        this.collectJaltaRexCount = collectJaltaRexCount;
        this.collectJaltaRexList = collectJaltaRexList;
        this.currentCollectionIndex = currentCollectionIndex;
        this.currentJaltaRexIndex = currentJaltaRexIndex;
        this.chaseOnOff = chaseOnOff;
        this.currentCyneLix = currentCyneLix;
        this.currentHitPose = currentHitPose;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public DED260SimpleInfo(int soundLibVer, int originJaltaRexCount, int userJaltaRexCount, int collectJaltaRexCount, List collectJaltaRexList, int currentCollectionIndex, int currentJaltaRexIndex, int chaseOnOff, int currentCyneLix, int currentHitPose, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 0 to 9 follow argument order, from soundLibVer at bit 0 to currentHitPose at bit 9.
        // For example, mask 16 replaces only collectJaltaRexList, with null.
        this((mask & 1) != 0 ? 0 : soundLibVer, (mask & 2) != 0 ? 0 : originJaltaRexCount, (mask & 4) != 0 ? 0 : userJaltaRexCount, (mask & 8) != 0 ? 0 : collectJaltaRexCount, (mask & 16) != 0 ? null : collectJaltaRexList, (mask & 32) != 0 ? 0 : currentCollectionIndex, (mask & 64) != 0 ? 0 : currentJaltaRexIndex, (mask & 128) != 0 ? 0 : chaseOnOff, (mask & 256) != 0 ? 0 : currentCyneLix, (mask & 512) != 0 ? 0 : currentHitPose);
    }
}
