/*
 * Set of a project's playback settings, such as tempo, meter, reference frequency and volumes,
 * where only the name can change after construction. The masked constructor supplies defaults for
 * every field except the index id, and toString prints all twelve values in declaration order.
 */
package project.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectInfo {

    /**
     * The only mutable field; setName keeps it non-null.
     */
    public String name;
    /**
     * Final like every field after it, so a changed setting needs a new instance.
     */
    public final int bpm;
    public final int meterNumerator;
    public final int meterDenominator;
    public final int freq;
    public final boolean intro;
    public final boolean tunerMute;
    public final int lightness;
    public final int sound;
    public final int metronomeVolume;
    public final int mainVolume;
    /**
     * Has no default in the masked constructor, so callers always supply it.
     */
    public final int indexId;

    public ProjectInfo(String name, int bpm, int meterNumerator, int meterDenominator, int freq, boolean intro, boolean tunerMute, int lightness, int sound, int metronomeVolume, int mainVolume, int indexId) {
        // Only the name is null-checked; the numeric and boolean values are stored as given, with
        // no range checks.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.bpm = bpm;
        this.meterNumerator = meterNumerator;
        this.meterDenominator = meterDenominator;
        this.freq = freq;
        this.intro = intro;
        this.tunerMute = tunerMute;
        this.lightness = lightness;
        this.sound = sound;
        this.metronomeVolume = metronomeVolume;
        this.mainVolume = mainVolume;
        this.indexId = indexId;
    }

    public ProjectInfo(String name, int bpm, int meterNumerator, int meterDenominator, int freq, boolean intro, boolean tunerMute, int lightness, int sound, int metronomeVolume, int mainVolume, int indexId, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask picks the default for the n-th argument: project_X, 120 bpm, 4/4 meter,
        // 440 freq, intro on, tuner unmuted, 80 lightness, sound 0, and 80 for metronome and main
        // volume. Mask 6 sets bits 2 and 4, giving 120 bpm and numerator 4 while every other
        // argument is kept.
        this((mask & 1) != 0 ? "project_X" : name, (mask & 2) != 0 ? 120 : bpm, (mask & 4) != 0 ? 4 : meterNumerator, (mask & 8) != 0 ? 4 : meterDenominator, (mask & 16) != 0 ? 440 : freq, (mask & 32) != 0 ? true : intro, (mask & 64) != 0 ? false : tunerMute, (mask & 128) != 0 ? 80 : lightness, (mask & 256) != 0 ? 0 : sound, (mask & 512) != 0 ? 80 : metronomeVolume, (mask & 1024) != 0 ? 80 : mainVolume, indexId);
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final int getFreq() {
        return this.freq;
    }

    public final int getIndexId() {
        return this.indexId;
    }

    public final boolean isIntro() {
        return this.intro;
    }

    public final int getLightness() {
        return this.lightness;
    }

    public final int getMainVolume() {
        return this.mainVolume;
    }

    public final int getMeterDenominator() {
        return this.meterDenominator;
    }

    public final int getMeterNumerator() {
        return this.meterNumerator;
    }

    public final int getMetronomeVolume() {
        return this.metronomeVolume;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSound() {
        return this.sound;
    }

    public final boolean isTunerMute() {
        return this.tunerMute;
    }

    public final void setName(String name) {
        // Throws on null, keeping the non-null rule the constructor enforces.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    /**
     * Reads each field into a local first, then appends them in declaration order, quoting only
     * the name.
     */
    public String toString() {
        String name = this.name;
        int bpm = this.bpm;
        int meterNumerator = this.meterNumerator;
        int meterDenominator = this.meterDenominator;
        int freq = this.freq;
        boolean intro = this.intro;
        boolean tunerMute = this.tunerMute;
        int lightness = this.lightness;
        int sound = this.sound;
        int metronomeVolume = this.metronomeVolume;
        int mainVolume = this.mainVolume;
        int indexId = this.indexId;
        StringBuilder sb = new StringBuilder();
        sb.append("LTProjectInfo(name='");
        sb.append(name);
        sb.append("', bpm=");
        sb.append(bpm);
        sb.append(", meterNumerator=");
        sb.append(meterNumerator);
        sb.append(", meterDenominator=");
        sb.append(meterDenominator);
        sb.append(", freq=");
        sb.append(freq);
        sb.append(", intro=");
        sb.append(intro);
        sb.append(", tunerMute=");
        sb.append(tunerMute);
        sb.append(", lightness=");
        sb.append(lightness);
        sb.append(", sound=");
        sb.append(sound);
        sb.append(", metronomeVolume=");
        sb.append(metronomeVolume);
        sb.append(", mainVolume=");
        sb.append(mainVolume);
        sb.append(", indexId=");
        sb.append(indexId);
        sb.append(")");
        return sb.toString();
    }
}
