/*
 * Holds a device preset with two slots, A and B: general settings, an EQ list, a plectrum list per
 * slot, drum style settings per slot, IR body settings per slot, a name and a content string.
 * Every slot-taking method picks A when presetIndex is 0 and B for any other value. The lookup
 * methods return the first plectrum or IR body entry whose instrument type matches, either a given
 * type or the slot's selection in the general settings. The apply methods copy picks from a
 * G1PresetWrapper's content into those entries in place, and toPresetWrapper builds a wrapper from
 * this object. writeToParcel and CREATOR must read and write the fields in the same order.
 */
package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garlavio.data.DrumPickInfo;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.IRPickInfo;
import com.garlavio.data.PickInfo;

import chord.theory.InstrumentHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import logging.Logger;

public final class G1PresetInfo implements Parcelable {
    private G1IRBodyAllSettings aIRBodyAllSettings;
    private List<G1Plectrum> aPlectrums;
    private G1IRBodyAllSettings bIRBodyAllSettings;
    private List<G1Plectrum> bPlectrums;
    private G1DrumStyleSettings bDrumStyleSettings;
    /**
     * Only stored, parceled and printed in this class; no lookup or apply method reads it.
     */
    private String content;
    private List<G1EQ> eqList;
    private G1PresetGeneralSettings generalSettings;
    private String presetName;
    private G1DrumStyleSettings drumStyleSettings;

