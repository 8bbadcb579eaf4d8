/*
 * Builds a Compose screen that lists device test commands as tappable rows, each pairing a label
 * with a callback supplied by the caller. Most rows call their callback directly. Some first read
 * and advance four saveable values (beats per measure, beat unit, metronome flag, main volume).
 * Others open a choice through showSelection or a number picker and pass the pick through an
 * adapter to the matching callback. The screen records which parameters changed in five bit sets,
 * caches its lists and its action list in composer slots, and registers a restart lambda that
 * reruns it through invokeTestCommandScreen. showSelectionDialog is a separate helper that shows a
 * list picker for an activity.
 */
package app.devicepage;

import android.content.Context;
import android.content.DialogInterface;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import chord.theory.ChordTheory;

import chords.FKToneCatalog;

import com.garlavio.flowkey.configs.FKTone;
import com.garlavio.flowkey.pages.FKTestCommandActivity;

import dialog.NumberPickerDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import picker.ListPickerDialog;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

/**
 * Holds the screen function, its restart entry point, accessors for the screen's saveable state,
 * and the list-picker helper; it has no instance members and is never instantiated.
 */
public abstract class TestCommandScreenKt {
    /**
     * Parameters are the two display strings, forty-six callbacks and showSelection, followed by
     * the composer and five change bit sets: changed covers the first ten parameters, changed1 to
     * changed3 ten each, and changed4 the last eight. Each parameter owns a three-bit slot,
     * starting at bit 1, inside its bit set.
     */
    public static final void TestCommandScreen(String deviceName, String connectionStatus, kotlin.jvm.functions.Function0 onGetRunMode,
            kotlin.jvm.functions.Function0 onResetDevice, kotlin.jvm.functions.Function0 onSetRunMode, kotlin.jvm.functions.Function0 onQuerySku, kotlin.jvm.functions.Function0 onQueryDeviceName,
            kotlin.jvm.functions.Function0 onQueryFirmwareVersion, kotlin.jvm.functions.Function0 onListStyleFiles, kotlin.jvm.functions.Function0 onListMidiFiles,
            kotlin.jvm.functions.Function0 onListMelodyFiles, kotlin.jvm.functions.Function0 onListDrumFiles, kotlin.jvm.functions.Function0 onCheckTestMid, kotlin.jvm.functions.Function0 onCheckDrum04,
            kotlin.jvm.functions.Function0 onCheckDrum111, kotlin.jvm.functions.Function0 onDeleteDrumFile, kotlin.jvm.functions.Function0 onDeleteMidiFile, kotlin.jvm.functions.Function0 onSendFile,
            kotlin.jvm.functions.Function0 onQueryCapacity, kotlin.jvm.functions.Function0 onQueryKeyLights, Function2 onSetKeyLights, kotlin.jvm.functions.Function0 onGetMetronomeParams,
            kotlin.jvm.functions.Function1 onSetMetronomeSwitch, kotlin.jvm.functions.Function1 onSetMetronomeBpm, Function2 onSetMetronomeTimeSignature,
            kotlin.jvm.functions.Function0 onQueryDeviceInfo, kotlin.jvm.functions.Function0 onQueryRunStatus, kotlin.jvm.functions.Function0 onQueryFactoryInfo,
            kotlin.jvm.functions.Function0 onBurnFactorySettings, kotlin.jvm.functions.Function1 onSetWorkMode, kotlin.jvm.functions.Function0 onGetSoundParams, kotlin.jvm.functions.Function1 onSetMainVolume,
            kotlin.jvm.functions.Function1 onSetKey, kotlin.jvm.functions.Function1 onSetBasicSoundBank, kotlin.jvm.functions.Function1 onSetMicrophoneEffectsOn,
            kotlin.jvm.functions.Function1 onSetMicrophoneEffects, kotlin.jvm.functions.Function1 onSetVelocitySensitivity, kotlin.jvm.functions.Function0 onGetChordParams,
            kotlin.jvm.functions.Function1 onSetChordBpm, kotlin.jvm.functions.Function1 onSetOriginalKey, kotlin.jvm.functions.Function1 onSetTargetKey, kotlin.jvm.functions.Function1 onSetDrumBassControl,
            kotlin.jvm.functions.Function1 onSetStyleSection, Function2 onSetTimeSignature, kotlin.jvm.functions.Function1 onSetPlayDifficulty, kotlin.jvm.functions.Function0 onQueryStylePack,
            kotlin.jvm.functions.Function0 onSetStylePack, Function3 showSelection, androidx.compose.runtime.Composer parentComposer, int changed, int changed1,
            int changed2, int changed3, int changed4) {
        // For each parameter whose slot in changed is still 0, the slot is filled with 4 or 2,
        // depending on what the composer call on that parameter returns. Slots the caller already
        // set are kept as they are. Example: deviceName uses mask 14 (bits 1 to 3), so it gets 4
        // or 2, while onListMidiFiles uses mask 1879048192 and gets 536870912 or 268435456.
        int dirty = changed;
        androidx.compose.runtime.Composer composer = parentComposer.h(-2082185354);
        if ((changed & 14) == 0) {
            dirty = changed | (composer.S(deviceName) ? 4 : 2);
        }
        if ((changed & 112) == 0) {
            dirty |= composer.S(connectionStatus) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.C(onGetRunMode) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.C(onResetDevice) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= composer.C(onSetRunMode) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            dirty |= composer.C(onQuerySku) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            dirty |= composer.C(onQueryDeviceName) ? 1048576 : 524288;
        }
        if ((changed & 29360128) == 0) {
            dirty |= composer.C(onQueryFirmwareVersion) ? 8388608 : 4194304;
        }
        if ((changed & 234881024) == 0) {
            dirty |= composer.C(onListStyleFiles) ? 67108864 : 33554432;
        }
        if ((changed & 1879048192) == 0) {
            dirty |= composer.C(onListMidiFiles) ? 536870912 : 268435456;
        }
        // dirty1 fills the ten callbacks from onListMelodyFiles through onQueryKeyLights in the
        // same way, with the same masks and values as dirty.
        int dirty1 = changed1;
        if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composer.C(onListMelodyFiles) ? 4 : 2);
        }
        if ((changed1 & 112) == 0) {
            dirty1 |= composer.C(onListDrumFiles) ? 32 : 16;
        }
        if ((changed1 & 896) == 0) {
            dirty1 |= composer.C(onCheckTestMid) ? 256 : 128;
        }
        if ((changed1 & 7168) == 0) {
            dirty1 |= composer.C(onCheckDrum04) ? 2048 : 1024;
        }
        if ((changed1 & 57344) == 0) {
            dirty1 |= composer.C(onCheckDrum111) ? 16384 : 8192;
        }
        if ((changed1 & 458752) == 0) {
            dirty1 |= composer.C(onDeleteDrumFile) ? 131072 : 65536;
        }
        if ((changed1 & 3670016) == 0) {
            dirty1 |= composer.C(onDeleteMidiFile) ? 1048576 : 524288;
        }
        if ((changed1 & 29360128) == 0) {
            dirty1 |= composer.C(onSendFile) ? 8388608 : 4194304;
        }
        if ((changed1 & 234881024) == 0) {
            dirty1 |= composer.C(onQueryCapacity) ? 67108864 : 33554432;
        }
        if ((changed1 & 1879048192) == 0) {
            dirty1 |= composer.C(onQueryKeyLights) ? 536870912 : 268435456;
        }
        // The slot with mask 7168 in changed2 belongs to onSetMetronomeBpm, which gets no check
        // here; the dirty2 skip mask 0x5b6da2db leaves those bits out, so that parameter does not
        // affect the skip test.
        int dirty2 = changed2;
        if ((changed2 & 14) == 0) {
            dirty2 = changed2 | (composer.C(onSetKeyLights) ? 4 : 2);
        }
        if ((changed2 & 112) == 0) {
            dirty2 |= composer.C(onGetMetronomeParams) ? 32 : 16;
        }
        if ((changed2 & 896) == 0) {
            dirty2 |= composer.C(onSetMetronomeSwitch) ? 256 : 128;
        }
        if ((changed2 & 57344) == 0) {
            dirty2 |= composer.C(onSetMetronomeTimeSignature) ? 16384 : 8192;
        }
        if ((changed2 & 458752) == 0) {
            dirty2 |= composer.C(onQueryDeviceInfo) ? 131072 : 65536;
        }
        if ((changed2 & 3670016) == 0) {
            dirty2 |= composer.C(onQueryRunStatus) ? 1048576 : 524288;
        }
        if ((changed2 & 29360128) == 0) {
            dirty2 |= composer.C(onQueryFactoryInfo) ? 8388608 : 4194304;
        }
        if ((changed2 & 234881024) == 0) {
            dirty2 |= composer.C(onBurnFactorySettings) ? 67108864 : 33554432;
        }
        if ((changed2 & 1879048192) == 0) {
            dirty2 |= composer.C(onSetWorkMode) ? 536870912 : 268435456;
        }
        // dirty3 covers the ten parameters from onGetSoundParams through onSetOriginalKey with the
        // same slot layout.
        int dirty3 = changed3;
        if ((changed3 & 14) == 0) {
            dirty3 = changed3 | (composer.C(onGetSoundParams) ? 4 : 2);
        }
        if ((changed3 & 112) == 0) {
            dirty3 |= composer.C(onSetMainVolume) ? 32 : 16;
        }
        if ((changed3 & 896) == 0) {
            dirty3 |= composer.C(onSetKey) ? 256 : 128;
        }
        if ((changed3 & 7168) == 0) {
            dirty3 |= composer.C(onSetBasicSoundBank) ? 2048 : 1024;
        }
        if ((changed3 & 57344) == 0) {
            dirty3 |= composer.C(onSetMicrophoneEffectsOn) ? 16384 : 8192;
        }
        if ((changed3 & 458752) == 0) {
            dirty3 |= composer.C(onSetMicrophoneEffects) ? 131072 : 65536;
        }
        if ((changed3 & 3670016) == 0) {
            dirty3 |= composer.C(onSetVelocitySensitivity) ? 1048576 : 524288;
        }
        if ((changed3 & 29360128) == 0) {
            dirty3 |= composer.C(onGetChordParams) ? 8388608 : 4194304;
        }
        if ((changed3 & 234881024) == 0) {
            dirty3 |= composer.C(onSetChordBpm) ? 67108864 : 33554432;
        }
        if ((changed3 & 1879048192) == 0) {
            dirty3 |= composer.C(onSetOriginalKey) ? 536870912 : 268435456;
        }
        // changed4 holds only eight parameters, from onSetTargetKey through showSelection, which
        // is why its skip mask 0x16db6db and target 4793490 span eight slots rather than ten.
        int dirty4 = changed4;
        if ((changed4 & 14) == 0) {
            dirty4 = changed4 | (composer.C(onSetTargetKey) ? 4 : 2);
        }
        if ((changed4 & 112) == 0) {
            dirty4 |= composer.C(onSetDrumBassControl) ? 32 : 16;
        }
        if ((changed4 & 896) == 0) {
            dirty4 |= composer.C(onSetStyleSection) ? 256 : 128;
        }
        if ((changed4 & 7168) == 0) {
            dirty4 |= composer.C(onSetTimeSignature) ? 2048 : 1024;
        }
        if ((changed4 & 57344) == 0) {
            dirty4 |= composer.C(onSetPlayDifficulty) ? 16384 : 8192;
        }
        if ((changed4 & 458752) == 0) {
            dirty4 |= composer.C(onQueryStylePack) ? 131072 : 65536;
        }
        if ((changed4 & 3670016) == 0) {
            dirty4 |= composer.C(onSetStylePack) ? 1048576 : 524288;
        }
        if ((changed4 & 29360128) == 0) {
            dirty4 |= composer.C(showSelection) ? 8388608 : 4194304;
        }
        // Skip recomposition when no parameter changed and the composer allows skipping.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x5b6db6db) == 306783378
                && (dirty2 & 0x5b6da2db) == 306782354 && (dirty3 & 0x5b6db6db) == 306783378
                && (dirty4 & 0x16db6db) == 4793490 && composer.i()) {
            // Taking this branch runs only J on the composer; none of the state, caches, list or
            // layout below is touched on that pass.
            composer.J();
        } else {
            // Every skip target has bit 0 clear and each slot at 2. A restart passes changed | 1,
            // which sets that bit in the first set, so a restart call does not take the skip
            // branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2082185354, dirty, dirty1, "com.garlavio.flowkey.pages.FKTestCommandScreen (FKTestCommandActivity.kt:510)");
            }
            // The four holders use rememberSaveable with an empty input array, so each keeps its
            // value across recomposition and saved-state restoration, and the same holder objects
            // are captured by the action lambdas below. Their starting values come from the
            // factory objects passed in.
            final MutableIntState beatsPerMeasureState = (MutableIntState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, ZeroIntStateAlt.INSTANCE, composer, 3080, 6);
            final MutableIntState beatUnitState = (MutableIntState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, ZeroIntState.INSTANCE, composer, 3080, 6);
            final MutableState metronomeState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, NullableBooleanState.INSTANCE, composer, 3080, 6);
            final MutableIntState mainVolumeState = (MutableIntState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, FiftyIntState.INSTANCE, composer, 3080, 6);
            // The context read here is captured only by MetronomeBpmAction, which needs it to
            // build its NumberPickerDialog.
            final Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each cached list sits inside its own T/M pair with a distinct key. The list is built
            // only when the value read back from the composer equals companion.a(), and the built
            // list is then passed to r.
            composer.T(1987819308);
            Object noteNamesCache = composer.A();
            androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
            if (noteNamesCache == companion.a()) {
                // toList produces a List from the chord theory note names, and the same list
                // object serves as the option list and the lookup list for the three key pickers.
                noteNamesCache = CollectionsKt.toList(ChordTheory.INSTANCE.getNoteNames());
                composer.r(noteNamesCache);
            }
            final List noteNames = (List) noteNamesCache;
            composer.M();
            composer.T(1987819384);
            Object toneOptionsCache = composer.A();
            if (toneOptionsCache == companion.a()) {
                // Each tone becomes a pair of its index and a label of the form index, " - ",
                // type. For example, a tone with index 3 yields (3, "3 - " + type).
                // collectionSizeOrDefault only sizes the ArrayList, falling back to 10 when tones
                // is not a Collection.
                Iterable<FKTone> tones = FKToneCatalog.Companion.getInstance().getTones();
                ArrayList toneEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(tones, 10));
                for (FKTone tone : tones) {
                    toneEntries.add(TuplesKt.to(Integer.valueOf(tone.getIndex()), tone.getIndex() + " - " + tone.getType()));
                }
                composer.r(toneEntries);
                toneOptionsCache = toneEntries;
            }
            final List toneOptions = (List) toneOptionsCache;
            composer.M();
            composer.T(1987819539);
            Object metronomeTimeSignaturesCache = composer.A();
            if (metronomeTimeSignaturesCache == companion.a()) {
                // The metronome time-signature choices are kept in their own slot, separate from
                // the chord time signatures below, even though both lists hold the same three
                // strings.
                metronomeTimeSignaturesCache = CollectionsKt.listOf("3/4", "4/4", "6/8");
                composer.r(metronomeTimeSignaturesCache);
            }
            final List metronomeTimeSignatures = (List) metronomeTimeSignaturesCache;
            composer.M();
            composer.T(1987819619);
            Object timeSignaturesCache = composer.A();
            if (timeSignaturesCache == companion.a()) {
                // This list is a distinct object from metronomeTimeSignatures and is used only by
                // SetTimeSignatureAction.
                timeSignaturesCache = CollectionsKt.listOf("3/4", "4/4", "6/8");
                composer.r(timeSignaturesCache);
            }
            final List timeSignatures = (List) timeSignaturesCache;
            composer.M();
            // These four reads happen on every non-skipped pass and feed the invalidation check
            // below; the action lambdas do not use these locals but read the holders again when
            // tapped.
            final int beatsPerMeasure = getBeatsPerMeasure(beatsPerMeasureState);
            final int beatUnit = getBeatUnit(beatUnitState);
            boolean metronomeEnabled = getMetronomeEnabled(metronomeState);
            int mainVolume = getMainVolume(mainVolumeState);
            composer.T(1987819678);
            // Single | is used instead of || so that every d and a call runs on each pass. The
            // list is rebuilt if any of those calls returns true, if the deviceName slot reads 4,
            // or if the connectionStatus slot reads 32. A change in any callback alone does not
            // trigger a rebuild.
            boolean stateChanged = composer.d(beatsPerMeasure) | composer.d(beatUnit) | composer.a(metronomeEnabled) | composer.d(mainVolume);
            int deviceNameBits = dirty & 14;
            boolean invalidAfterName = stateChanged | (deviceNameBits == 4);
            int connectionStatusBits = dirty & 112;
            boolean invalid = invalidAfterName | (connectionStatusBits == 32);
            Object actionsCache = composer.A();
            // When rebuilt, the list is filled in a fixed order, which is also the order in which
            // the rows appear. Rows that need no local logic take the caller's callback as is.
            if (invalid || actionsCache == companion.a()) {
                final androidx.compose.runtime.snapshots.SnapshotStateList newActions = SnapshotStateKt.mutableStateListOf();
                newActions.add(new ActionItem("0x02 — 获取当前运⾏模式", onGetRunMode));
                newActions.add(new ActionItem("0x77 — 重置设备", onResetDevice));
                newActions.add(new ActionItem("0x03 — 设置当前运⾏模式", onSetRunMode));
                newActions.add(new ActionItem("0x04 — 查询 SKU 码", onQuerySku));
                newActions.add(new ActionItem("0x06 — 查询设备名", onQueryDeviceName));
                newActions.add(new ActionItem("0x08 — 查询固件版本", onQueryFirmwareVersion));
                newActions.add(new ActionItem("0x10获取文件列表：风格曲文件", onListStyleFiles));
                newActions.add(new ActionItem("0x10获取文件列表：MIDI", onListMidiFiles));
                newActions.add(new ActionItem("0x10获取文件列表：旋律伴唱文件", onListMelodyFiles));
                newActions.add(new ActionItem("0x10获取文件列表：鼓机文件", onListDrumFiles));
                newActions.add(new ActionItem("0x12查询下位机有没指定的文件：test.mid", onCheckTestMid));
                newActions.add(new ActionItem("0x12查询下位机有没指定的文件：Drum04", onCheckDrum04));
                newActions.add(new ActionItem("0x12查询下位机有没指定的文件：Drum111", onCheckDrum111));
                newActions.add(new ActionItem("0x16删除文件鼓机", onDeleteDrumFile));
                newActions.add(new ActionItem("0x16删除文件MIDI", onDeleteMidiFile));
                newActions.add(new ActionItem("0x14 0x15 发送文件", onSendFile));
                newActions.add(new ActionItem("0x 17 查询容量： 风格7", onQueryCapacity));
                newActions.add(new ActionItem("0x30 查询键盘灯光设置", onQueryKeyLights));
                // Each tap sends the current beats-per-measure and beat-unit values to
                // onSetKeyLights and then adds 1 to both. For example, values 3 and 4 send (3, 4),
                // and the next tap sends (4, 5). Neither value wraps.
                final class SetKeyLightsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetKeyLightsAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // Both values are read before either increment, so the pair sent always
                        // reflects the state before this tap.
                        onSetKeyLights.invoke(Integer.valueOf(getBeatsPerMeasure(beatsPerMeasureState)), Integer.valueOf(getBeatUnit(beatUnitState)));
                        setBeatsPerMeasure(beatsPerMeasureState, getBeatsPerMeasure(beatsPerMeasureState) + 1);
                        setBeatUnit(beatUnitState, getBeatUnit(beatUnitState) + 1);
                    }
                }
                newActions.add(new ActionItem("0x32 设置键盘灯光设置", new SetKeyLightsAction()));
                newActions.add(new ActionItem("0x33 获取节拍器参数", onGetMetronomeParams));
                // The flag is sent as 1 when currently true and 0 when false, and only after
                // sending is it flipped. A tap with the flag false therefore sends 0 and leaves it
                // true, and the next tap sends 1.
                final class ToggleMetronomeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ToggleMetronomeAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        onSetMetronomeSwitch.invoke(Integer.valueOf(getMetronomeEnabled(metronomeState) ? 1 : 0));
                        setMetronomeEnabled(metronomeState, !getMetronomeEnabled(metronomeState));
                    }
                }
                newActions.add(new ActionItem("0x35 设置节拍器开关", new ToggleMetronomeAction()));
                // Opens a NumberPickerDialog built on the captured context with an empty title;
                // the dialog callback ignores its dialog argument and returns Unit.
                final class MetronomeBpmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    MetronomeBpmAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // The picker allows 20 to 280 BPM. Its result goes to
                        // onSetMetronomeBpm.
                        new NumberPickerDialog(context, "", 20, 280, (dialog, value) -> {
                            new SelectionToLeadingInt(onSetMetronomeBpm).invoke(value);
                            return Unit.INSTANCE;
                        }).show();
                    }
                }
                newActions.add(new ActionItem("0x35 设置节拍器 BPM", new MetronomeBpmAction()));
                // Passes the cached three-entry metronome list to showSelection, and sends the
                // result through a TimeSignatureSelectionB built around
                // onSetMetronomeTimeSignature.
                final class MetronomeTimeSignatureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    MetronomeTimeSignatureAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        showSelection.h("选择拍号", metronomeTimeSignatures, new TimeSignatureSelectionB(onSetMetronomeTimeSignature));
                    }
                }
                newActions.add(new ActionItem("0x35 设置节拍器每小节拍号", new MetronomeTimeSignatureAction()));
                newActions.add(new ActionItem("0x40 查询设备软硬件信息", onQueryDeviceInfo));
                newActions.add(new ActionItem("0x44 查询运行状态", onQueryRunStatus));
                newActions.add(new ActionItem("0x49 查询出厂烧录信息", onQueryFactoryInfo));
                // The leading space in this label and in the 0x50 label is part of the displayed
                // text.
                newActions.add(new ActionItem(" 0x4A 烧录出厂设置", onBurnFactorySettings));
                // The three choices "0", "1" and "2" are built fresh on each tap, and the pick
                // goes through SelectionToIntValue to onSetWorkMode.
                final class SetWorkModeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetWorkModeAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        showSelection.h("选择工作模式", CollectionsKt.listOf("0", "1", "2"), new SelectionToIntValue(onSetWorkMode));
                    }
                }
                newActions.add(new ActionItem(" 0x50 设置工作模式", new SetWorkModeAction()));
                newActions.add(new ActionItem("0x51 获取通⽤及普通模式发声参数", onGetSoundParams));
                // Sends the current volume, then adds 1, and wraps to 0 once the value passes 100.
                // Example: at 100 the tap sends 100, the value becomes 101, and it is reset to 0,
                // so the next tap sends 0. The range sent runs from 0 to 100 when the start value
                // lies within it.
                final class SetMainVolumeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetMainVolumeAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        onSetMainVolume.invoke(Integer.valueOf(getMainVolume(mainVolumeState)));
                        setMainVolume(mainVolumeState, getMainVolume(mainVolumeState) + 1);
                        if (getMainVolume(mainVolumeState) > 100) {
                            setMainVolume(mainVolumeState, 0);
                        }
                    }
                }
                newActions.add(new ActionItem("0x53 设置主音量", new SetMainVolumeAction()));
                // SetKey, SetOriginalKey and SetTargetKey all show the same cached noteNames list
                // and pass it again to their adapters, each with a different callback.
                final class SetKeyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetKeyAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        showSelection.h("选择Key", noteNames, new OptionIndexSelectionR(noteNames, onSetKey));
                    }
                }
                newActions.add(new ActionItem("0x53 设置Key", new SetKeyAction()));
                final class SetBasicSoundBankAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetBasicSoundBankAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Shows only the label half of each tone pair: d() on each pair is cast to
                     * String. The full pair list, toneOptions, goes to FindOptionBySelection along
                     * with onSetBasicSoundBank, so the pick is matched against those pairs rather
                     * than by list position here.
                     */
                    public final void perform() {
                        Function3 selector = showSelection;
                        List tones = toneOptions;
                        ArrayList toneNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(tones, 10));
                        Iterator iterator = tones.iterator();
                        while (iterator.hasNext()) {
                            toneNames.add((String) ((Pair) iterator.next()).d());
                        }
                        selector.invoke("选择BasicSoundBank", toneNames, new FindOptionBySelection(toneOptions, onSetBasicSoundBank));
                    }
                }
                newActions.add(new ActionItem("0x53 设置BasicSoundBank", new SetBasicSoundBankAction()));
                final class SetMicrophoneEffectsOnAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetMicrophoneEffectsOnAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Offers a two-entry list, with the off label first, and passes the result
                     * through SwitchSelectionToBoolean to onSetMicrophoneEffectsOn.
                     */
                    public final void perform() {
                        showSelection.h("选择MicrophoneEffectsOn", CollectionsKt.listOf("关闭", "开启"), new SwitchSelectionToBoolean(onSetMicrophoneEffectsOn));
                    }
                }
                newActions.add(new ActionItem("0x53 设置MicrophoneEffectsOn", new SetMicrophoneEffectsOnAction()));
                final class SetMicrophoneEffectsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetMicrophoneEffectsAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * The three labels start with their own index, 0 to 2, followed by " - ". The
                     * picked text goes to SelectionToModeIndex together with
                     * onSetMicrophoneEffects.
                     */
                    public final void perform() {
                        List options = CollectionsKt.listOf("0 - 温暖柔和", "1 - K歌模式", "2 - 清脆悦耳");
                        showSelection.h("选择MicrophoneEffects", options, new SelectionToModeIndex(onSetMicrophoneEffects));
                    }
                }
                newActions.add(new ActionItem("0x53 设置MicrophoneEffects", new SetMicrophoneEffectsAction()));
                final class SetVelocitySensitivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetVelocitySensitivityAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Four labels numbered 0 to 3 in the same "n - name" form, with the pick
                     * handed to SelectionToModeCode and onSetVelocitySensitivity.
                     */
                    public final void perform() {
                        List options = CollectionsKt.listOf("0 - 关闭", "1 - 轻", "2 - 中", "3 - 重");
                        showSelection.h("选择VelocitySensitivity", options, new SelectionToModeCode(onSetVelocitySensitivity));
                    }
                }
                newActions.add(new ActionItem("0x53 设置VelocitySensitivity", new SetVelocitySensitivityAction()));
                newActions.add(new ActionItem("0x54 获取和弦模式（ChordPlayer）、弹唱模式发声参数", onGetChordParams));
                final class SetChordBpmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetChordBpmAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * The 20..280 range gives 261 options such as "20 BPM", and the leading number
                     * is parsed from the picked text. Only this list is opened for one tap.
                     */
                    public final void perform() {
                        // Entry i holds 20 + i followed by " BPM", so index 0 is "20 BPM" and
                        // index 260 is "280 BPM". The list is built anew on every tap.
                        Function3 selector = showSelection;
                        Iterable bpmRange = new kotlin.ranges.IntRange(20, 280);
                        ArrayList bpmOptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(bpmRange, 10));
                        Iterator iterator = bpmRange.iterator();
                        while (iterator.hasNext()) {
                            bpmOptions.add(((IntIterator) iterator).nextInt() + " BPM");
                        }
                        selector.invoke("选择BPM", bpmOptions, new SelectionToLeadingInt(onSetChordBpm));
                    }
                }
                newActions.add(new ActionItem("0x56 设置和弦/弹唱 BPM", new SetChordBpmAction()));
                final class SetOriginalKeyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetOriginalKeyAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Shows noteNames and sends the result through OptionIndexSelectionF and
                     * onSetOriginalKey; unlike the other key pickers, its title names OriginalKey.
                     */
                    public final void perform() {
                        showSelection.h("选择OriginalKey", noteNames, new OptionIndexSelectionF(noteNames, onSetOriginalKey));
                    }
                }
                newActions.add(new ActionItem("0x56 设置OriginalKey", new SetOriginalKeyAction()));
                final class SetTargetKeyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetTargetKeyAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Uses the same title text as SetKeyAction, so the two pickers look the same;
                     * only the adapter and the callback differ.
                     */
                    public final void perform() {
                        showSelection.h("选择Key", noteNames, new OptionIndexSelectionG(noteNames, onSetTargetKey));
                    }
                }
                newActions.add(new ActionItem("0x56 设置 Target Key", new SetTargetKeyAction()));
                final class SetDrumBassControlAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetDrumBassControlAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * The seven labels run from "0 - ..." to "6 - ...". The same list object is
                     * shown and also handed to OptionIndexSelectionH, so editing or reordering
                     * this list changes both what is displayed and what the adapter receives.
                     */
                    public final void perform() {
                        List options = CollectionsKt.listOf("0 - 无操作", "1 - 进鼓（播放进鼓后 looper）", "2 - 退鼓（播放退鼓后关闭鼓）", "3 - 进鼓（直接播放 looper）", "4 - 直接停止", "5 - 播放加花", "6 - 取消播放加花");
                        showSelection.h("选择DrumBassControl", options, new OptionIndexSelectionH(options, onSetDrumBassControl));
                    }
                }
                newActions.add(new ActionItem("0x56 设置DrumBassControl", new SetDrumBassControlAction()));
                final class SetStyleSectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetStyleSectionAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * A two-entry list, 0 and 1, shown and passed to OptionIndexSelectionI with
                     * onSetStyleSection.
                     */
                    public final void perform() {
                        List options = CollectionsKt.listOf("0 - A 节奏", "1 - B 节奏");
                        showSelection.h("选择StyleSection", options, new OptionIndexSelectionI(options, onSetStyleSection));
                    }
                }
                newActions.add(new ActionItem("0x56 设置StyleSection", new SetStyleSectionAction()));
                final class SetTimeSignatureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetTimeSignatureAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Uses the chord timeSignatures list, not the metronome one, and
                     * TimeSignatureSelectionA with onSetTimeSignature.
                     */
                    public final void perform() {
                        showSelection.h("选择拍号", timeSignatures, new TimeSignatureSelectionA(onSetTimeSignature));
                    }
                }
                newActions.add(new ActionItem("0x56 设置拍号(BeatsPerMeasure/BeatUnit)", new SetTimeSignatureAction()));
                final class SetPlayDifficultyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SetPlayDifficultyAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Five labels numbered 0 to 4, passed both to showSelection and to
                     * OptionIndexSelectionK with onSetPlayDifficulty.
                     */
                    public final void perform() {
                        List options = CollectionsKt.listOf("0 - 入门", "1 - 简单", "2 - 中等", "3 - 困难", "4 - 专家");
                        showSelection.h("选择PlayDifficulty", options, new OptionIndexSelectionK(options, onSetPlayDifficulty));
                    }
                }
                newActions.add(new ActionItem("0x56 设置PlayDifficulty", new SetPlayDifficultyAction()));
                newActions.add(new ActionItem("0x5F 查询风格包数据", onQueryStylePack));
                newActions.add(new ActionItem("0x60 — 设置⻛格包数据", onSetStylePack));
                // The newly built list is stored through r and also becomes the value used for
                // this pass.
                composer.r(newActions);
                actionsCache = newActions;
            }
            // Whether rebuilt or reused, actions is the list that the lazy content below reads for
            // its item count and rows.
            final androidx.compose.runtime.snapshots.SnapshotStateList actions = (androidx.compose.runtime.snapshots.SnapshotStateList) actionsCache;
            composer.M();
            // The value 16 serves as the first padding argument here and as the second argument of
            // the content padding below; 10 is the spacing passed to the arrangement.
            androidx.compose.ui.Modifier fillModifier = SizeKt.e(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null);
            float horizontalPadding = 16;
            androidx.compose.ui.Modifier paddedModifier = PaddingKt.j(fillModifier, androidx.compose.ui.unit.Dp.g(horizontalPadding), 0.0f, 2, null);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.k(androidx.compose.ui.unit.Dp.g(10));
            PaddingValues contentPadding = PaddingKt.c(0.0f, androidx.compose.ui.unit.Dp.g(horizontalPadding), 1, null);
            composer.T(1987830295);
            // The content lambda is rebuilt when the deviceName or connectionStatus slot shows 4
            // or 32, or when S on the actions list returns true. Otherwise the stored lambda is
            // reused.
            boolean contentInvalid = (deviceNameBits == 4) | (connectionStatusBits == 32) | composer.S(actions);
            Object contentCache = composer.A();
            if (contentInvalid || contentCache == companion.a()) {
                final class LazyColumnContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                    LazyColumnContent() {
                        super(1);
                    }

                    /**
                     * Builds three parts in order: a g call whose content uses deviceName and
                     * connectionStatus, a b call sized by actions.size() that uses ItemAccessor
                     * and CommandListItemContent over the same list, and a closing g call with a
                     * fixed singleton lambda.
                     */
                    public final void content(LazyListScope $this$LazyColumn) {
                        LazyListScope.g($this$LazyColumn, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1694786625, true, new CommandLabelsContent(deviceName, connectionStatus)), 3, null);
                        List items = actions;
                        NullContentType contentType = NullContentType.INSTANCE;
                        // items is captured at build time, so a rebuilt actions list is picked up
                        // only after this lambda is rebuilt too. The check above includes actions
                        // for that reason.
                        $this$LazyColumn.b(items.size(), null, new ItemAccessor(contentType, items),
                                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new CommandListItemContent(items)));
                        LazyListScope.g($this$LazyColumn, null, null, ComposableSingletons$FKTestCommandKtKt.INSTANCE.getLambda1(), 3, null);
                    }

                    @Override
                    public Object invoke(Object scope) {
                        content((LazyListScope) scope);
                        return Unit.INSTANCE;
                    }
                }
                contentCache = new LazyColumnContent();
                composer.r(contentCache);
            }
            kotlin.jvm.functions.Function1 lazyContent = (kotlin.jvm.functions.Function1) contentCache;
            composer.M();
            // Hands the padded modifier, the content padding, the spaced arrangement and the
            // cached content lambda to LazyDslKt.a, with the last two ints as flags.
            androidx.compose.foundation.lazy.LazyDslKt.a(paddedModifier, null, contentPadding, false, verticalArrangement, null, null, false, null, lazyContent, composer, 24966, 490);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When k returns a non-null scope, a RestartGroup holding every original argument is
        // passed to it; a null scope means no restart lambda is registered.
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            final class RestartGroup extends kotlin.jvm.internal.Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                /**
                 * Reruns the screen through invokeTestCommandScreen with the same arguments and
                 * the composer it receives. The force argument is not used; changed is passed with
                 * bit 0 set, and each set goes through updateChangedFlags first.
                 */
                public final void restart(androidx.compose.runtime.Composer restartComposer, int force) {
                    TestCommandScreenKt.invokeTestCommandScreen(deviceName, connectionStatus, onGetRunMode, onResetDevice, onSetRunMode, onQuerySku,
                            onQueryDeviceName, onQueryFirmwareVersion, onListStyleFiles, onListMidiFiles, onListMelodyFiles,
                            onListDrumFiles, onCheckTestMid, onCheckDrum04, onCheckDrum111, onDeleteDrumFile, onDeleteMidiFile,
                            onSendFile, onQueryCapacity, onQueryKeyLights, onSetKeyLights, onGetMetronomeParams,
                            onSetMetronomeSwitch, onSetMetronomeBpm, onSetMetronomeTimeSignature, onQueryDeviceInfo,
                            onQueryRunStatus, onQueryFactoryInfo, onBurnFactorySettings, onSetWorkMode, onGetSoundParams,
                            onSetMainVolume, onSetKey, onSetBasicSoundBank, onSetMicrophoneEffectsOn, onSetMicrophoneEffects,
                            onSetVelocitySensitivity, onGetChordParams, onSetChordBpm, onSetOriginalKey, onSetTargetKey,
                            onSetDrumBassControl, onSetStyleSection, onSetTimeSignature, onSetPlayDifficulty, onQueryStylePack,
                            onSetStylePack, showSelection, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                            RecomposeScopeImplKt.updateChangedFlags(changed2), RecomposeScopeImplKt.updateChangedFlags(changed3), RecomposeScopeImplKt.updateChangedFlags(changed4));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    restart((androidx.compose.runtime.Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * getBeatsPerMeasure, getBeatUnit and getMainVolume have the same body, as do the three int
     * setters. Their names only say which holder a caller is expected to pass.
     */
    public static final int getBeatsPerMeasure(MutableIntState state) {
        return state.c();
    }

    public static final void setBeatsPerMeasure(MutableIntState state, int value) {
        state.f(value);
    }

    public static final int getBeatUnit(MutableIntState state) {
        return state.c();
    }

    public static final void setBeatUnit(MutableIntState state, int value) {
        state.f(value);
    }

    /**
     * Casts the stored value to Boolean and unboxes it, so a null value throws
     * NullPointerException, both here and in any action that reads the flag.
     */
    public static final boolean getMetronomeEnabled(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setMetronomeEnabled(MutableState state, boolean enabled) {
        state.setValue(enabled);
    }

    /**
     * Read by SetMainVolumeAction both before and after its increment. Its wrap check depends on
     * seeing the value just written through setMainVolume.
     */
    public static final int getMainVolume(MutableIntState state) {
        return state.c();
    }

    public static final void setMainVolume(MutableIntState state, int value) {
        state.f(value);
    }

    /**
     * Forwards every argument unchanged to TestCommandScreen and serves as the entry point that
     * RestartGroup calls.
     */
    public static final void invokeTestCommandScreen(String deviceName, String connectionStatus, kotlin.jvm.functions.Function0 onGetRunMode,
            kotlin.jvm.functions.Function0 onResetDevice, kotlin.jvm.functions.Function0 onSetRunMode, kotlin.jvm.functions.Function0 onQuerySku, kotlin.jvm.functions.Function0 onQueryDeviceName,
            kotlin.jvm.functions.Function0 onQueryFirmwareVersion, kotlin.jvm.functions.Function0 onListStyleFiles, kotlin.jvm.functions.Function0 onListMidiFiles,
            kotlin.jvm.functions.Function0 onListMelodyFiles, kotlin.jvm.functions.Function0 onListDrumFiles, kotlin.jvm.functions.Function0 onCheckTestMid, kotlin.jvm.functions.Function0 onCheckDrum04,
            kotlin.jvm.functions.Function0 onCheckDrum111, kotlin.jvm.functions.Function0 onDeleteDrumFile, kotlin.jvm.functions.Function0 onDeleteMidiFile, kotlin.jvm.functions.Function0 onSendFile,
            kotlin.jvm.functions.Function0 onQueryCapacity, kotlin.jvm.functions.Function0 onQueryKeyLights, Function2 onSetKeyLights, kotlin.jvm.functions.Function0 onGetMetronomeParams,
            kotlin.jvm.functions.Function1 onSetMetronomeSwitch, kotlin.jvm.functions.Function1 onSetMetronomeBpm, Function2 onSetMetronomeTimeSignature,
            kotlin.jvm.functions.Function0 onQueryDeviceInfo, kotlin.jvm.functions.Function0 onQueryRunStatus, kotlin.jvm.functions.Function0 onQueryFactoryInfo,
            kotlin.jvm.functions.Function0 onBurnFactorySettings, kotlin.jvm.functions.Function1 onSetWorkMode, kotlin.jvm.functions.Function0 onGetSoundParams, kotlin.jvm.functions.Function1 onSetMainVolume,
            kotlin.jvm.functions.Function1 onSetKey, kotlin.jvm.functions.Function1 onSetBasicSoundBank, kotlin.jvm.functions.Function1 onSetMicrophoneEffectsOn,
            kotlin.jvm.functions.Function1 onSetMicrophoneEffects, kotlin.jvm.functions.Function1 onSetVelocitySensitivity, kotlin.jvm.functions.Function0 onGetChordParams,
            kotlin.jvm.functions.Function1 onSetChordBpm, kotlin.jvm.functions.Function1 onSetOriginalKey, kotlin.jvm.functions.Function1 onSetTargetKey, kotlin.jvm.functions.Function1 onSetDrumBassControl,
            kotlin.jvm.functions.Function1 onSetStyleSection, Function2 onSetTimeSignature, kotlin.jvm.functions.Function1 onSetPlayDifficulty, kotlin.jvm.functions.Function0 onQueryStylePack,
            kotlin.jvm.functions.Function0 onSetStylePack, Function3 showSelection, androidx.compose.runtime.Composer composer, int changed, int changed1, int changed2,
            int changed3, int changed4) {
        TestCommandScreen(deviceName, connectionStatus, onGetRunMode, onResetDevice, onSetRunMode, onQuerySku,
                onQueryDeviceName, onQueryFirmwareVersion, onListStyleFiles, onListMidiFiles, onListMelodyFiles,
                onListDrumFiles, onCheckTestMid, onCheckDrum04, onCheckDrum111, onDeleteDrumFile, onDeleteMidiFile,
                onSendFile, onQueryCapacity, onQueryKeyLights, onSetKeyLights, onGetMetronomeParams,
                onSetMetronomeSwitch, onSetMetronomeBpm, onSetMetronomeTimeSignature, onQueryDeviceInfo,
                onQueryRunStatus, onQueryFactoryInfo, onBurnFactorySettings, onSetWorkMode, onGetSoundParams,
                onSetMainVolume, onSetKey, onSetBasicSoundBank, onSetMicrophoneEffectsOn, onSetMicrophoneEffects,
                onSetVelocitySensitivity, onGetChordParams, onSetChordBpm, onSetOriginalKey, onSetTargetKey,
                onSetDrumBassControl, onSetStyleSection, onSetTimeSignature, onSetPlayDifficulty, onQueryStylePack,
                onSetStylePack, showSelection, composer, changed, changed1, changed2, changed3, changed4);
    }

    /**
     * Forwards to showSelectionDialog with the same arguments.
     */
    public static final void access$showSelectionDialog(FKTestCommandActivity activity, String title, List options, kotlin.jvm.functions.Function1 onSelected) {
        showSelectionDialog(activity, title, options, onSelected);
    }

    /**
     * Shows a ListPickerDialog for the activity with the given title. It passes null as the third
     * argument, and the callback forwards the chosen string.
     */
    public static final void showSelectionDialog(FKTestCommandActivity activity, String title, List options, kotlin.jvm.functions.Function1 onSelected) {
        final class SelectionCallback extends kotlin.jvm.internal.Lambda implements Function2 {
            SelectionCallback() {
                super(2);
            }

            /**
             * The dialog is cancelled before onSelected runs, so any dialog that onSelected opens
             * comes after this one has been cancelled.
             */
            public final void select(String selected, DialogInterface dialog) {
                dialog.cancel();
                onSelected.invoke(selected);
            }

            @Override
            public Object invoke(Object selected, Object dialog) {
                select((String) selected, (DialogInterface) dialog);
                return Unit.INSTANCE;
            }
        }
        // toMutableList gives the picker its own mutable copy of options, so the caller's list,
        // which may be read-only like those from listOf, is never handed to the dialog directly.
        new ListPickerDialog(activity, title, null, CollectionsKt.toMutableList((Collection) options), new SelectionCallback()).show();
    }
}
