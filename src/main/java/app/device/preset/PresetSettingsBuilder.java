/*
 * Turns a song's preset and the connected device's current state into settings objects for
 * autoplay, free play by time signature, sound, and step play. Each method reads the device's
 * audio state and preset info from the PresetDevice and returns null when a required piece is
 * absent. The two song-based builders map the A pick to slot 0 and the B pick to slot 1. They look
 * up a plectrum and an IR body per slot, then copy the pick's bpm, meter and file name onto the
 * plectrum. The instrument index resolved in the pick step is reused by the IR step, so those
 * steps must keep their order. Time signatures arrive as "n/d" strings and are split on "/" into
 * numerator and denominator, with "4/4" as the fallback for empty values.
 */
package app.device.preset;

import android.text.TextUtils;

import com.garlavio.data.DrumPickInfo;
import com.garlavio.data.G1PresetContent;
import com.garlavio.data.G1PresetWrapper;
import com.garlavio.data.G1Song;
import com.garlavio.data.IRPickInfo;
import com.garlavio.data.PickInfo;
import com.garlavio.g1.data.G1AutoPlaySettings;
import com.garlavio.g1.data.G1DrumStyleSettings;
import com.garlavio.g1.data.G1IRBodySettings;
import com.garlavio.g1.data.G1Plectrum;
import com.garlavio.g1.data.G1PresetGeneralSettings;
import com.garlavio.g1.data.G1PresetInfo;
import com.garlavio.g1.data.G1SoundSettings;
import com.garlavio.g1.data.G1StepPlaySettings;
import com.garlavio.g1.data.G1SystemSettings;

import chord.theory.ChordTheory;
import chord.theory.InstrumentHelper;

import app.chord.BackingSetting;
import app.chord.CountInSetting;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import device.g1.RunningState;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

/**
 * Stateless builder reached through the shared instance below; the private constructor keeps it to
 * that one object.
 */
public final class PresetSettingsBuilder {

    public static final PresetSettingsBuilder instance = new PresetSettingsBuilder();

    private PresetSettingsBuilder(){}

