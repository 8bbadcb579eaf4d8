/*
 * Holds seventeen mutable track settings and turns them into byte lists or Android parcels. An
 * object starts either from explicit values or from the masked constructor's defaults, is changed
 * through setters or copy, and is then read by presetFileByte, toTranBytes or writeToParcel. The
 * two byte-list builders write fields in a fixed order. That order depends on paramVersion, and in
 * toTranBytes also on trackType. writeToParcel and Creator.createFromParcel must agree field for
 * field, or a parcel is read back shifted.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.config.ByteConverter;

import kotlin.collections.ArraysKt;

/**
 * Ten fields are bytes, six are ints and extras is a byte array. In both byte-list formats the int
 * envelope fields leave as single bytes, and only the two play offsets go through ByteConverter.
 */
public final class TrackParam implements android.os.Parcelable {
    public static final int $stable = 8;

    private byte trackType;
    private byte volume;
    private byte reverb;
    private byte delay;
    private byte quantization;
    private int attack;
    private int decay;
    private int sustain;
    private int release;
    private byte coarseTune;
    private byte fineTune;
    private byte paramVersion;
    private int playStartOfs;
    private int playEndOfs;
    private byte noteOrder;
    private byte noteRate;
    /**
     * The masked constructor sets this to 30 zero bytes. presetFileByte writes every byte it holds
     * when paramVersion is 2, whatever its length.
     */
    private byte[] extras;

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and so named.
     */
    public static final Parcelable.Creator<TrackParam> CREATOR = new Creator();

