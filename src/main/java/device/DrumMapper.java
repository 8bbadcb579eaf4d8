/*
 * Maps drum pads to icons and MIDI codes for two device modes, game and proc, using the mode info
 * held in SmartDeviceState. The original-code-to-drum-index lookups are built once, when the class
 * is initialised, into gameMidiMappings and procMidiMappings. The drum index lists and simulated
 * events reread the mode info on every call. Icon lookups pick between normal and selected arrays
 * by a state flag; the eight-entry arrays serve the standard layout and the eleven-entry walking
 * arrays a second one.
 */
package device;

import com.garlavio.data.DeviceModeSelectedResult;
import com.garlavio.data.OriginalMidiCodeInfo;
import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import midi.PlayMidiInfo;

import kotlin.random.Random;

import app.config.SmartDeviceState;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class DrumMapper {
    public static final DrumMapper INSTANCE = new DrumMapper();
    public static final int DRUM_SLOTS = 8;
    /**
     * Eight note sets, one per pad slot, matching DRUM_SLOTS; the alternate sets below have eleven
     * entries, the same count as the walking icon arrays.
     */
    public static int[][] padNoteSets = {new int[]{27}, new int[]{22}, new int[]{37, 38}, new int[]{36}, new int[]{48}, new int[]{45}, new int[]{43}, new int[]{51}};
    public static int[][] altNoteSets = {new int[]{42}, new int[]{46}, new int[]{44}, new int[]{49}, new int[]{38}, new int[]{91}, new int[]{48}, new int[]{36}, new int[]{45}, new int[]{43}, new int[]{51}};
    /**
     * A snapshot taken at class initialisation: if mode info is absent then, these lists stay
     * empty, and later changes to the mode info are not reflected.
     */
    public static final List gameMidiMappings = INSTANCE.getGameOriginalMappings();
    public static final List procMidiMappings = INSTANCE.getProcOriginalMappings();
    /**
     * The selected and normal arrays line up by index, so index i means the same pad in both.
     */
    public static final Integer[] selectedIcons = {Integer.valueOf((int) R.drawable.crash_sel), Integer.valueOf((int) R.drawable.hh_sel), Integer.valueOf((int) R.drawable.snare_sel), Integer.valueOf((int) R.drawable.kick_sel), Integer.valueOf((int) R.drawable.tom1_sel), Integer.valueOf((int) R.drawable.tom2_sel), Integer.valueOf((int) R.drawable.tom3_sel), Integer.valueOf((int) R.drawable.ride_sel)};
    public static final Integer[] normalIcons = {Integer.valueOf((int) R.drawable.crash_nor), Integer.valueOf((int) R.drawable.hh_nor), Integer.valueOf((int) R.drawable.snare_nor), Integer.valueOf((int) R.drawable.kick_nor), Integer.valueOf((int) R.drawable.tom1_nor), Integer.valueOf((int) R.drawable.tom2_nor), Integer.valueOf((int) R.drawable.tom3_nor), Integer.valueOf((int) R.drawable.ride_nor)};
    public static final Integer[] walkingSelectedIcons = {Integer.valueOf((int) R.drawable.walking_hh_closed_sel), Integer.valueOf((int) R.drawable.walking_hh_open_sel), Integer.valueOf((int) R.drawable.walking_hh__pedal_sel), Integer.valueOf((int) R.drawable.walking_crash_sel), Integer.valueOf((int) R.drawable.walking_snare_sel), Integer.valueOf((int) R.drawable.walking_rim_sel), Integer.valueOf((int) R.drawable.walking_tom1_sel), Integer.valueOf((int) R.drawable.walking_kick_sel), Integer.valueOf((int) R.drawable.walking_tom2_sel), Integer.valueOf((int) R.drawable.walking_tom3_sel), Integer.valueOf((int) R.drawable.walking_ride_sel)};
    public static final Integer[] walkingNormalIcons = {Integer.valueOf((int) R.drawable.walking_hh_closed_nor), Integer.valueOf((int) R.drawable.walking_hh_open_nor), Integer.valueOf((int) R.drawable.walking_hh__pedal_nor), Integer.valueOf((int) R.drawable.walking_crash_nor), Integer.valueOf((int) R.drawable.walking_snare_nor), Integer.valueOf((int) R.drawable.walking_rim_nor), Integer.valueOf((int) R.drawable.walking_tom1_nor), Integer.valueOf((int) R.drawable.walking_kick_nor), Integer.valueOf((int) R.drawable.walking_tom2_nor), Integer.valueOf((int) R.drawable.walking_tom3_nor), Integer.valueOf((int) R.drawable.walking_ride_nor)};

    /**
     * State 0 picks the normal icon and any other state the selected one; index must be 0 to 7, or
     * the array access throws.
     */
    public static int getIconRes(int index, int state) {
        if (state == 0) {
            return normalIcons[index].intValue();
        }
        return selectedIcons[index].intValue();
    }

    /**
     * Returns the drum index paired with the first mapping whose original code equals midiCode, or
     * null when none matches, including when the snapshot is empty.
     */
    public static Integer findGameDrumIndex(int midiCode) {
        for (Pair pair : (List<Pair>) gameMidiMappings) {
            if (midiCode == ((Number) pair.getFirst()).intValue()) {
                return (Integer) pair.getSecond();
            }
        }
        return null;
    }

    /**
     * Collects the drum indexes from the game simulate list without duplicates, in first-seen
     * order; for example, entries with indexes 2, 0, 2, 5 give [2, 0, 5]. No mode info or no list
     * gives an empty list.
     */
    public static List<Integer> getGameDrumIndexes() {
        DeviceModeSelectedResult.Data modeInfo = SmartDeviceState.INSTANCE.getModeInfo();
        if (modeInfo != null) {
            List gameSimulateCodeList = modeInfo.getGameSimulateCodeList();
            if (gameSimulateCodeList != null) {
                Set<Integer> linkedHashSet = new LinkedHashSet<>();
                Iterator it = gameSimulateCodeList.iterator();
                while (it.hasNext()) {
                    linkedHashSet.add(Integer.valueOf(((OriginalMidiCodeInfo) it.next()).getDrumIndex()));
                }
                return CollectionsKt.toList(linkedHashSet);
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Builds an event batch for the given time holding at most one note: the simulate code of the
     * first game entry whose drum index matches, with first byte 9 and a random third byte from 0
     * to 127. With no match or no mode info, the batch has no notes.
     */
    public static PlayMidiInfo buildGameSimulateEvents(int drumIndex, int time) {
        Object obj;
        List arrayList = new ArrayList();
        DeviceModeSelectedResult.Data modeInfo = SmartDeviceState.INSTANCE.getModeInfo();
        if (modeInfo != null) {
            List<OriginalMidiCodeInfo> gameSimulateCodeList = modeInfo.getGameSimulateCodeList();
            if (gameSimulateCodeList != null) {
                Iterator it = gameSimulateCodeList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (((OriginalMidiCodeInfo) obj).getDrumIndex() == drumIndex) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                OriginalMidiCodeInfo originalMidiCodeInfo = (OriginalMidiCodeInfo) obj;
                if (originalMidiCodeInfo != null) {
                    // The byte cast keeps only the low eight bits, so a simulate code above 127
                    // becomes negative.
                    arrayList.add(new PlayMidiInfo.MidiNote((byte) 9, (byte) originalMidiCodeInfo.getSimulateCode(), (byte) Random.Default.nextInt(128)));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        return new PlayMidiInfo(time, arrayList);
    }

    /**
     * Same as buildGameSimulateEvents, but it searches the proc simulate list.
     */
    public static PlayMidiInfo buildProcSimulateEvents(int drumIndex, int time) {
        Object obj;
        List arrayList = new ArrayList();
        DeviceModeSelectedResult.Data modeInfo = SmartDeviceState.INSTANCE.getModeInfo();
        if (modeInfo != null) {
            List<OriginalMidiCodeInfo> procSimulateCodeList = modeInfo.getProcSimulateCodeList();
            if (procSimulateCodeList != null) {
                Iterator it = procSimulateCodeList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (((OriginalMidiCodeInfo) obj).getDrumIndex() == drumIndex) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                OriginalMidiCodeInfo originalMidiCodeInfo = (OriginalMidiCodeInfo) obj;
                if (originalMidiCodeInfo != null) {
                    arrayList.add(new PlayMidiInfo.MidiNote((byte) 9, (byte) originalMidiCodeInfo.getSimulateCode(), (byte) Random.Default.nextInt(128)));
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        return new PlayMidiInfo(time, arrayList);
    }

    /**
     * Walking variant: index must be 0 to 10, and state 0 selects the normal icon.
     */
    public static int getWalkingIconRes(int index, int state) {
        if (state == 0) {
            return walkingNormalIcons[index].intValue();
        }
        return walkingSelectedIcons[index].intValue();
    }

    /**
     * Proc counterpart of findGameDrumIndex, searching the snapshot in procMidiMappings.
     */
    public static Integer findProcDrumIndex(int midiCode) {
        for (Pair pair : (List<Pair>) procMidiMappings) {
            if (midiCode == ((Number) pair.getFirst()).intValue()) {
                return (Integer) pair.getSecond();
            }
        }
        return null;
    }

    /**
     * Proc counterpart of getGameDrumIndexes, with the same de-duplication and empty fallbacks.
     */
    public static List<Integer> getProcDrumIndexes() {
        DeviceModeSelectedResult.Data modeInfo = SmartDeviceState.INSTANCE.getModeInfo();
        if (modeInfo != null) {
            List procSimulateCodeList = modeInfo.getProcSimulateCodeList();
            if (procSimulateCodeList != null) {
                Set<Integer> linkedHashSet = new LinkedHashSet<>();
                Iterator it = procSimulateCodeList.iterator();
                while (it.hasNext()) {
                    linkedHashSet.add(Integer.valueOf(((OriginalMidiCodeInfo) it.next()).getDrumIndex()));
                }
                return CollectionsKt.toList(linkedHashSet);
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Turns each game original-code entry into an (original code, drum index) pair, keeping list
     * order so earlier entries win in findGameDrumIndex. Returns a new empty list when the mode
     * info or the list is missing.
     */
    public static List getGameOriginalMappings() {
        List<OriginalMidiCodeInfo> gameOriginalCodeList;
        DeviceModeSelectedResult.Data modeInfo = SmartDeviceState.INSTANCE.getModeInfo();
        if (modeInfo != null && (gameOriginalCodeList = modeInfo.getGameOriginalCodeList()) != null) {
            List arrayList = new ArrayList();
            for (OriginalMidiCodeInfo originalMidiCodeInfo : gameOriginalCodeList) {
                arrayList.add(new Pair(Integer.valueOf(originalMidiCodeInfo.getOriginalCode()), Integer.valueOf(originalMidiCodeInfo.getDrumIndex())));
            }
            return arrayList;
        }
        return new ArrayList();
    }

    /**
     * Proc counterpart of getGameOriginalMappings, reading the proc original-code list.
     */
    public static List getProcOriginalMappings() {
        List<OriginalMidiCodeInfo> procOriginalCodeList;
        DeviceModeSelectedResult.Data modeInfo = SmartDeviceState.INSTANCE.getModeInfo();
        if (modeInfo != null && (procOriginalCodeList = modeInfo.getProcOriginalCodeList()) != null) {
            List arrayList = new ArrayList();
            for (OriginalMidiCodeInfo originalMidiCodeInfo : procOriginalCodeList) {
                arrayList.add(new Pair(Integer.valueOf(originalMidiCodeInfo.getOriginalCode()), Integer.valueOf(originalMidiCodeInfo.getDrumIndex())));
            }
            return arrayList;
        }
        return new ArrayList();
    }
}
