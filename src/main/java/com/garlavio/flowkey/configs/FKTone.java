/*
 * Describes one selectable tone: an index, type and instrument-type strings, two resource ids for
 * display names, a bank number, and two mutable flags for "common use" and "liked". The six
 * descriptive values are set once in the constructor. The two flags change only through their
 * setters. writeToParcel and ParcelCreator move only the six constructor values, in the order
 * index, type, instrumentType, typeNameRes, instrumentNameRes, bank. A tone rebuilt from a parcel
 * therefore starts with both flags false.
 */
package com.garlavio.flowkey.configs;

import android.os.Parcel;
import android.os.Parcelable;

public final class FKTone implements Parcelable {
    public static final Parcelable.Creator<FKTone> CREATOR = new ParcelCreator();
    /**
     * Not written to the parcel, so this flag and isLiked are lost across parceling and come back
     * as the Java default false.
     */
    private boolean isCommonUse;
    private boolean isLiked;
    private final int index;
    private final String type;
    private final String instrumentType;
    private final int typeNameRes;
    private final int instrumentNameRes;
    private final int bank;

    public FKTone(int index, String type, String instrumentType, int typeNameRes, int instrumentNameRes, int bank) {
        this.index = index;
        this.type = type;
        this.instrumentType = instrumentType;
        this.typeNameRes = typeNameRes;
        this.instrumentNameRes = instrumentNameRes;
        this.bank = bank;
    }

    // Falls back to bank 0 when bit 0x20 of defaultsMask is set.
    public FKTone(int index, String type, String instrumentType, int typeNameRes, int instrumentNameRes, int bank,
            int defaultsMask) {
        // Only bit 0x20 is tested and every other argument passes through unchanged, so mask 0x20
        // with bank 5 gives bank 0, while mask 0x1F with bank 5 keeps 5.
        this(index, type, instrumentType, typeNameRes, instrumentNameRes, (defaultsMask & 0x20) != 0 ? 0 : bank);
    }

    public final int getBank() {
        return bank;
    }

    public final int getIndex() {
        return index;
    }

    public final int getInstrumentNameRes() {
        return instrumentNameRes;
    }

    public final String getInstrumentType() {
        return instrumentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getType() {
        return type;
    }

    public final int getTypeNameRes() {
        return typeNameRes;
    }

    public final boolean isCommonUse() {
        return isCommonUse;
    }

    public final boolean isLiked() {
        return isLiked;
    }

    public final void setCommonUse(boolean isCommonUse) {
        this.isCommonUse = isCommonUse;
    }

    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the read order in createFromParcel, or the two strings and
        // four ints land in the wrong fields.
        out.writeInt(index);
        out.writeString(type);
        out.writeString(instrumentType);
        out.writeInt(typeNameRes);
        out.writeInt(instrumentNameRes);
        out.writeInt(bank);
    }

    public static final class ParcelCreator implements Parcelable.Creator<FKTone> {
        @Override
        public final FKTone createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads consume the parcel in exactly
            // the order writeToParcel wrote it.
            return new FKTone(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt());
        }

        @Override
        public final FKTone[] newArray(int size) {
            return new FKTone[size];
        }
    }
}