    /**
     * Stores every argument as given, with no range checks. extras keeps the caller's array
     * reference, so later writes into that array show up here.
     */
    public TrackParam( byte trackType,  byte volume,  byte reverb,  byte delay, byte quantization, int attack, int decay, int sustain, int release, byte coarseTune, byte fineTune, byte paramVersion, int playStartOfs, int playEndOfs, byte noteOrder, byte noteRate, byte[] extras) {
        this.trackType = trackType;
        this.volume = volume;
        this.reverb = reverb;
        this.delay = delay;
        this.quantization = quantization;
        this.attack = attack;
        this.decay = decay;
        this.sustain = sustain;
        this.release = release;
        this.coarseTune = coarseTune;
        this.fineTune = fineTune;
        this.paramVersion = paramVersion;
        this.playStartOfs = playStartOfs;
        this.playEndOfs = playEndOfs;
        this.noteOrder = noteOrder;
        this.noteRate = noteRate;
        this.extras = extras;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default value.
    public TrackParam(byte trackType,  byte volume,  byte reverb,  byte delay, byte quantization, int attack, int decay, int sustain, int release, byte coarseTune, byte fineTune, byte paramVersion, int playStartOfs, int playEndOfs, byte noteOrder, byte noteRate, byte[] extras, int mask, DefaultConstructorMarker marker) {
        // The bits follow argument order, from 1 for trackType up to 65536 for extras. Example:
        // mask 18 (2 + 16) puts in volume 100 and quantization 2 and keeps the other fifteen
        // arguments.
        this((mask & 1) != 0 ? (byte) 0 : trackType,
                (mask & 2) != 0 ? (byte) 100 : volume,
                (mask & 4) != 0 ? (byte) 0 : reverb,
                (mask & 8) != 0 ? (byte) 0 : delay,
                (mask & 16) != 0 ? (byte) 2 : quantization,
                (mask & 32) != 0 ? 0 : attack,
                (mask & 64) != 0 ? 5 : decay,
                (mask & 128) != 0 ? 100 : sustain,
                (mask & 256) != 0 ? 10 : release,
                (mask & 512) != 0 ? (byte) 0 : coarseTune,
                (mask & 1024) != 0 ? (byte) 0 : fineTune,
                (mask & 2048) != 0 ? (byte) 2 : paramVersion,
                (mask & 4096) != 0 ? 0 : playStartOfs,
                (mask & 8192) != 0 ? 5000 : playEndOfs,
                (mask & 16384) != 0 ? (byte) 0 : noteOrder,
                (mask & 32768) != 0 ? (byte) 0 : noteRate,
                (mask & 65536) != 0 ? new byte[30] : extras);
    }

    /**
     * Mask 131071 is 2^17 - 1, so all seventeen bits are set and every placeholder is replaced.
     * The result is volume 100, quantization 2, decay 5, sustain 100, release 10, paramVersion 2,
     * playEndOfs 5000, extras a fresh 30-byte array, and zero for the rest.
     */
    public TrackParam() {
        this((byte)0,  (byte)0,  (byte)0, (byte)0, (byte)0, 0, 0, 0, 0, (byte)0, (byte)0, (byte)0, 0, 0, (byte)0, (byte)0, (byte[])null, 131071,  null);
    }

    public final byte getTrackType() {
        return this.trackType;
    }

    public final void setTrackType(byte trackType) {
        this.trackType = trackType;
    }

    public final byte getVolume() {
        return this.volume;
    }

    public final void setVolume(byte volume) {
        this.volume = volume;
    }

    public final byte getReverb() {
        return this.reverb;
    }

    public final void setReverb(byte reverb) {
        this.reverb = reverb;
    }

    public final byte getDelay() {
        return this.delay;
    }

    public final void setDelay(byte delay) {
        this.delay = delay;
    }

    public final byte getQuantization() {
        return this.quantization;
    }

    public final void setQuantization(byte quantization) {
        this.quantization = quantization;
    }

    public final int getAttack() {
        return this.attack;
    }

    public final void setAttack(int attack) {
        this.attack = attack;
    }

    public final int getDecay() {
        return this.decay;
    }

    public final void setDecay(int decay) {
        this.decay = decay;
    }

    public final int getSustain() {
        return this.sustain;
    }

    public final void setSustain(int sustain) {
        this.sustain = sustain;
    }

    public final int getRelease() {
        return this.release;
    }

    public final void setRelease(int release) {
        this.release = release;
    }

    public final byte getCoarseTune() {
        return this.coarseTune;
    }

    public final void setCoarseTune(byte coarseTune) {
        this.coarseTune = coarseTune;
    }

    public final byte getFineTune() {
        return this.fineTune;
    }

    public final void setFineTune(byte fineTune) {
        this.fineTune = fineTune;
    }

    public final byte getParamVersion() {
        return this.paramVersion;
    }

    public final void setParamVersion(byte paramVersion) {
        this.paramVersion = paramVersion;
    }

    public final int getPlayStartOfs() {
        return this.playStartOfs;
    }

    public final void setPlayStartOfs(int playStartOfs) {
        this.playStartOfs = playStartOfs;
    }

    public final int getPlayEndOfs() {
        return this.playEndOfs;
    }

    public final void setPlayEndOfs(int playEndOfs) {
        this.playEndOfs = playEndOfs;
    }

    public final byte getNoteOrder() {
        return this.noteOrder;
    }

    public final void setNoteOrder(byte noteOrder) {
        this.noteOrder = noteOrder;
    }

    public final byte getNoteRate() {
        return this.noteRate;
    }

    public final void setNoteRate(byte noteRate) {
        this.noteRate = noteRate;
    }

    public final byte[] getExtras() {
        return this.extras;
    }

    public final void setExtras(byte[] extras) {
        this.extras = extras;
    }

    /**
     * Copies every setting from param except trackType, which keeps this object's own value. A
     * null param throws NullPointerException on the first field read.
     */
    public final void copy(TrackParam param) {

        volume = param.volume;
        reverb = param.reverb;
        delay = param.delay;
        quantization = param.quantization;
        attack = param.attack;
        decay = param.decay;
        sustain = param.sustain;
        release = param.release;
        coarseTune = param.coarseTune;
        fineTune = param.fineTune;
        paramVersion = param.paramVersion;
        playStartOfs = param.playStartOfs;
        playEndOfs = param.playEndOfs;
        noteOrder = param.noteOrder;
        noteRate = param.noteRate;
        // The array is shared rather than cloned, so writing into one object's extras changes the
        // other's as well.
        extras = param.extras;
    }

    /**
     * Builds the preset layout. It writes twelve single bytes from trackType through paramVersion,
     * then the two play offsets as encoded by ByteConverter. Only when paramVersion is 2 does it
     * go on to write noteOrder, noteRate and every byte of extras.
     */
    public final List<Byte> presetFileByte() {
        List listOf = new ArrayList();
        listOf.add((byte)trackType);
        listOf.add((byte)volume);
        listOf.add((byte)reverb);
        listOf.add((byte)delay);
        listOf.add((byte)quantization);
        // Int settings are narrowed to their low 8 bits, so 100 stays 100, but 300 becomes 44 and
        // 200 becomes -56.
        listOf.add((byte)attack);
        listOf.add((byte)decay);
        listOf.add((byte)sustain);
        listOf.add((byte)release);
        listOf.add((byte)coarseTune);
        listOf.add((byte)fineTune);
        listOf.add((byte)paramVersion);
        // Version 2 is the only layout that carries the note fields and extras. Both branches
        // encode the offsets the same way.
        if (paramVersion == 2) {
            ByteConverter converter =  ByteConverter.INSTANCE;
            Collection other = (Collection)ByteConverter.intToByteList$default(converter, playStartOfs, false, 2, null);
            listOf.addAll(other);
            other = (Collection)ByteConverter.intToByteList$default(converter, playEndOfs, false, 2, null);
            listOf.addAll(other);
            listOf.add(noteOrder);
            listOf.add(noteRate);
            // Adds extras.length bytes, which is 30 with the defaults. The version 2 list is
            // therefore 12 bytes, plus both offset encodings, plus 2, plus extras.length.
            listOf.addAll((Collection)ArraysKt.toList(this.extras));
        } else {
            // Any version other than 2 takes this shorter layout, which ends right after the
            // offsets.
            ByteConverter converter =  ByteConverter.INSTANCE;
            Collection other = (Collection)ByteConverter.intToByteList$default(converter, playStartOfs, false, 2, null);
            listOf.addAll(other);
            other = (Collection)ByteConverter.intToByteList$default(converter, playEndOfs, false, 2, null);
            listOf.addAll(other);
        }


        return listOf;
    }

    /**
     * Builds the transfer layout. The first five bytes are always trackType through quantization.
     * What follows depends first on paramVersion and then on trackType; if neither case matches,
     * the list ends after those five. Example: trackType 1 with paramVersion 1 gives exactly five
     * bytes.
     */
    public final List<Byte> toTranBytes() {
        List listOf = new ArrayList();
        listOf.add((byte)trackType);
        listOf.add((byte)volume);
        listOf.add((byte)reverb);
        listOf.add((byte)delay);
        listOf.add((byte)quantization);
        // Version 2 is tested before trackType, so a type-5 track at version 2 gets this longer
        // layout.
        if (paramVersion == 2) {
            listOf.add((byte)attack);
            listOf.add((byte)decay);
            listOf.add((byte)sustain);
            listOf.add((byte)release);
            listOf.add(coarseTune);
            listOf.add(fineTune);
            // Writes the literal 2 instead of the field; inside this branch the two are equal.
            listOf.add((byte)2);
            ByteConverter converter = ByteConverter.INSTANCE;
            Collection bytes = (Collection)ByteConverter.intToByteList$default(converter, playStartOfs, false, 2, null);
            listOf.addAll(bytes);
            bytes = (Collection)ByteConverter.intToByteList$default(converter, playEndOfs, false, 2, null);
            listOf.addAll(bytes);
            listOf.add(noteOrder);
            listOf.add(noteRate);
            // Sends 30 zero bytes in place of extras, whatever that field holds.
            listOf.addAll((Collection)ArraysKt.toList(new byte[30]));
        } else if (trackType == 5) {
            listOf.add((byte)attack);
            listOf.add((byte)decay);
            listOf.add((byte)sustain);
            listOf.add((byte)release);
            listOf.add(coarseTune);
            listOf.add(fineTune);
            listOf.add((byte)paramVersion);
            ByteConverter converter = ByteConverter.INSTANCE;
            Collection bytes = (Collection)ByteConverter.intToByteList$default(converter, playStartOfs, false, 2, null);
            listOf.addAll(bytes);
            bytes = (Collection)ByteConverter.intToByteList$default(converter, playEndOfs, false, 2, null);
            listOf.addAll(bytes);
        }

        return listOf;
    }

    @Override
    public String toString() {
        byte trackType = this.trackType;
        byte volume = this.volume;
        byte reverb = this.reverb;
        byte delay = this.delay;
        byte quantization = this.quantization;
        int attack = this.attack;
        int decay = this.decay;
        int sustain = this.sustain;
        int release = this.release;
        byte coarseTune = this.coarseTune;
        byte fineTune = this.fineTune;
        byte paramVersion = this.paramVersion;
        int playStartOfs = this.playStartOfs;
        int playEndOfs = this.playEndOfs;
        byte noteOrder = this.noteOrder;
        // noteRate is widened to int here; the printed number is unchanged.
        int noteRate = this.noteRate;
        // Arrays.toString lists the byte values, or gives "null" when extras is null.
        String extrasText = Arrays.toString(this.extras);

        return "TrackParam(trackType=" + trackType + ", volume=" + volume + ", reverb=" + reverb + ", delay=" + delay + ", quantization=" + quantization + ", attack=" + attack + ", decay=" + decay + ", sustain=" + sustain + ", release=" + release + ", coarseTune=" + coarseTune + ", fineTune=" + fineTune + ", paramVersion=" + paramVersion + ", playStartOfs=" + playStartOfs + ", playEndOfs=" + playEndOfs + ", noteOrder=" + noteOrder + ", noteRate=" + noteRate + ", extras=" + extrasText + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order at their Java widths. createFromParcel reads them
     * back in exactly this order, so any field added or moved here must be changed there too.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte(this.trackType);
        out.writeByte(this.volume);
        out.writeByte(this.reverb);
        out.writeByte(this.delay);
        out.writeByte(this.quantization);
        out.writeInt(this.attack);
        out.writeInt(this.decay);
        out.writeInt(this.sustain);
        out.writeInt(this.release);
        out.writeByte(this.coarseTune);
        out.writeByte(this.fineTune);
        out.writeByte(this.paramVersion);
        out.writeInt(this.playStartOfs);
        out.writeInt(this.playEndOfs);
        out.writeByte(this.noteOrder);
        out.writeByte(this.noteRate);
        // writeByteArray also stores the length, and a null array comes back as null from
        // createByteArray.
        out.writeByteArray(this.extras);
    }

    /**
     * Stateless factory, reached only through CREATOR.
     */
    public static final class Creator implements Parcelable.Creator<TrackParam> {
        @Override
        public final TrackParam createFromParcel(Parcel parcel) {
            // The argument order matches the write order in writeToParcel. Java evaluates
            // arguments left to right, which is what lets this single expression read the parcel
            // in sequence.
            return new TrackParam(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readInt(), parcel.readInt(), parcel.readByte(), parcel.readByte(), parcel.createByteArray());
        }

        @Override
        public final TrackParam[] newArray(int size) {
            return new TrackParam[size];
        }
    }
}
