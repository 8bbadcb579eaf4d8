/*
 * Groups a style preset: a tempo, an A and a B chord style, two drum styles and a name.
 * toPresetWrapper turns it into a G1PresetWrapper marked "DEFAULT". Parceling writes bpm, then for
 * each of the four nested styles a presence flag (0 for null, 1 for present) followed by that
 * style's own payload when present, and finally the name. ParcelCreator reverses the same
 * sequence. Any change to the field order must be made in both places.
 */
package com.garlavio.flowkey.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;

public final class FKStyleSettings implements Parcelable {
    public static final Parcelable.Creator<FKStyleSettings> CREATOR = new ParcelCreator();
    private int bpm;
    private FKChordStyle aChordStyle;
    private FKChordStyle bChordStyle;
    private FKDrumStyle drumStyle;
    private FKDrumStyle bDrumStyle;
    private String name;

    public FKStyleSettings() {
        // 63 is 0x3F, setting all six mask bits, so the default instance has bpm 0 and null styles
        // and name.
        this(0, null, null, null, null, null, 63);
    }

    public FKStyleSettings(int bpm, FKChordStyle aChordStyle, FKChordStyle bChordStyle, FKDrumStyle drumStyle,
            FKDrumStyle bDrumStyle, String name) {
        this.bpm = bpm;
        this.aChordStyle = aChordStyle;
        this.bChordStyle = bChordStyle;
        this.drumStyle = drumStyle;
        this.bDrumStyle = bDrumStyle;
        this.name = name;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default (0 or null).
    public FKStyleSettings(int bpm, FKChordStyle aChordStyle, FKChordStyle bChordStyle, FKDrumStyle drumStyle,
            FKDrumStyle bDrumStyle, String name, int defaultsMask) {
        // Bits follow argument order from 1 for bpm to 0x20 for name; for example mask 0x21 with
        // bpm 100 and name "Rock" gives bpm 0 and a null name while all four styles are kept.
        this((defaultsMask & 1) != 0 ? 0 : bpm, (defaultsMask & 2) != 0 ? null : aChordStyle,
                (defaultsMask & 4) != 0 ? null : bChordStyle, (defaultsMask & 8) != 0 ? null : drumStyle,
                (defaultsMask & 0x10) != 0 ? null : bDrumStyle, (defaultsMask & 0x20) != 0 ? null : name);
    }

    public final G1PresetWrapper toPresetWrapper() {
        // The content object is attached before reading it back, so the bpm below has a target to
        // be stored in.
        G1PresetWrapper wrapper = new G1PresetWrapper();
        wrapper.setPresetContent(new G1PresetContent());
        G1PresetContent presetContent = wrapper.getPresetContent();
        // Guards against getPresetContent returning null; in that case the tempo is skipped and
        // the wrapper is still named and typed.
        if (presetContent != null) {
            presetContent.setBpm(bpm);
        }
        wrapper.setPresetName(name);
        // Passes the whole settings object, so the wrapper receives this instance's chord and drum
        // styles as well, not only bpm and name.
        wrapper.updatePresetInfo(this);
        wrapper.setPresetType("DEFAULT");
        return wrapper;
    }

    public final FKChordStyle getAChordStyle() {
        return aChordStyle;
    }

    public final FKChordStyle getBChordStyle() {
        return bChordStyle;
    }

    public final FKDrumStyle getBDrumStyle() {
        return bDrumStyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getBpm() {
        return bpm;
    }

    /**
     * Only index 0 selects the A style; any other value, such as 1, -1 or 7, returns the B style.
     */
    public final FKChordStyle getChordStyle(int index) {
        if (index == 0) {
            return aChordStyle;
        }
        return bChordStyle;
    }

    public final FKDrumStyle getDrumStyle() {
        return drumStyle;
    }

    public final void setAChordStyle(FKChordStyle aChordStyle) {
        this.aChordStyle = aChordStyle;
    }

    public final void setBChordStyle(FKChordStyle bChordStyle) {
        this.bChordStyle = bChordStyle;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final void setDrumStyle(FKDrumStyle drumStyle) {
        this.drumStyle = drumStyle;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FKStyleSettings(bpm=" + bpm + ", aChordStyle=" + aChordStyle + ", bChordStyle=" + bChordStyle
                + ", drumStyle=" + drumStyle + ", bDrumStyle=" + bDrumStyle + ", name=" + name + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each nullable style gets a presence flag first; for example a null A style and a present
        // B style write 0, then 1 followed by B's four ints and string.
        out.writeInt(bpm);
        FKChordStyle aChordStyle = this.aChordStyle;
        if (aChordStyle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            aChordStyle.writeToParcel(out, flags);
        }
        FKChordStyle bChordStyle = this.bChordStyle;
        if (bChordStyle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            bChordStyle.writeToParcel(out, flags);
        }
        FKDrumStyle drumStyle = this.drumStyle;
        if (drumStyle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            drumStyle.writeToParcel(out, flags);
        }
        FKDrumStyle bDrumStyle = this.bDrumStyle;
        if (bDrumStyle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            bDrumStyle.writeToParcel(out, flags);
        }
        // The name is written last and may be null; createFromParcel reads it as its final
        // argument.
        out.writeString(name);
    }

    public static final class ParcelCreator implements Parcelable.Creator<FKStyleSettings> {
        @Override
        public final FKStyleSettings createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so each presence flag is read just before the
            // nested creator that depends on it, mirroring writeToParcel.
            return new FKStyleSettings(parcel.readInt(),
                    // A chord style.
                    parcel.readInt() == 0 ? null : FKChordStyle.CREATOR.createFromParcel(parcel),
                    // B chord style.
                    parcel.readInt() == 0 ? null : FKChordStyle.CREATOR.createFromParcel(parcel),
                    // Drum style.
                    parcel.readInt() == 0 ? null : FKDrumStyle.CREATOR.createFromParcel(parcel),
                    // Drum b-style.
                    parcel.readInt() != 0 ? FKDrumStyle.CREATOR.createFromParcel(parcel) : null,
                    // Style name.
                    parcel.readString());
        }

        @Override
        public final FKStyleSettings[] newArray(int size) {
            return new FKStyleSettings[size];
        }
    }
}