    /**
     * Needs a running audio state, a song preset that has an A pick, and device preset info. If
     * any is missing the method returns null. Global backing and count-in choices are mixed with
     * song values such as bpm, key and metronome flag.
     */
    public final G1AutoPlaySettings createAutoPlaySettings(PresetDevice server, G1Song g1Song) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(g1Song, "g1Song");
        RunningState state = server.getAudioState();
        // Stays null unless a B IR body is found, so the B slot gets null when the lookup fails.
        G1IRBodySettings bIrBodySettings = null;
        if (state == null) {
            return null;
        }
        if (g1Song.getPreset() == null) {
            return null;
        }
        String timeSignature = g1Song.getTimeSignature();
        // TextUtils.isEmpty treats null and "" alike, so both become "4/4". For "6/8" the parts
        // are "6" and "8". A value without "/" makes parts.get(1) throw, and non-digits make
        // parseInt throw NumberFormatException.
        List parts = StringsKt.split(TextUtils.isEmpty(timeSignature) ? "4/4" : timeSignature, new String[]{"/"}, false, 0);
        int beatsPerBar = Integer.parseInt((String) parts.get(0));
        int beatUnit = Integer.parseInt((String) parts.get(1));
        G1PresetWrapper preset = g1Song.getPreset();
        G1PresetContent presetContent;
        PickInfo aPick;
        // Only the presence of an A pick decides whether settings are built; a preset with only a
        // B pick falls through to the final return null.
        if (preset != null && (presetContent = preset.getPresetContent()) != null) {
            aPick = presetContent.getAPick();
        } else {
            aPick = null;
        }
        if (aPick != null) {
            // Preset info is fetched only after the A pick check; without it no plectrum or IR
            // body can be resolved.
            G1PresetInfo info = server.getPresetInfo();
            if (info == null) {
                return null;
            }
            G1AutoPlaySettings settings = new G1AutoPlaySettings();
            // Backing comes from the app-wide BackingSetting rather than from the song or the
            // device state.
            settings.setAccompanyEn(BackingSetting.Companion.getInstance().getBackingOn() ? (byte) 1 : (byte) 0);
            settings.setMetronomeStart(g1Song.getMetronomeEnable() ? (byte) 1 : (byte) 0);
            settings.setBpm(g1Song.getTargetBpm());
            ChordTheory chordTheory = ChordTheory.INSTANCE;
            List noteNames = chordTheory.getNoteNames();
            String keyName = g1Song.getKeyName();
            String targetKey = "C";
            // The key is stored as its position in ChordTheory's note list; a null key counts as
            // "C". A name not in the list gives indexOf -1, which becomes byte -1.
            settings.setTemperament((byte) noteNames.indexOf(keyName == null ? "C" : keyName));
            List targetNoteNames = chordTheory.getNoteNames();
            // Target key falls back to the song key, then to "C"
            String targetKeyName = g1Song.getTargetKeyName();
            // The assignment inside the condition only runs when the target key is null. For
            // target null and song key "D", targetKey becomes "D"; if both are null it stays "C".
            if (targetKeyName != null || (targetKeyName = g1Song.getKeyName()) != null) {
                targetKey = targetKeyName;
            }
            settings.setTargetTemperament((byte) targetNoteNames.indexOf(targetKey));
            settings.setMeterNumerator(beatsPerBar);
            settings.setMeterDenominator(beatUnit);
            // The count-in sound is the global CountInSetting value, not a per-song field.
            settings.setPreStartNote(CountInSetting.Companion.getInstance().getCountInSound());
            String originalMidiFileName = g1Song.getOriginalMidiFileName();
            String empty = "";
            // A missing MIDI file name is sent as an empty string, never null.
            settings.setMidiSongFileName(originalMidiFileName == null ? "" : originalMidiFileName);
            G1PresetWrapper songPreset = g1Song.getPreset();
            if (songPreset != null) {
                G1PresetContent aPickContent = songPreset.getPresetContent();
                int aInstrument;
                if (aPickContent != null) {
                    PickInfo aPickInfo = aPickContent.getAPick();
                    if (aPickInfo != null) {
                        InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
                        String instrumentType = aPickInfo.getInstrumentType();
                        // A null instrument type is looked up as "" so the helper always receives
                        // a string; the resulting index selects the plectrum and later the A IR
                        // body.
                        aInstrument = instrumentHelper.getInstrumentIndexByName(instrumentType == null ? "" : instrumentType);
                        // Slot 0 is the A side; the lookup result may be null, which is why every
                        // write below checks the stored plectrum first.
                        settings.setAG1Plectrum(info.findPlectrum(0, aInstrument));
                        G1Plectrum plectrum = settings.getAG1Plectrum();
                        if (plectrum != null) {
                            plectrum.setPickStyleBPM(aPickInfo.getBpm());
                        }
                        String pickTimeSignature;
                        // The pick's own meter is used here, not the song's; an empty or null pick
                        // signature falls back to "4/4", and the same split and parse errors apply
                        // as for the song meter.
                        if (TextUtils.isEmpty(aPickInfo.getTimeSignature())
                                || (pickTimeSignature = aPickInfo.getTimeSignature()) == null) {
                            pickTimeSignature = "4/4";
                        }
                        List pickParts = StringsKt.split(pickTimeSignature, new String[]{"/"}, false, 0);
                        G1Plectrum plectrum1 = settings.getAG1Plectrum();
                        if (plectrum1 != null) {
                            plectrum1.setMeterNumerator(Integer.parseInt((String) pickParts.get(0)));
                        }
                        G1Plectrum plectrum2 = settings.getAG1Plectrum();
                        if (plectrum2 != null) {
                            plectrum2.setMeterDenominator(Integer.parseInt((String) pickParts.get(1)));
                        }
                        G1Plectrum plectrum3 = settings.getAG1Plectrum();
                        if (plectrum3 != null) {
                            plectrum3.setPickStyleFileName(aPickInfo.getResFileName());
                        }
                    } else {
                        // With no A pick content the index defaults to 0, and that 0 is what the A
                        // IR body lookup below receives.
                        aInstrument = 0;
                    }
                } else {
                    aInstrument = 0;
                }
                G1PresetContent bPickContent = songPreset.getPresetContent();
                int bInstrument;
                if (bPickContent != null) {
                    PickInfo bPick = bPickContent.getBPick();
                    if (bPick != null) {
                        InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
                        String instrumentType = bPick.getInstrumentType();
                        // Same resolution as the A side, reading the B pick and using slot 1 for
                        // the plectrum lookup.
                        bInstrument = instrumentHelper.getInstrumentIndexByName(instrumentType != null ? instrumentType : empty);
                        settings.setBG1Plectrum(info.findPlectrum(1, bInstrument));
                        G1Plectrum plectrum = settings.getBG1Plectrum();
                        if (plectrum != null) {
                            plectrum.setPickStyleBPM(bPick.getBpm());
                        }
                        String pickTimeSignature;
                        if (TextUtils.isEmpty(bPick.getTimeSignature())
                                || (pickTimeSignature = bPick.getTimeSignature()) == null) {
                            pickTimeSignature = "4/4";
                        }
                        List pickParts = StringsKt.split(pickTimeSignature, new String[]{"/"}, false, 0);
                        G1Plectrum plectrum1 = settings.getBG1Plectrum();
                        if (plectrum1 != null) {
                            plectrum1.setMeterNumerator(Integer.parseInt((String) pickParts.get(0)));
                        }
                        G1Plectrum plectrum2 = settings.getBG1Plectrum();
                        if (plectrum2 != null) {
                            plectrum2.setMeterDenominator(Integer.parseInt((String) pickParts.get(1)));
                        }
                        G1Plectrum plectrum3 = settings.getBG1Plectrum();
                        if (plectrum3 != null) {
                            plectrum3.setPickStyleFileName(bPick.getResFileName());
                        }
                    } else {
                        // Default index 0 feeds the B IR body lookup when there is no B pick.
                        bInstrument = 0;
                    }
                } else {
                    bInstrument = 0;
                }
                G1PresetContent aIrContent = songPreset.getPresetContent();
                if (aIrContent != null) {
                    IRPickInfo aIrBody = aIrContent.getAIrBody();
                    if (aIrBody != null) {
                        // Depends on aInstrument from the A pick step above. The IR body found for
                        // slot 0 and that instrument gets the pick's file name and an enable byte
                        // of 1 or 0.
                        G1IRBodySettings irBodySettings = info.findIRBodySettings(0, aInstrument);
                        if (irBodySettings != null) {
                            irBodySettings.setIrBodySelFileName(aIrBody.getResFileName());
                            irBodySettings.setIrBodyEnable(aIrBody.getEnabled() ? (byte) 1 : (byte) 0);
                        } else {
                            irBodySettings = null;
                        }
                        // Stores null when no IR body matched, which in turn forces the enable
                        // flag below to false.
                        settings.setAirBody(irBodySettings);
                        G1IRBodySettings current = settings.getAirBody();
                        // True only when an IR body object exists and its enable byte equals 1. A
                        // disabled or missing body both yield false.
                        settings.setAirEnable(current != null && current.getIrBodyEnable() == 1);
                    }
                }
                G1PresetContent bIrContent = songPreset.getPresetContent();
                if (bIrContent != null) {
                    IRPickInfo bIrBody = bIrContent.getBIrBody();
                    if (bIrBody != null) {
                        // Uses bInstrument from the B pick step and slot 1; a match is kept in the
                        // method-level variable declared at the top.
                        G1IRBodySettings irBodySettings = info.findIRBodySettings(1, bInstrument);
                        if (irBodySettings != null) {
                            irBodySettings.setIrBodySelFileName(bIrBody.getResFileName());
                            irBodySettings.setIrBodyEnable(bIrBody.getEnabled() ? (byte) 1 : (byte) 0);
                            bIrBodySettings = irBodySettings;
                        }
                        settings.setBirBody(bIrBodySettings);
                        G1IRBodySettings current = settings.getBirBody();
                        // Same rule as the A side: enabled only when a B body was found and its
                        // enable byte is 1.
                        settings.setBirEnable(current != null && current.getIrBodyEnable() == 1);
                    }
                }
            }
            // Returned even when the song preset had no content beyond the A pick; unresolved
            // slots are left as the object's defaults or null.
            return settings;
        }
        return null;
    }

    /**
     * Builds autoplay settings without a song, from the device's general settings plus the
     * caller's meter and flags. It returns null when either the audio state or the preset info is
     * missing.
     */
    public final G1AutoPlaySettings createAutoPlaySettingsForTime(PresetDevice server, String timeSignature, boolean freePlay, boolean metronomeEnable) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(timeSignature, "timeSignature");
        RunningState state = server.getAudioState();
        G1PresetInfo info = server.getPresetInfo();
        if (state != null && info != null) {
            G1AutoPlaySettings settings = new G1AutoPlaySettings();
            // Accompaniment mirrors the device's current state here, unlike the song path, which
            // reads the global backing setting.
            settings.setAccompanyEn((byte) state.getAccompanyEn());
            settings.setMetronomeStart(metronomeEnable ? (byte) 1 : (byte) 0);
            settings.setLeadAutoPlay(freePlay ? (byte) 1 : (byte) 0);
            G1PresetGeneralSettings generalSettings = info.getGeneralSettings();
            // Bpm and both key fields fall back to 0 when the device reports no general settings.
            settings.setBpm(generalSettings != null ? generalSettings.getBpm() : 0);
            G1PresetGeneralSettings generalSettings1 = info.getGeneralSettings();
            // Source and target key both take the device key, so no transposition is requested.
            settings.setTemperament((byte) (generalSettings1 != null ? generalSettings1.getKey() : 0));
            G1PresetGeneralSettings generalSettings2 = info.getGeneralSettings();
            settings.setTargetTemperament((byte) (generalSettings2 != null ? generalSettings2.getKey() : 0));
            // No fallback for the caller's string: "3/4" gives 3 and 4, while "" or "3" makes
            // get(1) or parseInt throw.
            List parts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0);
            settings.setMeterNumerator(Integer.parseInt((String) parts.get(0)));
            settings.setMeterDenominator(Integer.parseInt((String) parts.get(1)));
            // Count-in is switched on unconditionally in this path.
            settings.setPreStartNote(true);
            // The drum style is taken as the device reports it, without any file, bpm or meter
            // changes.
            settings.setG1DrumStyleSettings(info.getDrumStyleSettings());
            return settings;
        }
        return null;
    }

    /**
     * Needs system settings, audio state and preset info; with any of them null the result is
     * null.
     */
    public final G1SoundSettings createSoundSettings(PresetDevice server) {
        Intrinsics.checkNotNullParameter(server, "server");
        G1SystemSettings systemSettings = server.getSystemSettings();
        RunningState state = server.getAudioState();
        G1PresetInfo info = server.getPresetInfo();
        if (systemSettings != null && state != null && info != null) {
            G1PresetGeneralSettings generalSettings;
            G1Plectrum aPlectrum;
            G1Plectrum bPlectrum;
            // Constructor arguments are positional, so their order must match G1SoundSettings.
            // Key, metronome, drum and bpm come from the running state, and hand mode comes from
            // system settings. Emphasis group and the A and B instrument types default to 0 when
            // the general settings or plectrum lookups are null.
            return new G1SoundSettings(state.getTemperament(), systemSettings.getSingleHandMode(), (byte) state.getMetronomeStart(), state.getDrumStart(),
                    (byte) ((generalSettings = info.getGeneralSettings()) != null ? generalSettings.getEmphasisGroupSel() : 0),
                    (aPlectrum = info.findPlectrumByGeneral(0)) != null ? aPlectrum.getInstrumentType() : (byte) 0,
                    (bPlectrum = info.findPlectrumByGeneral(1)) != null ? bPlectrum.getInstrumentType() : (byte) 0, state.getBpm());
        }
        return null;
    }

    /**
     * Follows the same gating and A/B pick, plectrum and IR body resolution as
     * createAutoPlaySettings, but fills step-play settings. It also configures the A and B drum
     * styles from the preset's drum and bass picks.
     */
    public final G1StepPlaySettings createStepPlaySettings(PresetDevice server, G1Song g1Song) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(g1Song, "g1Song");
        RunningState state = server.getAudioState();
        // Stays null unless a B drum style exists in the device info, so the B slot can be
        // cleared.
        G1DrumStyleSettings bDrumStyle = null;
        if (state == null) {
            return null;
        }
        if (g1Song.getPreset() == null) {
            return null;
        }
        G1PresetWrapper preset = g1Song.getPreset();
        G1PresetContent presetContent;
        PickInfo aPick;
        if (preset != null && (presetContent = preset.getPresetContent()) != null) {
            aPick = presetContent.getAPick();
        } else {
            aPick = null;
        }
        // A missing A pick ends the method with null at the bottom, even if other preset parts
        // exist.
        if (aPick != null) {
            G1PresetInfo info = server.getPresetInfo();
            if (info == null) {
                return null;
            }
            // Starts from fixed initial values; the setters that follow overwrite mode, play mode,
            // bpm, keys and meter, and the slot fields are filled only when the preset provides
            // them.
            G1StepPlaySettings settings = new G1StepPlaySettings((byte) 0, 0, 0, (byte) 0, (byte) 0, 0, 0, null, null,
                    false, false, null, null, null, null, 32767, null);
            ChordTheory chordTheory = ChordTheory.INSTANCE;
            // CollectionsKt.indexOf yields -1 for a null or unknown target key name, which
            // triggers the fallback below.
            int targetIndex = CollectionsKt.indexOf(chordTheory.getNoteNames(), g1Song.getTargetKeyName());
            // Unknown target key falls back to the device's current key
            int targetKey = targetIndex < 0 ? (int) state.getTemperament() : targetIndex;
            G1PresetGeneralSettings generalSettings = info.getGeneralSettings();
            // Mode becomes 1 only when general settings exist and report mode 1; any other value,
            // or absent settings, gives 0.
            settings.setMode(generalSettings != null && generalSettings.getMode() == 1 ? (byte) 1 : (byte) 0);
            settings.setPlayMode(state.getSysMode());
            settings.setBpm(g1Song.getTargetBpm());
            // No fallback for the original key: an unknown or missing name gives indexOf -1,
            // stored as byte -1.
            settings.setOriginalKey((byte) chordTheory.getNoteNames().indexOf(g1Song.getOriginalKey()));
            settings.setTargetKey((byte) targetKey);
            String songTimeSignature;
            // Empty or null song signatures become "4/4" before the split, as in the autoplay
            // path.
            if (TextUtils.isEmpty(g1Song.getTimeSignature())) {
                songTimeSignature = "4/4";
            } else {
                songTimeSignature = g1Song.getTimeSignature();
            }
            Intrinsics.checkNotNull(songTimeSignature);
            List parts = StringsKt.split(songTimeSignature, new String[]{"/"}, false, 0);
            settings.setBeatsPerBar(Integer.parseInt((String) parts.get(0)));
            settings.setBeatUnit(Integer.parseInt((String) parts.get(1)));
            G1PresetWrapper songPreset = g1Song.getPreset();
            if (songPreset != null) {
                G1PresetContent aPickContent = songPreset.getPresetContent();
                String empty = "";
                int aInstrument;
                if (aPickContent != null) {
                    PickInfo aPickInfo = aPickContent.getAPick();
                    if (aPickInfo != null) {
                        InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
                        String instrumentType = aPickInfo.getInstrumentType();
                        aInstrument = instrumentHelper.getInstrumentIndexByName(instrumentType == null ? "" : instrumentType);
                        // Slot 0 plectrum for the A pick's instrument; later writes are skipped
                        // when the lookup returned null.
                        settings.setAPlectrum(info.findPlectrum(0, aInstrument));
                        G1Plectrum plectrum = settings.getAPlectrum();
                        if (plectrum != null) {
                            plectrum.setPickStyleBPM(aPickInfo.getBpm());
                        }
                        String timeSignature;
                        // Pick meter falls back to "4/4" independently of the song's own meter.
                        if (TextUtils.isEmpty(aPickInfo.getTimeSignature())
                                || (timeSignature = aPickInfo.getTimeSignature()) == null) {
                            timeSignature = "4/4";
                        }
                        List pickParts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0);
                        G1Plectrum plectrum1 = settings.getAPlectrum();
                        if (plectrum1 != null) {
                            plectrum1.setMeterNumerator(Integer.parseInt((String) pickParts.get(0)));
                        }
                        G1Plectrum plectrum2 = settings.getAPlectrum();
                        if (plectrum2 != null) {
                            plectrum2.setMeterDenominator(Integer.parseInt((String) pickParts.get(1)));
                        }
                        G1Plectrum plectrum3 = settings.getAPlectrum();
                        if (plectrum3 != null) {
                            plectrum3.setPickStyleFileName(aPickInfo.getResFileName());
                        }
                    } else {
                        // Default index 0 is still passed to the A IR body lookup when no A pick
                        // exists.
                        aInstrument = 0;
                    }
                } else {
                    aInstrument = 0;
                }
                G1PresetContent bPickContent = songPreset.getPresetContent();
                int bInstrument;
                if (bPickContent != null) {
                    PickInfo bPick = bPickContent.getBPick();
                    if (bPick != null) {
                        InstrumentHelper instrumentHelper = InstrumentHelper.INSTANCE;
                        String instrumentType = bPick.getInstrumentType();
                        bInstrument = instrumentHelper.getInstrumentIndexByName(instrumentType != null ? instrumentType : empty);
                        // Slot 1 plectrum for the B pick's instrument, with the same null-guarded
                        // updates as the A side.
                        settings.setBPlectrum(info.findPlectrum(1, bInstrument));
                        G1Plectrum plectrum = settings.getBPlectrum();
                        if (plectrum != null) {
                            plectrum.setPickStyleBPM(bPick.getBpm());
                        }
                        String timeSignature;
                        if (TextUtils.isEmpty(bPick.getTimeSignature())
                                || (timeSignature = bPick.getTimeSignature()) == null) {
                            timeSignature = "4/4";
                        }
                        List pickParts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0);
                        G1Plectrum plectrum1 = settings.getBPlectrum();
                        if (plectrum1 != null) {
                            plectrum1.setMeterNumerator(Integer.parseInt((String) pickParts.get(0)));
                        }
                        G1Plectrum plectrum2 = settings.getBPlectrum();
                        if (plectrum2 != null) {
                            plectrum2.setMeterDenominator(Integer.parseInt((String) pickParts.get(1)));
                        }
                        G1Plectrum plectrum3 = settings.getBPlectrum();
                        if (plectrum3 != null) {
                            plectrum3.setPickStyleFileName(bPick.getResFileName());
                        }
                    } else {
                        bInstrument = 0;
                    }
                } else {
                    bInstrument = 0;
                }
                G1PresetContent aIrContent = songPreset.getPresetContent();
                if (aIrContent != null) {
                    IRPickInfo aIrBody = aIrContent.getAIrBody();
                    if (aIrBody != null) {
                        // Uses aInstrument resolved in the A pick step, so that step must run
                        // first.
                        G1IRBodySettings irBodySettings = info.findIRBodySettings(0, aInstrument);
                        if (irBodySettings != null) {
                            irBodySettings.setIrBodySelFileName(aIrBody.getResFileName());
                            irBodySettings.setIrBodyEnable(aIrBody.getEnabled() ? (byte) 1 : (byte) 0);
                        } else {
                            irBodySettings = null;
                        }
                        settings.setAIrBody(irBodySettings);
                        G1IRBodySettings current = settings.getAIrBody();
                        // Enabled only if a body was found and its enable byte is 1.
                        settings.setAirEnable(current != null && current.getIrBodyEnable() == 1);
                    }
                }
                G1PresetContent bIrContent = songPreset.getPresetContent();
                if (bIrContent != null) {
                    IRPickInfo bIrBody = bIrContent.getBIrBody();
                    if (bIrBody != null) {
                        G1IRBodySettings irBodySettings = info.findIRBodySettings(1, bInstrument);
                        if (irBodySettings != null) {
                            irBodySettings.setIrBodySelFileName(bIrBody.getResFileName());
                            irBodySettings.setIrBodyEnable(bIrBody.getEnabled() ? (byte) 1 : (byte) 0);
                        } else {
                            irBodySettings = null;
                        }
                        settings.setBIrBody(irBodySettings);
                        G1IRBodySettings current = settings.getBIrBody();
                        // Same rule for B, using the body looked up with bInstrument and slot 1.
                        settings.setBirEnable(current != null && current.getIrBodyEnable() == 1);
                    }
                }
                // The A drum slot uses the device's main drum style settings; the B slot below
                // uses the separate B drum style settings.
                G1PresetContent aDrumContent = songPreset.getPresetContent();
                if (aDrumContent != null) {
                    DrumPickInfo aDrumBass = aDrumContent.getADrumBass();
                    if (aDrumBass != null) {
                        G1DrumStyleSettings drumStyle = info.getDrumStyleSettings();
                        if (drumStyle != null) {
                            drumStyle.setDrumBassStyleFileName(aDrumBass.getResFileName());
                            // The style takes the drum pick's bpm and file name, so it can differ
                            // from the song's target bpm set above.
                            drumStyle.setBpm(aDrumBass.getBpm());
                            String timeSignature;
                            if (TextUtils.isEmpty(aDrumBass.getTimeSignature())
                                    || (timeSignature = aDrumBass.getTimeSignature()) == null) {
                                timeSignature = "4/4";
                            }
                            // Drum meter falls back to "4/4"; "12/8" would give numerator 12 and
                            // denominator 8.
                            List drumParts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0);
                            drumStyle.setMeterNumerator(Integer.parseInt((String) drumParts.get(0)));
                            drumStyle.setMeterDenominator(Integer.parseInt((String) drumParts.get(1)));
                        } else {
                            drumStyle = null;
                        }
                        // Stores null when the device has no drum style, so a preset drum pick
                        // does not guarantee a drum slot.
                        settings.setADrumStyle(drumStyle);
                    }
                }
                G1PresetContent bDrumContent = songPreset.getPresetContent();
                if (bDrumContent != null) {
                    DrumPickInfo bDrumBass = bDrumContent.getBDrumBass();
                    if (bDrumBass != null) {
                        G1DrumStyleSettings drumStyle = info.getBDrumStyleSettings();
                        if (drumStyle != null) {
                            drumStyle.setDrumBassStyleFileName(bDrumBass.getResFileName());
                            drumStyle.setBpm(bDrumBass.getBpm());
                            String timeSignature;
                            if (TextUtils.isEmpty(bDrumBass.getTimeSignature())
                                    || (timeSignature = bDrumBass.getTimeSignature()) == null) {
                                timeSignature = "4/4";
                            }
                            List drumParts = StringsKt.split(timeSignature, new String[]{"/"}, false, 0);
                            drumStyle.setMeterNumerator(Integer.parseInt((String) drumParts.get(0)));
                            drumStyle.setMeterDenominator(Integer.parseInt((String) drumParts.get(1)));
                            bDrumStyle = drumStyle;
                        }
                        // Null unless the device had B drum style settings, which were then
                        // updated and captured above.
                        settings.setBDrumStyle(bDrumStyle);
                    }
                }
            }
            // Returned with whichever A and B plectrum, IR body and drum slots could be resolved;
            // the rest stay at their initial values.
            return settings;
        }
        return null;
    }
}
