/*
 * Holds one preset as an Android Parcelable: its identity, flags for a list screen, IR body and EQ
 * settings, and a G1PresetContent with two pick slots, two drum slots and two IR body slots.
 * getPresetSimpleInfo reads that content into a flat G1PresetSimpleInfo, turning instrument names
 * into indexes and "numerator/denominator" strings into numbers. The two updatePresetInfo
 * overloads go the other way: they change presetContent in place from a G1PresetInfo or an
 * FKStyleSettings, first creating the content and any empty slot. writeToParcel and
 * Creator.createFromParcel must handle the fields in one shared order, with a 0/1 flag written
 * before each object that may be null.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garlavio.flowkey.data.FKChordStyle;
import com.garlavio.flowkey.data.FKStyleSettings;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1IRBodyAllSettings;
import com.garlavio.g1.data.G1IRBodySettings;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1PresetSimpleInfo;

import chord.theory.InstrumentHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

import qw.MusicKeys;


/**
 * Two instances are equal when they share presetId and presetContent, so the other fields do not
 * affect equality.
 */
public final class G1PresetWrapper implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android uses this field to rebuild instances from a Parcel; it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<G1PresetWrapper> CREATOR = new G1PresetWrapper.Creator();

    private int presetId;
    /**
     * isOfficial compares this value to the literal "OFFICIAL"; any other value, including null,
     * counts as not official.
     */
    private String presetType;
    private String presetName;
    private String coverUrl;
    /**
     * May be null. getPresetSimpleInfo then returns default values, changeBPM does nothing, and
     * both updatePresetInfo overloads create the content before filling it.
     */
    private G1PresetContent presetContent;
    private String preview;
    private boolean eqEnable;
    private String originalMidiFileName;
    private boolean isChecked;
    private boolean isHeader;
    /**
     * Neither updatePresetInfo overload assigns this field, even the one that takes a
     * G1PresetInfo. It changes only through the constructor, setPresetInfo or a parcel.
     */
    private G1PresetInfo presetInfo;
    private String irBodySelFileName;
    private String bIrBodySelFileName;
    private boolean irBodyEnable;
    private boolean bIrBodyEnable;
    private String irBodyInstrumentType;
    private boolean isSave2Song;
    /**
     * A plain int with no meaning enforced here; it defaults to 0 and is copied through the parcel
     * unchanged.
     */
    private int playState;
    private boolean isDefault;
    /**
     * Set by setFkStyle and by the FKStyleSettings overload of updatePresetInfo, which also copies
     * its values into presetContent.
     */
    private FKStyleSettings fkStyle;

    public final int getPresetId() {
        return this.presetId;
    }

    public final String getPresetType() {
        return this.presetType;
    }

    public final String getPresetName() {
        return this.presetName;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final G1PresetContent getPresetContent() {
        return this.presetContent;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final void setPreview(String preview) {
        this.preview = preview;
    }

    public final boolean getEqEnable() {
        return this.eqEnable;
    }

    public final void setEqEnable(boolean eqEnable) {
        this.eqEnable = eqEnable;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isHeader() {
        return this.isHeader;
    }

    public final void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public final G1PresetInfo getPresetInfo() {
        return this.presetInfo;
    }

    public final String getIrBodySelFileName() {
        return this.irBodySelFileName;
    }

    public final String getBIrBodySelFileName() {
        return this.bIrBodySelFileName;
    }

    public final boolean getBIrBodyEnable() {
        return this.bIrBodyEnable;
    }

    public final String getOriginalMidiFileName() {
        return this.originalMidiFileName;
    }

    public final String getIrBodyInstrumentType() {
        return this.irBodyInstrumentType;
    }

    public final void setIrBodyInstrumentType(String irBodyInstrumentType) {
        this.irBodyInstrumentType = irBodyInstrumentType;
    }

    public final boolean getIrBodyEnable() {
        return this.irBodyEnable;
    }

    public final void setIrBodyEnable(boolean irBodyEnable) {
        this.irBodyEnable = irBodyEnable;
    }

    public final void setFkStyle(FKStyleSettings fkStyle) {
        this.fkStyle = fkStyle;
    }

    public final FKStyleSettings getFkStyle() {
        return this.fkStyle;
    }

    public final boolean isSave2Song() {
        return this.isSave2Song;
    }

    public final int getPlayState() {
        return this.playState;
    }

    public final void setPlayState(int playState) {
        this.playState = playState;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isOfficial() {
        // Intrinsics.areEqual accepts null on either side, so a null presetType returns false.
        return Intrinsics.areEqual(this.presetType, "OFFICIAL");
    }

    public G1PresetWrapper() {
        // Mask 1048575 is 0xFFFFF, the low twenty bits all set. Every parameter therefore takes
        // its default (0, null or false), and the placeholder arguments passed here are ignored.
        this(0, null, null, null, null, false, false, null, null, null, false, null, null, false, false, null, false, 0, false, null, 1048575, null);
    }

    /**
     * The parameter order differs from the field declaration order but matches the order of
     * writeToParcel and createFromParcel. Keep all three in step when adding or moving a field.
     */
    public G1PresetWrapper(int presetId, String presetType, String presetName, String coverUrl, G1PresetContent presetContent, boolean isChecked, boolean isHeader, G1PresetInfo presetInfo, String irBodySelFileName, String bIrBodySelFileName, boolean bIrBodyEnable, String originalMidiFileName, String preview, boolean irBodyEnable, boolean eqEnable, String irBodyInstrumentType, boolean isSave2Song, int playState, boolean isDefault, FKStyleSettings fkStyle) {
        this.presetId = presetId;
        this.presetType = presetType;
        this.presetName = presetName;
        this.coverUrl = coverUrl;
        this.presetContent = presetContent;
        this.isChecked = isChecked;
        this.isHeader = isHeader;
        this.presetInfo = presetInfo;
        this.irBodySelFileName = irBodySelFileName;
        this.bIrBodySelFileName = bIrBodySelFileName;
        this.bIrBodyEnable = bIrBodyEnable;
        this.originalMidiFileName = originalMidiFileName;
        this.preview = preview;
        this.irBodyEnable = irBodyEnable;
        this.eqEnable = eqEnable;
        this.irBodyInstrumentType = irBodyInstrumentType;
        this.isSave2Song = isSave2Song;
        this.playState = playState;
        this.isDefault = isDefault;
        this.fkStyle = fkStyle;
    }

    // Default-argument constructor: each set bit of mask replaces the matching parameter with its default.
    public G1PresetWrapper(int presetId, String presetType, String presetName, String coverUrl, G1PresetContent presetContent, boolean isChecked, boolean isHeader, G1PresetInfo presetInfo, String irBodySelFileName, String bIrBodySelFileName, boolean bIrBodyEnable, String originalMidiFileName, String preview, boolean irBodyEnable, boolean eqEnable, String irBodyInstrumentType, boolean isSave2Song, int playState, boolean isDefault, FKStyleSettings fkStyle, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask refers to the n-th parameter, counting from zero. For example, mask 0x1002
        // sets bits 1 and 12, so presetType and preview become null and every other argument is
        // kept.
        this((mask & 1) != 0 ? 0 : presetId,
                (mask & 2) != 0 ? null : presetType,
                (mask & 4) != 0 ? null : presetName,
                (mask & 8) != 0 ? null : coverUrl,
                (mask & 0x10) != 0 ? null : presetContent,
                (mask & 0x20) != 0 ? false : isChecked,
                (mask & 0x40) != 0 ? false : isHeader,
                (mask & 0x80) != 0 ? null : presetInfo,
                (mask & 0x100) != 0 ? null : irBodySelFileName,
                (mask & 0x200) != 0 ? null : bIrBodySelFileName,
                (mask & 0x400) != 0 ? false : bIrBodyEnable,
                (mask & 0x800) != 0 ? null : originalMidiFileName,
                (mask & 0x1000) != 0 ? null : preview,
                (mask & 0x2000) != 0 ? false : irBodyEnable,
                (mask & 0x4000) != 0 ? false : eqEnable,
                (mask & 0x8000) != 0 ? null : irBodyInstrumentType,
                (mask & 0x10000) != 0 ? false : isSave2Song,
                (mask & 0x20000) != 0 ? 0 : playState,
                (mask & 0x40000) != 0 ? false : isDefault,
                (mask & 0x80000) != 0 ? null : fkStyle);
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public final void setPresetType(String presetType) {
        this.presetType = presetType;
    }

    public final void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public final void setPresetContent(G1PresetContent presetContent) {
        this.presetContent = presetContent;
    }

    public final void setPresetInfo(G1PresetInfo presetInfo) {
        this.presetInfo = presetInfo;
    }

    public final void setIrBodySelFileName(String irBodySelFileName) {
        this.irBodySelFileName = irBodySelFileName;
    }

    public final void setBIrBodySelFileName(String bIrBodySelFileName) {
        this.bIrBodySelFileName = bIrBodySelFileName;
    }

    public final void setBIrBodyEnable(boolean bIrBodyEnable) {
        this.bIrBodyEnable = bIrBodyEnable;
    }

    public final void setOriginalMidiFileName(String originalMidiFileName) {
        this.originalMidiFileName = originalMidiFileName;
    }

    public final void setSave2Song(boolean isSave2Song) {
        this.isSave2Song = isSave2Song;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof G1PresetWrapper) {
            G1PresetWrapper g1PresetWrapper = (G1PresetWrapper) object;
            // Equal presetId and equal presetContent (null equals null) give true. Any other case
            // falls through to Object.equals, which is true only for the same instance.
            if (this.presetId == g1PresetWrapper.presetId && Intrinsics.areEqual(this.presetContent, g1PresetWrapper.presetContent)) {
                return true;
            }
        }
        return super.equals(object);
    }

    // Time signatures are stored as "numerator/denominator"; missing parts fall back to 4.
    public final G1PresetSimpleInfo getPresetSimpleInfo() {
        // Starts from a default-filled info. Each of the six slot blocks below runs only when
        // presetContent and that slot are present, so a missing slot leaves its fields at the
        // constructor defaults.
        G1PresetSimpleInfo info = new G1PresetSimpleInfo(0, 0, 0, 0, 0, null, 0, 0, 0, 0, null, 0, 0, 0, null, 0, 0, 0, null, 0, null, 0, null, 8388607, null);
        G1PresetContent content = this.presetContent;
        // The overall tempo falls back to 120 when there is no content.
        info.setBpm(content != null ? content.getBpm() : 120);
        G1PresetContent content1 = this.presetContent;
        // Declared at method level but used only for the B drum slot. It starts at 4 so that a
        // missing or null part gives the same 4 that the other blocks assign in their else
        // branches.
        int bDrumDenominator = 4;
        if (content1 != null) {
            PickInfo aPick = content1.getAPick();
            if (aPick != null) {
                String instrumentType = aPick.getInstrumentType();
                // A null instrument name becomes "" before the lookup, because the instrument
                // index is resolved by name.
                info.setAInstrumentType(InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType == null ? "" : instrumentType));
                info.setAPickStyleBPM(aPick.getBpm());
                String timeSignature = aPick.getTimeSignature();
                List<String> parts;
                String part;
                int numerator;
                // Splits on "/" with no limit, then takes the first part: "3/4" gives ["3","4"]
                // and numerator 3. The string is expected to hold a slash-separated pair of
                // integers, the form that updatePresetInfo writes.
                if (timeSignature != null
                        && (parts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0)) != null
                        && (part = parts.get(0)) != null) {
                    numerator = Integer.parseInt(part);
                } else {
                    numerator = 4;
                }
                info.setAPickStyleNumerator(numerator);
                // The signature is split again for the denominator, taking element 1: "6/8" gives
                // 8. A string without a slash has only element 0, so this step needs the slash to
                // be present.
                String timeSignature1 = aPick.getTimeSignature();
                List<String> parts1;
                String part1;
                int denominator;
                if (timeSignature1 != null
                        && (parts1 = StringsKt.split(timeSignature1, new String[]{"/"}, false, 0)) != null
                        && (part1 = parts1.get(1)) != null) {
                    denominator = Integer.parseInt(part1);
                } else {
                    denominator = 4;
                }
                info.setAPickStyleDenominator(denominator);
                // The style file name is copied as stored; it may be null if the slot was created
                // empty.
                info.setAStyleFileName(aPick.getResFileName());
            }
        }
        G1PresetContent content2 = this.presetContent;
        if (content2 != null) {
            // Mirrors the A pick block for the B pick, filling the B-prefixed fields of the info.
            PickInfo bPick = content2.getBPick();
            if (bPick != null) {
                String instrumentType = bPick.getInstrumentType();
                info.setBInstrumentType(InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType != null ? instrumentType : ""));
                info.setBPickStyleBPM(bPick.getBpm());
                String timeSignature = bPick.getTimeSignature();
                List<String> parts;
                String part;
                int numerator;
                if (timeSignature != null
                        && (parts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0)) != null
                        && (part = parts.get(0)) != null) {
                    numerator = Integer.parseInt(part);
                } else {
                    numerator = 4;
                }
                info.setBPickStyleNumerator(numerator);
                String timeSignature1 = bPick.getTimeSignature();
                List<String> parts1;
                String part1;
                int denominator;
                if (timeSignature1 != null
                        && (parts1 = StringsKt.split(timeSignature1, new String[]{"/"}, false, 0)) != null
                        && (part1 = parts1.get(1)) != null) {
                    denominator = Integer.parseInt(part1);
                } else {
                    denominator = 4;
                }
                info.setBPickStyleDenominator(denominator);
                info.setBStyleFileName(bPick.getResFileName());
            }
        }
        G1PresetContent content3 = this.presetContent;
        if (content3 != null) {
            // Drum slots have no instrument type, so only tempo, meter and file name are copied.
            DrumPickInfo aDrumBass = content3.getADrumBass();
            if (aDrumBass != null) {
                info.setADrumBassStyleBPM(aDrumBass.getBpm());
                String timeSignature = aDrumBass.getTimeSignature();
                List<String> parts;
                String part;
                int numerator;
                if (timeSignature != null
                        && (parts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0)) != null
                        && (part = parts.get(0)) != null) {
                    numerator = Integer.parseInt(part);
                } else {
                    numerator = 4;
                }
                // Same numerator parse as the pick slots: "7/8" sets ADrumNumerator to 7.
                info.setADrumNumerator(numerator);
                String timeSignature1 = aDrumBass.getTimeSignature();
                List<String> parts1;
                String part1;
                int denominator;
                if (timeSignature1 != null
                        && (parts1 = StringsKt.split(timeSignature1, new String[]{"/"}, false, 0)) != null
                        && (part1 = parts1.get(1)) != null) {
                    denominator = Integer.parseInt(part1);
                } else {
                    denominator = 4;
                }
                info.setADrumDenominator(denominator);
                info.setADrumBassFileName(aDrumBass.getResFileName());
            }
        }
        G1PresetContent content4 = this.presetContent;
        if (content4 != null) {
            DrumPickInfo bDrumBass = content4.getBDrumBass();
            if (bDrumBass != null) {
                info.setBDrumBassStyleBPM(bDrumBass.getBpm());
                String timeSignature = bDrumBass.getTimeSignature();
                List<String> parts;
                String part;
                int numerator;
                if (timeSignature != null
                        && (parts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0)) != null
                        && (part = parts.get(0)) != null) {
                    numerator = Integer.parseInt(part);
                } else {
                    numerator = 4;
                }
                info.setBDrumNumerator(numerator);
                String timeSignature1 = bDrumBass.getTimeSignature();
                // Same denominator parse as the other slots, written as nested checks that
                // overwrite the preset 4 only when a part is found: "12/8" gives 8.
                if (timeSignature1 != null) {
                    List<String> parts1 = StringsKt.split(timeSignature1, new String[]{"/"}, false, 0);
                    if (parts1 != null) {
                        String part1 = parts1.get(1);
                        if (part1 != null) {
                            bDrumDenominator = Integer.parseInt(part1);
                        }
                    }
                }
                info.setBDrumDenominator(bDrumDenominator);
                info.setBDrumBassFileName(bDrumBass.getResFileName());
            }
        }
        G1PresetContent content5 = this.presetContent;
        if (content5 != null) {
            IRPickInfo aIrBody = content5.getAIrBody();
            if (aIrBody != null) {
                // The info stores IR body switches as ints, so true becomes 1 and false becomes 0.
                info.setAIrBodyEnable(aIrBody.getEnabled() ? 1 : 0);
                info.setAIrBodyFileName(aIrBody.getResFileName());
            }
        }
        G1PresetContent content6 = this.presetContent;
        if (content6 != null) {
            IRPickInfo bIrBody = content6.getBIrBody();
            if (bIrBody != null) {
                // The B IR body is copied the same way as the A IR body; neither IR block changes
                // the pick or drum fields.
                info.setBIrBodyEnable(bIrBody.getEnabled() ? 1 : 0);
                info.setBIrBodyFileName(bIrBody.getResFileName());
            }
        }
        // The result is a new object on every call; changing it does not affect presetContent.
        return info;
    }

    /**
     * A null argument does nothing. Otherwise the name, the overall tempo and all six slots are
     * brought in line with the device-side preset. A slot whose source data is absent keeps its
     * previous values, except the IR file name, which is reset.
     */
    public final void updatePresetInfo(G1PresetInfo g1PresetInfo) {
        if (g1PresetInfo != null) {
            // TextUtils.isEmpty treats null and "" alike, so an empty incoming name never
            // overwrites the current one.
            if (!TextUtils.isEmpty(g1PresetInfo.getPresetName())) {
                this.presetName = g1PresetInfo.getPresetName();
            }
            G1PresetContent content = this.presetContent;
            if (content != null) {
                G1PresetGeneralSettings generalSettings = g1PresetInfo.getGeneralSettings();
                // Runs only for existing content. The null case is handled just below, where the
                // same tempo (or 120) goes into a new G1PresetContent.
                content.setBpm(generalSettings != null ? generalSettings.getBpm() : 120);
            }
            if (this.presetContent == null) {
                G1PresetGeneralSettings generalSettings = g1PresetInfo.getGeneralSettings();
                this.presetContent = new G1PresetContent(generalSettings != null ? generalSettings.getBpm() : 120, null, null, null, null, null, null);
            }
            if (this.presetContent.getAPick() == null) {
                // Each slot is created empty before it is filled, so the later null checks on the
                // getters pass for every slot.
                this.presetContent.setAPick(new PickInfo(null, null, 0, null, 15, null));
            }
            PickInfo aPick = this.presetContent.getAPick();
            if (aPick != null) {
                // Index 0 selects the plectrum for the A pick and index 1 selects it for the B
                // pick. If none is found, the slot keeps its earlier values.
                G1Plectrum g1Plectrum = g1PresetInfo.findPlectrumByGeneral(0);
                if (g1Plectrum != null) {
                    aPick.setResFileName(g1Plectrum.getPickStyleFileName());
                    aPick.setBpm(g1Plectrum.getPickStyleBPM());
                    // The instrument is stored by name; getPresetSimpleInfo and the IR body lookup
                    // below turn it back into an index with getInstrumentIndexByName.
                    aPick.setInstrumentType(InstrumentHelper.INSTANCE.getInstrumentName(g1Plectrum.getInstrumentType()));
                    // Builds the string that getPresetSimpleInfo parses, for example numerator 3
                    // and denominator 4 give "3/4".
                    aPick.setTimeSignature(g1Plectrum.getMeterNumerator() + "/" + g1Plectrum.getMeterDenominator());
                }
            }
            if (this.presetContent.getBPick() == null) {
                this.presetContent.setBPick(new PickInfo(null, null, 0, null, 15, null));
            }
            PickInfo bPick = this.presetContent.getBPick();
            if (bPick != null) {
                G1Plectrum g1Plectrum = g1PresetInfo.findPlectrumByGeneral(1);
                if (g1Plectrum != null) {
                    bPick.setResFileName(g1Plectrum.getPickStyleFileName());
                    bPick.setBpm(g1Plectrum.getPickStyleBPM());
                    bPick.setInstrumentType(InstrumentHelper.INSTANCE.getInstrumentName(g1Plectrum.getInstrumentType()));
                    bPick.setTimeSignature(g1Plectrum.getMeterNumerator() + "/" + g1Plectrum.getMeterDenominator());
                }
            }
            if (this.presetContent.getADrumBass() == null) {
                this.presetContent.setADrumBass(new DrumPickInfo(null, 0, null, 7, null));
            }
            // With no drum settings the A drum slot exists but keeps its earlier file, tempo and
            // meter.
            G1DrumStyleSettings g1DrumStyleSettings = g1PresetInfo.getDrumStyleSettings();
            if (g1DrumStyleSettings != null) {
                DrumPickInfo aDrumBass = this.presetContent.getADrumBass();
                if (aDrumBass != null) {
                    aDrumBass.setResFileName(g1DrumStyleSettings.getDrumBassStyleFileName());
                }
                DrumPickInfo aDrumBass1 = this.presetContent.getADrumBass();
                if (aDrumBass1 != null) {
                    aDrumBass1.setBpm(g1DrumStyleSettings.getBpm());
                }
                DrumPickInfo aDrumBass2 = this.presetContent.getADrumBass();
                if (aDrumBass2 != null) {
                    aDrumBass2.setTimeSignature(g1DrumStyleSettings.getMeterNumerator() + "/" + g1DrumStyleSettings.getMeterDenominator());
                }
            }
            if (this.presetContent.getBDrumBass() == null) {
                this.presetContent.setBDrumBass(new DrumPickInfo(null, 0, null, 7, null));
            }
            // The B drum slot reads getBDrumStyleSettings, not the general drum settings used for
            // A.
            G1DrumStyleSettings bDrumStyleSettings = g1PresetInfo.getBDrumStyleSettings();
            if (bDrumStyleSettings != null) {
                DrumPickInfo bDrumBass = this.presetContent.getBDrumBass();
                if (bDrumBass != null) {
                    bDrumBass.setResFileName(bDrumStyleSettings.getDrumBassStyleFileName());
                }
                DrumPickInfo bDrumBass1 = this.presetContent.getBDrumBass();
                if (bDrumBass1 != null) {
                    bDrumBass1.setBpm(bDrumStyleSettings.getBpm());
                }
                DrumPickInfo bDrumBass2 = this.presetContent.getBDrumBass();
                if (bDrumBass2 != null) {
                    bDrumBass2.setTimeSignature(bDrumStyleSettings.getMeterNumerator() + "/" + bDrumStyleSettings.getMeterDenominator());
                }
            }
            if (this.presetContent.getAIrBody() == null) {
                this.presetContent.setAIrBody(new IRPickInfo(false, null, 3, null));
            }
            // This block must run after the A pick update above, because it resolves the
            // instrument from the pick's new instrument name. Reordering would match the IR body
            // against a stale instrument.
            G1IRBodyAllSettings aIrBodyAllSettings = g1PresetInfo.getAIRBodyAllSettings();
            if (aIrBodyAllSettings != null) {
                G1PresetContent content1 = this.presetContent;
                PickInfo aPick1;
                String instrumentType;
                if (content1 == null || (aPick1 = content1.getAPick()) == null
                        || (instrumentType = aPick1.getInstrumentType()) == null) {
                    instrumentType = "";
                }
                int instrumentIndex = InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType);
                IRPickInfo aIrBody = this.presetContent.getAIrBody();
                if (aIrBody != null) {
                    String resFileName = null;
                    List<G1IRBodySettings> list = aIrBodyAllSettings.getList();
                    if (list != null) {
                        G1IRBodySettings match = null;
                        // Takes the first entry whose instrumentType equals the pick's instrument
                        // index. When the list is null or nothing matches, resFileName stays null
                        // and clears any earlier file name.
                        for (G1IRBodySettings item : list) {
                            if (instrumentIndex == item.getInstrumentType()) {
                                match = item;
                                break;
                            }
                        }
                        if (match != null) {
                            resFileName = match.getIrBodySelFileName();
                        }
                    }
                    aIrBody.setResFileName(resFileName);
                }
                IRPickInfo aIrBody1 = this.presetContent.getAIrBody();
                if (aIrBody1 != null) {
                    G1PresetGeneralSettings generalSettings;
                    // The body is enabled only when the instrument is a default instrument and the
                    // general settings report aIrBodyEnable == 1. Missing general settings give
                    // false.
                    boolean enabled = InstrumentHelper.INSTANCE.isDefaultInstrument(instrumentIndex)
                            && (generalSettings = g1PresetInfo.getGeneralSettings()) != null
                            && generalSettings.getAIrBodyEnable() == 1;
                    aIrBody1.setEnabled(enabled);
                }
            }
            if (this.presetContent.getBIrBody() == null) {
                this.presetContent.setBIrBody(new IRPickInfo(false, null, 3, null));
            }
            // Mirrors the A IR body logic with the B pick's instrument and the general setting
            // bIrBodyEnable. Here, too, the B pick must be updated first.
            G1IRBodyAllSettings bIrBodyAllSettings = g1PresetInfo.getBIRBodyAllSettings();
            if (bIrBodyAllSettings != null) {
                String instrumentType = "";
                G1PresetContent content2 = this.presetContent;
                if (content2 != null) {
                    PickInfo bPick1 = content2.getBPick();
                    // The instrument name stays "" unless the B pick has one, so the lookup below
                    // always receives a non-null name.
                    if (bPick1 != null && bPick1.getInstrumentType() != null) {
                        instrumentType = bPick1.getInstrumentType();
                    }
                }
                int instrumentIndex = InstrumentHelper.INSTANCE.getInstrumentIndexByName(instrumentType);
                IRPickInfo bIrBody = this.presetContent.getBIrBody();
                if (bIrBody != null) {
                    String resFileName = null;
                    List<G1IRBodySettings> list = bIrBodyAllSettings.getList();
                    if (list != null) {
                        G1IRBodySettings match = null;
                        for (G1IRBodySettings item : list) {
                            if (instrumentIndex == item.getInstrumentType()) {
                                match = item;
                                break;
                            }
                        }
                        if (match != null) {
                            resFileName = match.getIrBodySelFileName();
                        }
                    }
                    bIrBody.setResFileName(resFileName);
                }
                IRPickInfo bIrBody1 = this.presetContent.getBIrBody();
                if (bIrBody1 != null) {
                    boolean enabled = false;
                    // Same rule as the A side: a non-default instrument forces the B IR body off,
                    // whatever the general setting says.
                    if (InstrumentHelper.INSTANCE.isDefaultInstrument(instrumentIndex)) {
                        G1PresetGeneralSettings generalSettings = g1PresetInfo.getGeneralSettings();
                        if (generalSettings != null && generalSettings.getBIrBodyEnable() == 1) {
                            enabled = true;
                        }
                    }
                    bIrBody1.setEnabled(enabled);
                }
            }
        }
    }

    /**
     * A null argument does nothing. Otherwise sets the overall tempo, stores the style, and fills
     * both pick slots and both drum slots. The IR body slots are left untouched, and pick tempos
     * are not changed here.
     */
    public final void updatePresetInfo(FKStyleSettings fkStyle) {
        if (fkStyle != null) {
            G1PresetContent content = this.presetContent;
            if (content != null) {
                content.setBpm(fkStyle.getBpm());
            }
            // Stored even though its values are also copied below, so getFkStyle returns the exact
            // object passed in.
            this.fkStyle = fkStyle;
            if (this.presetContent == null) {
                this.presetContent = new G1PresetContent(fkStyle.getBpm(), null, null, null, null, null, null);
            }
            if (this.presetContent.getAPick() == null) {
                this.presetContent.setAPick(new PickInfo(null, null, 0, null, 15, null));
            }
            PickInfo aPick = this.presetContent.getAPick();
            if (aPick != null) {
                FKChordStyle style = fkStyle.getAChordStyle();
                // A missing chord style clears the pick's file name to null rather than keeping
                // the old one.
                aPick.setResFileName(style != null ? style.getPickStyleFileName() : null);
                FKChordStyle style1 = fkStyle.getAChordStyle();
                // With no chord style, instrument index 0 is turned into a name, so the pick
                // always gets whatever name index 0 maps to.
                aPick.setInstrumentType(InstrumentHelper.INSTANCE.getInstrumentName(style1 != null ? style1.getInstrumentType() : 0));
                FKChordStyle style2 = fkStyle.getAChordStyle();
                Integer numerator = style2 != null ? Integer.valueOf(style2.getStyleBeatsPerMeasure()) : null;
                FKChordStyle style3 = fkStyle.getAChordStyle();
                Integer denominator = style3 != null ? Integer.valueOf(style3.getStyleBeatUnit()) : null;
                // The meter is written only when both parts exist: 6 beats per measure with beat
                // unit 8 gives "6/8". Otherwise the time signature becomes null, and
                // getPresetSimpleInfo then falls back to 4/4.
                aPick.setTimeSignature(numerator != null && denominator != null ? numerator + "/" + denominator : null);
            }
            if (this.presetContent.getBPick() == null) {
                this.presetContent.setBPick(new PickInfo(null, null, 0, null, 15, null));
            }
            PickInfo bPick = this.presetContent.getBPick();
            if (bPick != null) {
                FKChordStyle style = fkStyle.getBChordStyle();
                // The B pick follows the same rules from getBChordStyle, including clearing values
                // when that style is absent.
                bPick.setResFileName(style != null ? style.getPickStyleFileName() : null);
                FKChordStyle style1 = fkStyle.getBChordStyle();
                bPick.setInstrumentType(InstrumentHelper.INSTANCE.getInstrumentName(style1 != null ? style1.getInstrumentType() : 0));
                FKChordStyle style2 = fkStyle.getBChordStyle();
                Integer numerator = style2 != null ? Integer.valueOf(style2.getStyleBeatsPerMeasure()) : null;
                FKChordStyle style3 = fkStyle.getBChordStyle();
                Integer denominator = style3 != null ? Integer.valueOf(style3.getStyleBeatUnit()) : null;
                bPick.setTimeSignature(numerator != null && denominator != null ? numerator + "/" + denominator : null);
            }
            if (this.presetContent.getADrumBass() == null) {
                this.presetContent.setADrumBass(new DrumPickInfo(null, 0, null, 7, null));
            }
            // The drum slots update only when a drum style is present. Unlike the pick slots, they
            // keep their earlier values otherwise.
            G1DrumStyleSettings aDrumStyleSettings = fkStyle.getDrumStyle();
            if (aDrumStyleSettings != null) {
                DrumPickInfo aDrumBass = this.presetContent.getADrumBass();
                if (aDrumBass != null) {
                    aDrumBass.setResFileName(aDrumStyleSettings.getDrumBassStyleFileName());
                }
                DrumPickInfo aDrumBass1 = this.presetContent.getADrumBass();
                if (aDrumBass1 != null) {
                    aDrumBass1.setBpm(aDrumStyleSettings.getBpm());
                }
                DrumPickInfo aDrumBass2 = this.presetContent.getADrumBass();
                if (aDrumBass2 != null) {
                    aDrumBass2.setTimeSignature(aDrumStyleSettings.getMeterNumerator() + "/" + aDrumStyleSettings.getMeterDenominator());
                }
            }
            if (this.presetContent.getBDrumBass() == null) {
                this.presetContent.setBDrumBass(new DrumPickInfo(null, 0, null, 7, null));
            }
            // The B drum slot reads getBDrumStyle and fills file name, tempo and meter as for A.
            G1DrumStyleSettings bDrumStyleSettings = fkStyle.getBDrumStyle();
            if (bDrumStyleSettings != null) {
                DrumPickInfo bDrumBass = this.presetContent.getBDrumBass();
                if (bDrumBass != null) {
                    bDrumBass.setResFileName(bDrumStyleSettings.getDrumBassStyleFileName());
                }
                DrumPickInfo bDrumBass1 = this.presetContent.getBDrumBass();
                if (bDrumBass1 != null) {
                    bDrumBass1.setBpm(bDrumStyleSettings.getBpm());
                }
                DrumPickInfo bDrumBass2 = this.presetContent.getBDrumBass();
                if (bDrumBass2 != null) {
                    bDrumBass2.setTimeSignature(bDrumStyleSettings.getMeterNumerator() + "/" + bDrumStyleSettings.getMeterDenominator());
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here defines the wire format; createFromParcel reads the same sequence,
        // so a field added or moved on one side must change on the other too.
        parcel.writeInt(this.presetId);
        parcel.writeString(this.presetType);
        parcel.writeString(this.presetName);
        parcel.writeString(this.coverUrl);
        G1PresetContent g1PresetContent = this.presetContent;
        // A 0 marks a null object; a 1 is followed by the object's own parcel data.
        if (g1PresetContent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            g1PresetContent.writeToParcel(parcel, flags);
        }
        // Booleans are written as ints 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(this.isChecked ? 1 : 0);
        parcel.writeInt(this.isHeader ? 1 : 0);
        G1PresetInfo g1PresetInfo = this.presetInfo;
        if (g1PresetInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            g1PresetInfo.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.irBodySelFileName);
        parcel.writeString(this.bIrBodySelFileName);
        parcel.writeInt(this.bIrBodyEnable ? 1 : 0);
        parcel.writeString(this.originalMidiFileName);
        parcel.writeString(this.preview);
        parcel.writeInt(this.irBodyEnable ? 1 : 0);
        parcel.writeInt(this.eqEnable ? 1 : 0);
        parcel.writeString(this.irBodyInstrumentType);
        parcel.writeInt(this.isSave2Song ? 1 : 0);
        parcel.writeInt(this.playState);
        parcel.writeInt(this.isDefault ? 1 : 0);
        // Written last. An older parcel ending before this flag cannot be read by the current
        // reader.
        FKStyleSettings fKStyleSettings = this.fkStyle;
        if (fKStyleSettings == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fKStyleSettings.writeToParcel(parcel, flags);
        }
    }

    public final void changeBPM(int bpm) {
        G1PresetContent g1PresetContent = this.presetContent;
        // Without content there is nowhere to store a tempo, so the call is ignored. Only the
        // overall tempo changes; slot tempos stay as they are.
        if (g1PresetContent == null) return;
        g1PresetContent.setBpm(bpm);
    }

    public final void changeTemperament(int temperament, String name) {
    }

    @MusicKeys
    public static void getPresetInfo$annotations() {
    }

    @MusicKeys
    public static void getIrBodySelFileName$annotations() {
    }

    @MusicKeys
    public static void getOriginalMidiFileName$annotations() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, then passes them to the full
     * constructor, whose parameter order matches.
     */
    public static final class Creator implements Parcelable.Creator<G1PresetWrapper> {
        @Override
        public final G1PresetWrapper createFromParcel(Parcel parcel) {
            int presetId = parcel.readInt();
            String presetType = parcel.readString();
            String presetName = parcel.readString();
            String coverUrl = parcel.readString();
            // The int flag comes first: 0 means the writer had null, and otherwise the nested
            // CREATOR reads the object that follows.
            G1PresetContent presetContent = parcel.readInt() == 0 ? null : G1PresetContent.CREATOR.createFromParcel(parcel);
            boolean isChecked = parcel.readInt() != 0;
            boolean isHeader = parcel.readInt() != 0;
            G1PresetInfo presetInfo = parcel.readInt() == 0 ? null : G1PresetInfo.CREATOR.createFromParcel(parcel);
            String irBodySelFileName = parcel.readString();
            String bIrBodySelFileName = parcel.readString();
            boolean bIrBodyEnable = parcel.readInt() != 0;
            String originalMidiFileName = parcel.readString();
            String preview = parcel.readString();
            boolean irBodyEnable = parcel.readInt() != 0;
            boolean eqEnable = parcel.readInt() != 0;
            String irBodyInstrumentType = parcel.readString();
            boolean isSave2Song = parcel.readInt() != 0;
            int playState = parcel.readInt();
            boolean isDefault = parcel.readInt() != 0;
            // Same flag rule as above with the test reversed: non-zero reads the style, zero gives
            // null.
            FKStyleSettings fkStyle = parcel.readInt() != 0 ? FKStyleSettings.CREATOR.createFromParcel(parcel) : null;
            return new G1PresetWrapper(presetId, presetType, presetName, coverUrl, presetContent, isChecked, isHeader, presetInfo, irBodySelFileName, bIrBodySelFileName, bIrBodyEnable, originalMidiFileName, preview, irBodyEnable, eqEnable, irBodyInstrumentType, isSave2Song, playState, isDefault, fkStyle);
        }

        @Override
        public final G1PresetWrapper[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new G1PresetWrapper[size];
        }
    }
}