    /**
     * Rebuilds an instance in the exact order writeToParcel uses. A leading int of 0 means the
     * value was null. Lists also carry their element count right after that flag.
     */
    public static final Creator<G1PresetInfo> CREATOR = new Creator<G1PresetInfo>() {
        @Override
        public G1PresetInfo createFromParcel(Parcel in) {
            // For example, the ints 1 then the general settings' own fields give a non-null
            // object, while a single 0 gives null and moves straight on to the EQ flag.
            G1PresetGeneralSettings generalSettings = in.readInt() == 0 ? null
                    : (G1PresetGeneralSettings) G1PresetGeneralSettings.CREATOR.createFromParcel(in);
            List<G1EQ> eqList = null;
            if (in.readInt() != 0) {
                // The count written by writeToParcel sizes the list, and exactly that many
                // elements are read back so the parcel position lines up for the next field.
                int size = in.readInt();
                eqList = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    eqList.add((G1EQ) G1EQ.CREATOR.createFromParcel(in));
                }
            }
            List<G1Plectrum> aPlectrums = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                aPlectrums = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    aPlectrums.add((G1Plectrum) G1Plectrum.CREATOR.createFromParcel(in));
                }
            }
            List<G1Plectrum> bPlectrums = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                bPlectrums = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    bPlectrums.add((G1Plectrum) G1Plectrum.CREATOR.createFromParcel(in));
                }
            }
            // Both drum settings were written with writeParcelable, which stores the class name
            // and handles null itself, so they are read with this class's loader and need no
            // presence flag.
            G1DrumStyleSettings drumStyleSettings = (G1DrumStyleSettings) in.readParcelable(G1PresetInfo.class.getClassLoader());
            G1DrumStyleSettings bDrumStyleSettings = (G1DrumStyleSettings) in.readParcelable(G1PresetInfo.class.getClassLoader());
            G1IRBodyAllSettings aIRBodyAllSettings = in.readInt() == 0 ? null
                    : (G1IRBodyAllSettings) G1IRBodyAllSettings.CREATOR.createFromParcel(in);
            G1IRBodyAllSettings bIRBodyAllSettings = in.readInt() == 0 ? null
                    : (G1IRBodyAllSettings) G1IRBodyAllSettings.CREATOR.createFromParcel(in);
            // Strings are read back as written, null included.
            String presetName = in.readString();
            String content = in.readString();
            return new G1PresetInfo(generalSettings, eqList, aPlectrums, bPlectrums, drumStyleSettings, bDrumStyleSettings, aIRBodyAllSettings, bIRBodyAllSettings, presetName, content);
        }

        @Override
        public G1PresetInfo[] newArray(int size) {
            return new G1PresetInfo[size];
        }
    };

    public G1PresetInfo() {
        // 1023 is 0x3FF, the ten low bits, one for each field, so the masked constructor turns
        // every argument into null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public G1IRBodyAllSettings getBIRBodyAllSettings() {
        return bIRBodyAllSettings;
    }

    public G1DrumStyleSettings getDrumStyleSettings() {
        return drumStyleSettings;
    }

    public List<G1EQ> getEqList() {
        return eqList;
    }

    public G1PresetGeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setBIRBodyAllSettings(G1IRBodyAllSettings bIRBodyAllSettings) {
        this.bIRBodyAllSettings = bIRBodyAllSettings;
    }

    public void setBPlectrums(List bPlectrums) {
        this.bPlectrums = bPlectrums;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrumStyleSettings(G1DrumStyleSettings drumStyleSettings) {
        this.drumStyleSettings = drumStyleSettings;
    }

    public void setEqList(List eqList) {
        this.eqList = eqList;
    }

    public void setGeneralSettings(G1PresetGeneralSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    public void setPresetName(String str) {
        this.presetName = str;
    }

    /**
     * Keeps the given references as they are, so later in-place changes such as replacePlectrum
     * also show up in the caller's lists.
     */
    public G1PresetInfo(G1PresetGeneralSettings generalSettings, List eqList, List aPlectrums, List bPlectrums, G1DrumStyleSettings drumStyleSettings, G1DrumStyleSettings bDrumStyleSettings, G1IRBodyAllSettings aIRBodyAllSettings, G1IRBodyAllSettings bIRBodyAllSettings, String presetName, String content) {


        this.generalSettings = generalSettings;
        this.eqList = eqList;
        this.aPlectrums = aPlectrums;
        this.bPlectrums = bPlectrums;
        this.drumStyleSettings = drumStyleSettings;
        this.bDrumStyleSettings = bDrumStyleSettings;
        this.aIRBodyAllSettings = aIRBodyAllSettings;
        this.bIRBodyAllSettings = bIRBodyAllSettings;
        this.presetName = presetName;
        this.content = content;
    }

    // Default-arguments constructor: every bit set in mask replaces the matching argument with null.
    public G1PresetInfo(G1PresetGeneralSettings generalSettings, List eqList, List aPlectrums, List bPlectrums, G1DrumStyleSettings drumStyleSettings, G1DrumStyleSettings bDrumStyleSettings, G1IRBodyAllSettings aIRBodyAllSettings, G1IRBodyAllSettings bIRBodyAllSettings, String presetName, String content, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the n-th parameter in declaration order. For example, a mask of 0x104
        // nulls aPlectrums (bit 0x4) and presetName (bit 0x100) and passes the other eight
        // arguments through.
        this((mask & 1) != 0 ? null : generalSettings, (mask & 2) != 0 ? null : eqList, (mask & 4) != 0 ? null : aPlectrums,
                (mask & 8) != 0 ? null : bPlectrums, (mask & 0x10) != 0 ? null : drumStyleSettings,
                (mask & 0x20) != 0 ? null : bDrumStyleSettings, (mask & 0x40) != 0 ? null : aIRBodyAllSettings,
                (mask & 0x80) != 0 ? null : bIRBodyAllSettings, (mask & 0x100) != 0 ? null : presetName,
                (mask & 0x200) != 0 ? null : content);
    }

    public G1IRBodyAllSettings getAIRBodyAllSettings() {
        return aIRBodyAllSettings;
    }

    public G1DrumStyleSettings getBDrumStyleSettings() {
        return bDrumStyleSettings;
    }

    public void setAIRBodyAllSettings(G1IRBodyAllSettings aIRBodyAllSettings) {
        this.aIRBodyAllSettings = aIRBodyAllSettings;
    }

    public void setAPlectrums(List aPlectrums) {
        this.aPlectrums = aPlectrums;
    }

    // Returns the first element accepted by the predicate, or null if there is none.
    private static <T> T find(List<T> list, Function1<T, Boolean> predicate) {
        // Scans in list order and stops at the first match, so if two entries share a type the
        // later one is never returned. An empty list yields null.
        for (T item : list) {
            if (predicate.invoke(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns null if the slot's IR settings, or their list, are null, or if no entry has the
     * given instrument type. Otherwise it returns the live entry, which applyIrPick then changes
     * in place.
     */
    public G1IRBodySettings findIRBodySettings(int presetIndex, int instrument) {
        G1IRBodySettings result;
        if (presetIndex == 0) {
            if (aIRBodyAllSettings == null) {
                result = null;
            } else {
                List<G1IRBodySettings> list = aIRBodyAllSettings.getList();
                if (list == null) {
                    result = null;
                } else {
                    result = find(list, new Function1<G1IRBodySettings, Boolean>() {
                        @Override
                        public Boolean invoke(G1IRBodySettings settings) {
                            return settings.getInstrumentType() == instrument;
                        }
                    });
                }
            }
        } else {
            if (bIRBodyAllSettings == null) {
                result = null;
            } else {
                List<G1IRBodySettings> list = bIRBodyAllSettings.getList();
                if (list == null) {
                    result = null;
                } else {
                    result = find(list, new Function1<G1IRBodySettings, Boolean>() {
                        @Override
                        public Boolean invoke(G1IRBodySettings settings) {
                            return settings.getInstrumentType() == instrument;
                        }
                    });
                }
            }
        }

        return result;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Chooses the slot's plectrum list and returns its first entry whose instrument type equals
     * the given index, or null when the list is null or has no match.
     */
    public G1Plectrum findPlectrum(int presetIndex, int instrument) {
        List<G1Plectrum> list;
        if (presetIndex == 0) {
            list = aPlectrums;
        } else {
            list = bPlectrums;
        }

        if (list != null) {
            return find(list, new Function1<G1Plectrum, Boolean>() {
                @Override
                public Boolean invoke(G1Plectrum pl) {
                    return pl.getInstrumentType() == instrument;
                }
            });
        }
        return null;
    }

    public G1Plectrum findPlectrumByInstrument(int presetIndex, String instrument) {
        // Turns the instrument name into an index with InstrumentHelper, then looks it up the same
        // way as findPlectrum.
        return findPlectrum(presetIndex, InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrument));
    }

    /**
     * Matches against the instrument the general settings hold as selected for the slot: the A
     * selection for slot 0, the B selection otherwise. With no general settings the predicate
     * rejects every entry, so the result is null.
     */
    public G1Plectrum findPlectrumByGeneral(int presetIndex) {
        G1Plectrum result;
        if (presetIndex == 0) {
            if (aPlectrums == null) {
                result = null;
            } else {
                result = find(aPlectrums, new Function1<G1Plectrum, Boolean>() {
                    @Override
                    public Boolean invoke(G1Plectrum pl) {
                        // The field is read again for each element, not captured once.
                        return generalSettings != null && pl.getInstrumentType() == generalSettings.getAPickInstrumentTypeSel();
                    }
                });
            }
        } else {
            if (bPlectrums == null) {
                result = null;
            } else {
                result = find(bPlectrums, new Function1<G1Plectrum, Boolean>() {
                    @Override
                    public Boolean invoke(G1Plectrum pl) {
                        return generalSettings != null && pl.getInstrumentType() == generalSettings.getBPickInstrumentTypeSel();
                    }
                });
            }
        }
        return result;
    }

    /**
     * Same selection rule as findPlectrumByGeneral, applied to the slot's IR body list. Any null
     * along the way yields null.
     */
    public G1IRBodySettings findIRBodySettingsByGeneral(int presetIndex) {
        G1IRBodySettings result;
        if (presetIndex == 0) {
            if (aIRBodyAllSettings == null) {
                result = null;
            } else {
                List<G1IRBodySettings> list = aIRBodyAllSettings.getList();
                if (list == null) {
                    result = null;
                } else {
                    result = find(list, new Function1<G1IRBodySettings, Boolean>() {
                        @Override
                        public Boolean invoke(G1IRBodySettings settings) {
                            return generalSettings != null && settings.getInstrumentType() == generalSettings.getAPickInstrumentTypeSel();
                        }
                    });
                }
            }
        } else {
            if (bIRBodyAllSettings == null) {
                result = null;
            } else {
                List<G1IRBodySettings> list = bIRBodyAllSettings.getList();
                if (list == null) {
                    result = null;
                } else {
                    result = find(list, new Function1<G1IRBodySettings, Boolean>() {
                        @Override
                        public Boolean invoke(G1IRBodySettings settings) {
                            return generalSettings != null && settings.getInstrumentType() == generalSettings.getBPickInstrumentTypeSel();
                        }
                    });
                }
            }
        }

        return result;
    }

    public G1PresetWrapper toPresetWrapper() {
        // Starts from an empty content so the BPM below has an object to land in.
        G1PresetContent content = new G1PresetContent(0, null, null, null, null, null, null);
        // 1048575 has the low twenty bits set, one per leading argument, the same default-argument
        // convention as this class's masked constructor.
        G1PresetWrapper toPresetWrapper = new G1PresetWrapper(0, null, null, null, null, false, false, null, null, null, false, null, null, false, false, null, false, 0, false, null, 1048575, null);
        toPresetWrapper.setPresetContent(content);
        // Read back through the getter, and null-checked, so the BPM is set on whatever the
        // wrapper actually holds.
        G1PresetContent presetContent = toPresetWrapper.getPresetContent();
        if (presetContent != null) {
            // Without general settings the BPM becomes 0. This differs from applyWrapper, which
            // falls back to 120 in the reverse direction.
            presetContent.setBpm(generalSettings == null ? 0 : generalSettings.getBpm());
        }
        toPresetWrapper.setPresetName(presetName);
        // Hands this whole object to the wrapper after the name is set, before the preset type is
        // set.
        toPresetWrapper.updatePresetInfo(this);
        toPresetWrapper.setPresetType("DEFAULT");
        return toPresetWrapper;
    }

    public void setBDrumStyleSettings(G1DrumStyleSettings bDrumStyleSettings) {
        this.bDrumStyleSettings = bDrumStyleSettings;
    }

    /**
     * Picks the slot's drum settings and overwrites the style file name, BPM and meter. It does
     * nothing when the pick or those settings are null. The instrument argument plays no part in
     * the choice.
     */
    public void applyDrumPick(int presetIndex, int instrument, DrumPickInfo drumPick) {
        if (drumPick != null) {
            G1DrumStyleSettings drumStyleSettings = presetIndex == 0 ? this.drumStyleSettings : this.bDrumStyleSettings;
            if (drumStyleSettings != null) {
                drumStyleSettings.setDrumBassStyleFileName(drumPick.getResFileName());
                drumStyleSettings.setBpm(drumPick.getBpm());
                // A null or empty time signature counts as "4/4". The limit of -1 keeps trailing
                // empty parts. For example, "6/8" gives ["6","8"], so the numerator is 6 and the
                // denominator 8. A value without a slash leaves one element, and reading meter[1]
                // then throws ArrayIndexOutOfBoundsException. Non-numeric parts throw
                // NumberFormatException.
                String[] meter = (TextUtils.isEmpty(drumPick.getTimeSignature()) ? "4/4" : drumPick.getTimeSignature()).split("/", -1);
                drumStyleSettings.setMeterNumerator(Integer.parseInt(meter[0]));
                drumStyleSettings.setMeterDenominator(Integer.parseInt(meter[1]));
            }
        }
    }

    /**
     * Changes only an existing entry for that instrument in the slot. If findIRBodySettings finds
     * none, the pick is dropped silently.
     */
    public void applyIrPick(int presetIndex, int instrument, IRPickInfo irPick) {
        if (irPick != null) {
            G1IRBodySettings settings = findIRBodySettings(presetIndex, instrument);
            if (settings != null) {
                settings.setIrBodySelFileName(irPick.getResFileName());
                // The device flag is stored as a byte: 1 when the pick is enabled, 0 when it is
                // not.
                settings.setIrBodyEnable(irPick.getEnabled() ? (byte) 1 : (byte) 0);
            }

        }
    }

    /**
     * The plectrum is found by the pick's own instrument type. A null type is looked up as an
     * empty name. If no plectrum of that type exists in the slot, nothing changes.
     */
    public void applyPick(int presetIndex, PickInfo aPick) {
        if (aPick != null) {
            String instrument = aPick.getInstrumentType();
            G1Plectrum pl = findPlectrum(presetIndex, InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrument == null ? "" : instrument));
            if (pl != null) {
                pl.setPickStyleBPM(aPick.getBpm());
                pl.setPickStyleFileName(aPick.getResFileName());
                // Same meter parsing as applyDrumPick: empty defaults to "4/4", and the input is
                // expected as numerator/denominator.
                String[] meter = (TextUtils.isEmpty(aPick.getTimeSignature()) ? "4/4" : aPick.getTimeSignature()).split("/", -1);
                pl.setMeterNumerator(Integer.parseInt(meter[0]));
                pl.setMeterDenominator(Integer.parseInt(meter[1]));
            }
        }
    }

    /**
     * Copies a wrapper's state into this object in place. The name is always replaced, even with
     * null. The BPM goes into the general settings only if they exist. Then slot A and slot B
     * picks, IR bodies and drum styles are applied.
     */
    public void applyWrapper(G1PresetWrapper wrapper) {
        // Logs the wrapper's string form before anything is changed.
        Logger.INSTANCE.log("changeData:" + wrapper);
        this.presetName = wrapper.getPresetName();
        if (this.generalSettings != null) {
            int bpm;
            G1PresetContent pt = wrapper.getPresetContent();
            if (pt != null) {
                bpm = pt.getBpm();
            } else {
                // When the wrapper has no content, the BPM becomes 120.
                bpm = 120;
            }
            this.generalSettings.setBpm(bpm);
        }
        G1PresetContent pt = wrapper.getPresetContent();
        if (pt != null) {

            InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
            PickInfo aPick = pt.getAPick();
            String aInstr = null;
            if (aPick != null) {
                aInstr = aPick.getInstrumentType();
            }
            // Null instrument types become empty names so the index lookup below always gets a
            // string.
            if (aInstr == null) {
                aInstr = "";
            }
            PickInfo bPick = pt.getBPick();
            String bInstr = null;
            if (bPick != null) {
                bInstr = bPick.getInstrumentType();
            }
            if (bInstr == null) {
                bInstr = "";
            }
            // The indices come from the plectrum picks' instruments and are reused for the IR body
            // lookups of the same slot. So an IR pick lands on the entry for the instrument of
            // that slot's plectrum pick.
            int aIndex = instrumentHelper.getInstrumentIndexByName(aInstr);
            int bIndex = instrumentHelper.getInstrumentIndexByName(bInstr);
            // Plectrum picks go first, then IR bodies, then drum styles. Each step writes to
            // different objects, so the order only matters if one of them throws, which leaves the
            // later steps undone.
            this.applyPick(0, pt.getAPick());
            this.applyPick(1, pt.getBPick());
            this.applyIrPick(0, aIndex, pt.getAIrBody());
            this.applyIrPick(1, bIndex, pt.getBIrBody());
            this.applyDrumPick(0, aIndex, pt.getADrumBass());
            this.applyDrumPick(1, bIndex, pt.getBDrumBass());
        }

    }

    /**
     * Removes the first plectrum in the slot with the same instrument type, then appends the new
     * one. The replaced type thus moves to the end. For example, [type 1, type 2] with a new
     * type-1 plectrum becomes [type 2, new]. With no match the new plectrum is simply added. When
     * the slot's list is null nothing is stored.
     */
    public void replacePlectrum(int presetIndex, G1Plectrum newPlectrum) {
        List<G1Plectrum> pls;
        if (presetIndex == 0) {
            pls = aPlectrums;
        } else {
            pls = bPlectrums;
        }
        if (pls != null) {
            // Only the position is found while iterating. The removal happens after the loop ends,
            // so the iterator is never used after the list changes.
            Iterator iter = pls.iterator();
            int index = 0;
            boolean found = false;
            while (iter.hasNext()) {
                G1Plectrum p = (G1Plectrum) iter.next();
                if (p.getInstrumentType() == newPlectrum.getInstrumentType()) {
                    found = true;
                    break;
                }
                index++;
            }
            if (!found) {
                index = -1;
            }
            if (index >= 0) {
                // index is an int, so this calls List.remove(int) and drops the element at that
                // position. The list must be mutable, or the call throws
                // UnsupportedOperationException.
                pls.remove(index);
            }
        }
        if (pls != null) {
            pls.add(newPlectrum);
        }
    }


    public String toString() {
        return "G1PresetInfo(generalSettings=" + generalSettings + ", eqList=" + eqList + ", aPlectrums=" + aPlectrums + ", bPlectrums=" + bPlectrums + ", drumStyleSettings=" + drumStyleSettings + ", bDrumStyleSettings=" + bDrumStyleSettings + ", aIRBodyAllSettings=" + aIRBodyAllSettings + ", bIRBodyAllSettings=" + bIRBodyAllSettings + ", presetName=" + presetName + ", content=" + content + ')';
    }

    /**
     * Writes a 1 or 0 presence flag before each nullable nested object or list, and a size before
     * list elements. This order must match CREATOR exactly. Adding, removing or reordering a field
     * here without the same change there shifts every later read.
     */
    public void writeToParcel(Parcel out, int flags) {
        if (generalSettings == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            generalSettings.writeToParcel(out, flags);
        }
        if (eqList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(eqList.size());
            Iterator it = eqList.iterator();
            while (it.hasNext()) {
                G1EQ eq = (G1EQ) it.next();
                eq.writeToParcel(out, flags);
            }
        }
        if (aPlectrums == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(aPlectrums.size());
            Iterator it = aPlectrums.iterator();
            while (it.hasNext()) {
                G1Plectrum pl = (G1Plectrum) it.next();
                pl.writeToParcel(out, flags);
            }
        }
        if (bPlectrums == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(bPlectrums.size());
            Iterator it = bPlectrums.iterator();
            while (it.hasNext()) {
                G1Plectrum pl = (G1Plectrum) it.next();
                pl.writeToParcel(out, flags);
            }
        }

        // These two use writeParcelable, which records the class name and handles null. That is
        // why they have no explicit flag, unlike the fields around them.
        out.writeParcelable(drumStyleSettings, flags);
        out.writeParcelable(bDrumStyleSettings, flags);
        if (aIRBodyAllSettings == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            aIRBodyAllSettings.writeToParcel(out, flags);
        }
        if (bIRBodyAllSettings == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            bIRBodyAllSettings.writeToParcel(out, flags);
        }
        // Name and content go last as plain nullable strings, matching the last two reads in
        // CREATOR.
        out.writeString(presetName);
        out.writeString(content);
    }
}
