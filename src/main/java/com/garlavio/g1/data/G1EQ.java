/*
 * Holds one equalizer preset: text fields, an index, three frequency ints, a checked flag and a
 * list of bands, where each nested Data band is a frequency, gain and q value. The preset and its
 * bands pass between Android components as Parcelables, with the band list nested inside the
 * preset's parcel. fillToFiveBands, resetBands and isValid all change or check the same band list
 * in place, so a caller can pad a preset, reset its bands and then validate it.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class G1EQ implements Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side without the
     * other makes every later field read from the wrong place.
     */
    public static final Parcelable.Creator<G1EQ> CREATOR = new Parcelable.Creator<G1EQ>() {

        @Override
        public G1EQ createFromParcel(Parcel parcel) {
            String eqId = parcel.readString();
            int index = parcel.readInt();
            String eqName = parcel.readString();
            String eqDesc = parcel.readString();
            int lowFreq = parcel.readInt();
            int midFreq = parcel.readInt();
            int highFreq = parcel.readInt();
            ArrayList<Data> list;
            // A leading 0 marks a null band list; otherwise a count follows and that many bands
            // are read, so an empty list comes back empty rather than null.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    list.add(Data.CREATOR.createFromParcel(parcel));
                }
            }
            String eqType = parcel.readString();
            boolean isChecked = parcel.readInt() != 0;
            return new G1EQ(eqId, index, eqName, eqDesc, lowFreq, midFreq, highFreq, list, eqType, isChecked);
        }

        @Override
        public G1EQ[] newArray(int size) {
            return new G1EQ[size];
        }
    };
    private String eqId;
    private int index;
    private String eqName;
    private String eqDesc;

    private int lowFreq;
    private int midFreq;
    private int highFreq;

    /**
     * getList returns this list object and setList stores the caller's list, so edits made through
     * either change this preset.
     */
    private List<Data> list;
    private String eqType;
    private boolean isChecked;

    public G1EQ() {
        // Mask 1023 has all ten low bits set, so every argument takes its default: null strings
        // and list, index 0, false, and 12 for each of lowFreq, midFreq and highFreq.
        this(null, 0, null, null, 0, 0, 0, null, null, false, 1023, null);
    }

    public G1EQ(String eqId, int index, String eqName, String eqDesc, int lowFreq, int midFreq, int highFreq, List<Data> list, String eqType, boolean isChecked) {
        this.eqId = eqId;
        this.index = index;
        this.eqName = eqName;
        this.eqDesc = eqDesc;
        this.lowFreq = lowFreq;
        this.midFreq = midFreq;
        this.highFreq = highFreq;
        this.list = list;
        this.eqType = eqType;
        this.isChecked = isChecked;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public G1EQ(String eqId, int index, String eqName, String eqDesc, int lowFreq, int midFreq, int highFreq, List list, String eqType, boolean isChecked, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values double per argument in declaration order, from 1 for eqId to 512 for
        // isChecked; the marker argument is never read.
        this((mask & 1) != 0 ? null : eqId, (mask & 2) != 0 ? 0 : index, (mask & 4) != 0 ? null : eqName, (mask & 8) != 0 ? null : eqDesc, (mask & 16) != 0 ? 12 : lowFreq, (mask & 32) != 0 ? 12 : midFreq, (mask & 64) != 0 ? 12 : highFreq, (mask & 128) != 0 ? null : list, (mask & 256) != 0 ? null : eqType, (mask & 512) != 0 ? false : isChecked);
    }

    public final String getEqDesc() {
        return this.eqDesc;
    }

    public final String getEqId() {
        return this.eqId;
    }

    public final String getEqName() {
        return this.eqName;
    }

    public final String getEqType() {
        return this.eqType;
    }

    public final int getIndex() {
        return this.index;
    }

    public int describeContents() {
        return 0;
    }

    public final List<Data> getList() {
        return this.list;
    }

    /**
     * Pads the band list to five entries; a null list is first replaced by a new empty one, and a
     * list of five or more is left as is. With three bands, for example, the loop runs 5 - 3 = 2
     * times.
     */
    public final void fillToFiveBands() {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        List<Data> list = this.list;
        Objects.requireNonNull(list);
        if (list.size() < 5) {
            List<Data> currentBands = this.list;
            Objects.requireNonNull(currentBands);
            int size = 5 - currentBands.size();
            for (int i = 0; i < size; i++) {
                List<Data> bands = this.list;
                if (bands != null) {
                    // Mask 7 selects all three Data defaults, so each padded band is freq 20, gain
                    // 12, q 12, which isValid accepts.
                    bands.add(new Data((short) 0, (byte) 0, (short) 0, 7, null));
                }
            }
        }
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Returns false for a null or empty list, or at the first band outside the accepted ranges; a
     * preset passes only when every band does.
     */
    public final boolean isValid() {
        Collection collection = this.list;
        if (collection == null || collection.isEmpty()) {
            return false;
        }
        List<Data> list = this.list;
        if (list != null) {
            for (Data data : list) {
                short freq = data.getFreq();
                // Accepted frequency is 20 through 22000 and accepted gain 0 through 24; freq
                // 22001 or gain 25 makes the whole preset invalid.
                if (20 <= freq && freq < 22001) {
                    byte gain = data.getGain();
                    if (gain >= 0 && gain < 25 && data.getQ() <= 32767) {
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every existing band to freq 20, gain 12, q 12, the same values as a default Data,
     * without changing the band count; a null list stays null.
     */
    public final void resetBands() {
        List<Data> list = this.list;
        if (list != null) {
            for (Data data : list) {
                data.setFreq((short) 20);
                data.setGain((byte) 12);
                data.setQ((short) 12);
            }
        }
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setEqId(String eqId) {
        this.eqId = eqId;
    }

    public final void setEqName(String eqName) {
        this.eqName = eqName;
    }

    public final void setEqType(String eqType) {
        this.eqType = eqType;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setList(List<Data> list) {
        this.list = list;
    }

    public String toString() {
        return "G1EQ(eqId=" + this.eqId + ", index=" + this.index + ", eqName=" + this.eqName + ", eqDesc=" + this.eqDesc + ", list=" + this.list + ", eqType=" + this.eqType + ", isChecked=" + this.isChecked + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.eqId);
        parcel.writeInt(this.index);
        parcel.writeString(this.eqName);
        parcel.writeString(this.eqDesc);
        parcel.writeInt(this.lowFreq);
        parcel.writeInt(this.midFreq);
        parcel.writeInt(this.highFreq);
        List<Data> list = this.list;
        // The 0 or 1 flag before the size lets the reader tell a null list from an empty one.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (Data data : list) {
                data.writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.eqType);
        parcel.writeInt(this.isChecked ? 1 : 0);
    }

    public static final class Data implements Parcelable {
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {

            @Override
            public Data createFromParcel(Parcel parcel) {
                // freq and q travel as ints and are cast back to short; values written from short
                // fields always fit, so the cast keeps them unchanged.
                return new Data((short) parcel.readInt(), parcel.readByte(), (short) parcel.readInt());
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        private short freq;
        private byte gain;
        private short q;

        public Data() {
            // Mask 7 sets all three bits, giving freq 20, gain 12 and q 12 rather than the zeros
            // passed in.
            this((short) 0, (byte) 0, (short) 0, 7, null);
        }

        public Data(short freq, byte gain, short q) {
            this.freq = freq;
            this.gain = gain;
            this.q = q;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public Data(short freq, byte gain, short q, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? (short) 20 : freq, (mask & 2) != 0 ? (byte) 12 : gain, (mask & 4) != 0 ? (short) 12 : q);
        }

        public final short getFreq() {
            return this.freq;
        }

        public final byte getGain() {
            return this.gain;
        }

        public final short getQ() {
            return this.q;
        }

        public final void setFreq(short freq) {
            this.freq = freq;
        }

        public int describeContents() {
            return 0;
        }

        public final void setGain(byte gain) {
            this.gain = gain;
        }

        public final void setQ(short q) {
            this.q = q;
        }

        public String toString() {
            return "Data(freq=" + ((int) this.freq) + ", gain=" + ((int) this.gain) + ", q=" + ((int) this.q) + ")";
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.freq);
            parcel.writeByte(this.gain);
            parcel.writeInt(this.q);
        }
    }
}
