/*
 * Lets the user see and change which tone each drum pad plays in one drum kit of the connected
 * device. onCreate takes the kit from the intent (or, outside preview, from the device server),
 * builds the pad controller and two empty lists, then either uses tone groups the server already
 * holds or shows a loading dialog until serverListener's onCollected delivers them.
 * rebuildPadTones maps each pad's selected audio index to a tone, refreshPoseList fills the pose
 * list for the current hit pose, and selectFilteredTones fills the tone list for one group.
 * Picking a tone writes it into selectedTones and the kit's audio list, and list clicks do nothing
 * in preview mode. serverListener keeps simpleInfo and jaltaRexInfo in step with device reports
 * between its registration in onCreate and its removal in onDestroy.
 */
package com.garlavio.ded260.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ded260.data.DED260AudioToneInfo;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260FilteredTones;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.transport.DeviceMessageSender;

import app.midi.DeviceTypes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import loading.LoadingDialogs;

import app.binding.PadsVoiceSettingsBinding;

import lb.CyneLixAdapter;
import lb.ToneAdapter;

import drum.pad.config.EditorType;
import drum.pad.config.PadLayout;
import drum.pad.config.PadType;
import drum.pad.config.PadTypeMapper;

import app.device2.DeviceServerRegistry;

import jaltarex.ui.SaveSettingDialog;

import app.config.NavBarHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.jaltarex.ChasePadController;

import kotlin.collections.CollectionsKt;

import app.ded260.bridge.DeviceEventAdapter;
import app.ded260.bridge.DeviceEventHub;
import app.ded260.bridge.DrumController;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

/**
 * Implements DeviceListener so DeviceManager can report device connect changes; the activity
 * registers itself in onCreate and unregisters in onDestroy.
 */
public final class DED260PadsVoiceSettingActivity extends Hilt_DED260PadsVoiceSettingActivity implements DeviceListener {
    public static final Companion COMPANION = new Companion(null);
    public static final int $stable = 8;

    /**
     * Set in onCreate before initViews or any list method runs; each access that finds it null
     * throws an uninitialized property exception.
     */
    public PadsVoiceSettingsBinding binding;

    /**
     * Device server found through DeviceServerRegistry; it may be null, and then no command is
     * sent and onCreate ends by showing the loading dialog.
     */
    public DrumController playbackService;

    /**
     * Latest device state report, holding the current kit index, pad, hit pose and the chase
     * switch.
     */
    public DED260SimpleInfo simpleInfo;
    /**
     * Kit being edited; its selected audio list holds one audio tone index per pad, indexed by pad
     * id, and its current hit pose picks which entry the screen shows.
     */
    public DED260JaltaRexInfo jaltaRexInfo;
    /**
     * Read from the intent extra "is_only_preview"; when true, list clicks are ignored and pad or
     * chase changes are not sent to the device.
     */
    public boolean isOnlyPreview;
    /**
     * Created in initViews; getCyneLixHelper throws if it is read before that.
     */
    public ChasePadController cyneLixHelper;
    public final List<Integer> poseOptions = PadTypeMapper.INSTANCE.getPadOrder();
    /**
     * Groups of tones, each carrying a filter index; while this is null, rebuildPadTones and
     * selectFilteredTones return without change.
     */
    public List filteredTones;
    /**
     * Filled in pad order by rebuildPadTones and then read and replaced using the current hit pose
     * as index, so updateToneName and selectFilteredTones throw if that index is past its end.
     */
    public List selectedTones = new ArrayList();
    /**
     * Pairs of pad type id and display name for the current hit pose, rebuilt by refreshPoseList
     * and handed to the pose list adapter.
     */
    public List hitPoseItems;
    /**
     * initViews uses the kit's current pad index as a position in this list to pick the pad the
     * controller starts on.
     */
    public final List<Integer> padIndices = PadLayout.INSTANCE.getAllPads();
    /**
     * Registered with DeviceEventHub in onCreate; each callback first passes the event to the base
     * adapter and then updates this screen's state.
     */
    public final DeviceEventAdapter serverListener = new DeviceEventAdapter() {
        @Override
        public void onSimpleInfo(DeviceMessageSender server, DED260SimpleInfo info) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onSimpleInfo(server, info);
            // Stored before syncing, because syncJaltaRexState reads the field and copies pad and
            // pose into the kit only when the report is about the same kit.
            setSimpleInfo(info);
            syncJaltaRexState();
        }

        @Override
        public void onJaltaRexInfo(DeviceMessageSender server, DED260JaltaRexInfo info) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onJaltaRexInfo(server, info);
            setJaltaRexInfo(info);
            syncJaltaRexState();
        }

        @Override
        public void onCollected(DeviceMessageSender server, List list) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onCollected(server, list);
            // Only a mutable list is kept; any other value leaves filteredTones null, so the
            // rebuild below does nothing, but the loading dialog is still dismissed.
            setFilteredTones(!TypeIntrinsics.isMutableList(list) ? null : list);
            LoadingDialogs.dismiss(DED260PadsVoiceSettingActivity.this);
            // Rebuilt only after the groups arrive, since each pad's tone is looked up inside
            // them.
            rebuildPadTones();
        }

        @Override
        public void onIndexPair(DeviceMessageSender server, final int cyneLixIndex, final int poseId) {
            Intrinsics.checkNotNullParameter(server, "server");
            super.onIndexPair(server, cyneLixIndex, poseId);
            DED260SimpleInfo info = getSimpleInfo();
            if (info != null) {
                info.setCurrentCyneLix(cyneLixIndex);
            }
            DED260SimpleInfo info2 = getSimpleInfo();
            if (info2 != null) {
                info2.setCurrentHitPose(poseId);
            }
            DED260JaltaRexInfo info3 = getJaltaRexInfo();
            if (info3 != null) {
                info3.setCurrentCyneLix(cyneLixIndex);
            }
            DED260JaltaRexInfo info4 = getJaltaRexInfo();
            if (info4 != null) {
                info4.setCurrentHitPose(poseId);
            }
            if (!isOnlyPreview()) {
                DED260SimpleInfo it = getSimpleInfo();
                if (it != null && it.getChaseOnOff() == 1) {
                    onChaseChanged(DED260PadsVoiceSettingActivity.this);
                }
            }
        }
    };

    /**
     * For each pad id it takes the kit's audio index for that pad and scans the groups in order
     * for the first tone with that index, appending the pair (audio index, tone). Example: audio
     * list [5, 12], group A holding tone 12 and group B holding tone 5 gives [(5, B's tone), (12,
     * A's tone)]. A pad whose index matches no tone adds no entry, which shifts later entries
     * down. It ends by refreshing the pose list, which reads these pairs.
     */
    public final void rebuildPadTones() {
        DED260JaltaRexInfo kitInfo = jaltaRexInfo;
        if (kitInfo == null) return;
        List list = filteredTones;
        if (list == null) {
            return;
        }
        // Cleared because every entry is appended again below.
        selectedTones.clear();

        int size = kitInfo.getSelectedAudioList().size();
        for (int padId = 0; padId < size; padId++) {
            int audioIndex = ((Number) kitInfo.getSelectedAudioList().get(padId)).intValue();
            // Stop at the first filter group that holds the selected tone
            toneSearch:
            for (DED260FilteredTones tones : (List<DED260FilteredTones>) list) {
                // Groups without a tone list are skipped, not treated as a match.
                if (tones.getList() == null) continue;
                if (!tones.getList().isEmpty()) {
                    Iterator it = tones.getList().iterator();
                    while (it.hasNext()) {
                        Object tone = it.next();
                        if (((DED260AudioToneInfo) tone).getAudioToneIndex() == audioIndex) {
                            selectedTones.add(new Pair(Integer.valueOf(audioIndex), tone));
                            break toneSearch;
                        }
                    }
                }
            }
        }
        refreshPoseList();
    }

    private void onPadSelectionReset() {
    }

    /**
     * Highlights the chosen tone in the tone list, then stores it for the pads. assignToneToPads
     * must run before updateToneName, because the label is read from selectedTones at the current
     * hit pose.
     */
    public final void updateToneItem(int position, final DED260AudioToneInfo item) {
        PadsVoiceSettingsBinding padsBinding = binding;
        if (padsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            padsBinding = null;
        }
        RecyclerView.Adapter adapter = padsBinding.voiceList.getAdapter();
        ToneAdapter adapter2 = adapter instanceof ToneAdapter ? (ToneAdapter) adapter : null;
        if (adapter2 != null) {
            adapter2.setSelectedTone(item);
        }

        assignToneToPads(item);
        updateToneName();
    }

    /**
     * Builds the pad controller and the two lists. Both adapters start with empty item lists,
     * which refreshPoseList and selectFilteredTones fill later. It reads binding, jaltaRexInfo,
     * playbackService and the preview flag, so onCreate sets them first.
     */
    private void initViews() {
        DrumController controller = playbackService;
        List allPads = padIndices;
        // With no kit, position 0 is used; a current pad index past the end of padIndices throws
        // here.
        int initialPad = ((Number) allPads.get(jaltaRexInfo != null ? jaltaRexInfo.getCurrentCyneLix() : 0)).intValue();
        boolean isPreview = isOnlyPreview;

        // Create listener for pad selection
        final class PadSelectListener extends Lambda implements Function1 {
            PadSelectListener() {
                super(1);
            }

            /**
             * Called by the pad controller when a pad is selected: it moves the helper and the kit
             * to that pad, and outside preview it sends the pad together with the device's current
             * hit pose through setPadLevel.
             */
            public final void invoke(int index) {
                getCyneLixHelper().setCyneLixIndex(index);
                DED260JaltaRexInfo kitInfo = getJaltaRexInfo();
                if (kitInfo != null) {
                    kitInfo.setCurrentCyneLix(index);
                }
                getCyneLixHelper().refreshCyneLixName();
                onPadChanged(DED260PadsVoiceSettingActivity.this);
                if (!isOnlyPreview()) {
                    DrumController playbackService = getPlaybackService(DED260PadsVoiceSettingActivity.this);
                    if (playbackService != null) {
                        DED260SimpleInfo simpleInfo = playbackService.getSimpleInfo();
                        if (simpleInfo != null) {
                            simpleInfo.setCurrentCyneLix(index);
                            // The hit pose sent comes from the server's simple info, not from the
                            // kit.
                            playbackService.setPadLevel(simpleInfo.getCurrentCyneLix(), simpleInfo.getCurrentHitPose());
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object index) {
                invoke(((Number) index).intValue());
                return Unit.INSTANCE;
            }
        }
        PadSelectListener padSelectListener = new PadSelectListener();

        // Create listener for chase state change
        final class ChaseListener extends Lambda implements Function1 {
            ChaseListener() {
                super(1);
            }

            /**
             * The mask 2 leaves the second flag of setChaseOn at its default. The chase state is
             * always set on the helper, but only sent to the device as the effect switch outside
             * preview.
             */
            public final void invoke(boolean enabled) {
                ChasePadController.setChaseOn$default(getCyneLixHelper(), enabled, false, 2, null);
                if (!isOnlyPreview()) {
                    DrumController playbackService = getPlaybackService(DED260PadsVoiceSettingActivity.this);
                    if (playbackService != null) {
                        playbackService.setEffectOn(enabled);
                    }
                }
            }

            @Override
            public Object invoke(Object enabled) {
                invoke(((Boolean) enabled).booleanValue());
                return Unit.INSTANCE;
            }
        }
        ChaseListener chaseListener = new ChaseListener();

        // Create drum pad helper
        ChasePadController helper = new ChasePadController(
                this,
                controller,
                initialPad,
                isPreview,
                binding.cyneLixLayout,
                padSelectListener,
                chaseListener
        );
        setCyneLixHelper(helper);

        // Setup save button
        ImageView saveButton = binding.title.saveButton;
        Intrinsics.checkNotNull(saveButton);
        ViewUtils.setVisible(saveButton);
        saveButton.setImageResource(R.drawable.ic_save_setting2);
        // Routes clicks to saveSetting, which opens the save dialog.
        saveButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                DED260PadsVoiceSettingActivity.saveSetting(DED260PadsVoiceSettingActivity.this, view);
            }
        });

        // Setup pose/group list
        binding.filterList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView filterList = binding.filterList;
        ArrayList groupItems = new ArrayList();
        boolean onlyPreview = isOnlyPreview;
        final class PoseItemClickListener extends Lambda implements Function2 {
            PoseItemClickListener() {
                super(2);
            }

            /**
             * Ignores clicks in preview mode; otherwise marks the pose and shows its tone group
             * through updatePadItem.
             */
            public final void invoke(int position, Pair item) {
                Intrinsics.checkNotNullParameter(item, "item");
                if (isOnlyPreview()) {
                    return;
                }
                onPadItemClick(DED260PadsVoiceSettingActivity.this, position, item);
            }

            @Override
            public Object invoke(Object position, Object item) {
                invoke(((Number) position).intValue(), (Pair) item);
                return Unit.INSTANCE;
            }
        }
        // Starts empty; refreshPoseList later supplies the items and the selected position.
        filterList.setAdapter(new CyneLixAdapter(
                this,
                null,
                groupItems,
                onlyPreview,
                new PoseItemClickListener()
        ));

        // Setup voice/tone list
        binding.voiceList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView voiceList = binding.voiceList;
        ArrayList toneItems = new ArrayList();
        final class ToneItemClickListener extends Lambda implements Function2 {
            ToneItemClickListener() {
                super(2);
            }

            public final void invoke(int position, DED260AudioToneInfo item) {
                Intrinsics.checkNotNullParameter(item, "item");
                if (isOnlyPreview()) {
                    return;
                }
                onToneItemClick(DED260PadsVoiceSettingActivity.this, position, item);
            }

            @Override
            public Object invoke(Object position, Object item) {
                invoke(((Number) position).intValue(), (DED260AudioToneInfo) item);
                return Unit.INSTANCE;
            }
        }
        // Starts empty; selectFilteredTones later supplies the tones of one group and the
        // highlighted tone. The trailing 8 and null leave one constructor argument at its default.
        voiceList.setAdapter(new ToneAdapter(
                this,
                null,
                toneItems,
                false,
                new ToneItemClickListener(),
                8,
                null
        ));
    }

    public static final void onPadItemClick(DED260PadsVoiceSettingActivity activity, int position, Pair item) {
        activity.updatePadItem(position, item);
    }

    public static final void onToneItemClick(DED260PadsVoiceSettingActivity activity, int position, DED260AudioToneInfo item) {
        activity.updateToneItem(position, item);
    }

    /**
     * Called from onIndexPair when chase is on, so the pose list follows the device.
     */
    public static final void onChaseChanged(DED260PadsVoiceSettingActivity activity) {
        activity.refreshPoseList();
    }

    public static final DrumController getPlaybackService(DED260PadsVoiceSettingActivity activity) {
        return activity.playbackService;
    }

    /**
     * Called by PadSelectListener after each pad change.
     */
    public static final void onPadChanged(DED260PadsVoiceSettingActivity activity) {
        activity.onPadSelectionReset();
    }

    /**
     * When the kit's current hit pose is a hi-hat pose, the tone is written for every hi-hat id;
     * otherwise only at the current hit pose. Each write updates selectedTones and, if the kit's
     * audio list is mutable, that list's audio index. Example: pose 3, not hi-hat, and a tone with
     * audio index 40 give selectedTones[3] = (3, tone) and audio list[3] = 40. Here the pair's
     * first value is the pad id, while rebuildPadTones stores the audio index there.
     */
    public final void assignToneToPads(DED260AudioToneInfo info) {
        DED260JaltaRexInfo kitInfo = jaltaRexInfo;
        if (kitInfo != null) {
            final int currentPose = kitInfo.getCurrentHitPose();
            if (PadTypeMapper.INSTANCE.isHiHat(currentPose)) {
                final List hiHatIds = PadTypeMapper.INSTANCE.getHiHatIds();
                for (int padId : (Iterable<Integer>) hiHatIds) {
                    selectedTones.set(padId, new Pair(padId, info));
                    List audioList = null;
                    List audioList2 = jaltaRexInfo.getSelectedAudioList();
                    if (TypeIntrinsics.isMutableList(audioList2)) {
                        audioList = audioList2;
                    }
                    if (audioList != null) {
                        audioList.set(padId, info.getAudioToneIndex());
                    }
                }
                return;
            }
            selectedTones.set(currentPose, new Pair(currentPose, info));
            List audioList = null;
            List audioList2 = jaltaRexInfo.getSelectedAudioList();
            if (TypeIntrinsics.isMutableList(audioList2)) {
                audioList = audioList2;
            }
            if (audioList != null) {
                audioList.set(currentPose, info.getAudioToneIndex());
            }
        }
    }

    public final DED260SimpleInfo getSimpleInfo() {
        return simpleInfo;
    }

    public final DED260JaltaRexInfo getJaltaRexInfo() {
        return jaltaRexInfo;
    }

    public final ChasePadController getCyneLixHelper() {
        ChasePadController helper = cyneLixHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cyneLixHelper");
        return null;
    }

    public final boolean isOnlyPreview() {
        return isOnlyPreview;
    }

    /**
     * Marks the pose in the pose list, then shows the tone group whose filter index equals the
     * pose's pad type id.
     */
    public final void updatePadItem(int position, Pair item) {
        PadsVoiceSettingsBinding padsBinding = binding;
        if (padsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            padsBinding = null;
        }
        RecyclerView.Adapter adapter = padsBinding.filterList.getAdapter();
        CyneLixAdapter cyneLixAdapter = adapter instanceof CyneLixAdapter ? (CyneLixAdapter) adapter : null;
        if (cyneLixAdapter != null) {
            cyneLixAdapter.updateItem(item);
        }
        selectFilteredTones(((Number) item.getFirst()).intValue());
    }

    public final void setFilteredTones(List value) {
        filteredTones = value;
    }

    /**
     * Shows the name of the tone stored at the current hit pose; it throws if selectedTones has no
     * entry at that index.
     */
    public final void updateToneName() {
        final DED260JaltaRexInfo kitInfo = jaltaRexInfo;
        if (kitInfo != null) {
            final int currentHitPose = kitInfo.getCurrentHitPose();
            Pair selected = (Pair) selectedTones.get(currentHitPose);
            PadsVoiceSettingsBinding padsBinding = binding;
            if (padsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                padsBinding = null;
            }
            padsBinding.currentVoice.setText(((DED260AudioToneInfo) selected.getSecond()).getToneName());
        }
    }

    public final void setSimpleInfo(DED260SimpleInfo value) {
        simpleInfo = value;
    }

    public final void setJaltaRexInfo(DED260JaltaRexInfo value) {
        jaltaRexInfo = value;
    }

    /**
     * Current pad and pose are copied from the simple info only when it refers to the same kit
     * index as jaltaRexInfo. A report about another kit leaves this kit untouched.
     */
    public final void syncJaltaRexState() {
        DED260SimpleInfo simple = simpleInfo;
        if (simple == null) return;
        DED260JaltaRexInfo kit = jaltaRexInfo;
        if (kit == null) return;
        if (simple.getCurrentJaltaRexIndex() != kit.getJaltaRexIndex()) return;
        DED260JaltaRexInfo kit2 = jaltaRexInfo;
        if (kit2 != null) {
            kit2.setCurrentCyneLix(simple.getCurrentCyneLix());
        }
        DED260JaltaRexInfo kit3 = jaltaRexInfo;
        if (kit3 != null) {
            kit3.setCurrentHitPose(simple.getCurrentHitPose());
        }
    }

    public final void setCyneLixHelper(ChasePadController value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        cyneLixHelper = value;
    }

    /**
     * Builds the pose list from the pad types that belong to the current hit pose, selects the
     * pose's own pad type, and shows that type's tone group. It returns early with no kit.
     */
    public final void refreshPoseList() {
        DED260JaltaRexInfo info = jaltaRexInfo;
        if (info == null) {
            return;
        }
        int currentHitPose = info.getCurrentHitPose();
        PadTypeMapper padTypeMapper = PadTypeMapper.INSTANCE;
        padTypeMapper.getPadGroupName(this, currentHitPose);
        List padTypes = padTypeMapper.getPadTypes(currentHitPose);
        ArrayList secondList = new ArrayList(CollectionsKt.collectionSizeOrDefault(padTypes, 10));
        for (PadType padType : (Iterable<PadType>) padTypes) {
            secondList.add(new Pair(padType.getId(), PadTypeMapper.INSTANCE.getPadTypeName(this, padType)));
        }
        hitPoseItems = secondList;
        // This id serves both as the adapter's selected position and as the filter index for the
        // tone group.
        int id = PadTypeMapper.INSTANCE.getPadType(currentHitPose).getId();
        PadsVoiceSettingsBinding padsBinding = binding;
        if (padsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            padsBinding = null;
        }

        RecyclerView.Adapter adapter = padsBinding.filterList.getAdapter();

        CyneLixAdapter cyneLixAdapter = adapter instanceof CyneLixAdapter ? (CyneLixAdapter) adapter : null;
        if (cyneLixAdapter != null) {
            cyneLixAdapter.setItems(hitPoseItems);
            cyneLixAdapter.setSelectedPosition(id);
        }

        selectFilteredTones(id);
    }

    /**
     * This shows the tones of the first group whose filter index equals filterIndex and
     * highlights the current pose's tone. It returns without change if the list, the group, its
     * tones or the kit is missing.
     */
    public final void selectFilteredTones(int filterIndex) {
        List list = filteredTones;
        if (list == null) {
            return;
        }
        Iterator iterator = list.iterator();
        Object matchingFilter = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((DED260FilteredTones) candidate).getFilterIndex() == filterIndex) {
                matchingFilter = candidate;
                break;
            }
        }
        DED260FilteredTones useList = (DED260FilteredTones) matchingFilter;
        if (useList == null) {
            return;
        }
        List tones = useList.getList();
        if (tones == null) {
            return;
        }

        DED260JaltaRexInfo kit = jaltaRexInfo;
        if (kit == null) return;

        // The current hit pose indexes selectedTones; the highlight below compares audio indexes,
        // not tone objects, so a tone from any group can match.
        Pair selectedPair = (Pair) selectedTones.get(kit.getCurrentHitPose());
        ToneAdapter toneAdapter = null;

        PadsVoiceSettingsBinding padsBinding = binding;
        if (padsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            padsBinding = null;
        }

        RecyclerView.Adapter adapter = padsBinding.voiceList.getAdapter();

        if (adapter instanceof ToneAdapter) {
            toneAdapter = (ToneAdapter) adapter;
        } else {
            toneAdapter = null;
        }

        if (toneAdapter != null) {
            // The group's tones are set before the highlight, so the highlight refers to the newly
            // shown items.
            toneAdapter.setItems(tones);
            Iterator toneIterator = tones.iterator();
            Object matchingTone = null;
            while (toneIterator.hasNext()) {
                Object candidateTone = toneIterator.next();
                if (((DED260AudioToneInfo) candidateTone).getAudioToneIndex() == ((DED260AudioToneInfo) selectedPair.getSecond()).getAudioToneIndex()) {
                    matchingTone = candidateTone;
                    break;
                }
            }
            // When no tone in this group has the pad's audio index, null is passed, leaving
            // nothing highlighted.
            toneAdapter.setSelectedTone((DED260AudioToneInfo) matchingTone);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object mutableNames = null;
        super.onCreate(savedInstanceState);
        PadsVoiceSettingsBinding binding = PadsVoiceSettingsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The kit is read from the parcelable extra "drum_kit" and may be null.
        jaltaRexInfo = (DED260JaltaRexInfo) ContextUtilsKt.getParcelableExtraCompat(intent, "drum_kit", DED260JaltaRexInfo.class);
        // The server is looked up here so that the fallback below can use its kit. The kit from
        // the intent is kept as it is.
        playbackService = DeviceServerRegistry.INSTANCE.findDed260Server();

        isOnlyPreview = getIntent().getBooleanExtra("is_only_preview", false);
        DrumController player = playbackService;
        // Outside preview, a missing kit is taken from the server; in preview the screen keeps
        // whatever the intent gave.
        if (player != null && !isOnlyPreview && jaltaRexInfo == null) {
            jaltaRexInfo = player.getJaltaRexInfo();
        }

        PadsVoiceSettingsBinding padsBinding = binding;
        if (padsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            padsBinding = null;
        }
        // With no kit the title ends in the text "null", since string concatenation turns a null
        // name into that word.
        padsBinding.title.titleText.setText(getString(R.string.instrument) + " - " + (jaltaRexInfo != null ? jaltaRexInfo.getJaltaRexName() : null));

        // Both registrations are undone in onDestroy, so callbacks stop once the activity is gone.
        DeviceManager.INSTANCE.register(this);
        DeviceEventHub.Companion.getInstance().addListener(serverListener);
        NavBarHelper navBarHelper = NavBarHelper.INSTANCE;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        navBarHelper.setLightNavBar(window, false);
        // The server must be looked up before initViews(), which passes it to the pad controller.
        // The simple info must also be taken before that, so syncJaltaRexState() and onIndexPair
        // can use it.
        playbackService = DeviceServerRegistry.INSTANCE.findDed260Server();
        simpleInfo = playbackService != null ? playbackService.getSimpleInfo() : null;
        DrumController player2 = playbackService;
        if (player2 != null) {
            // Tells the device which editor page is open.
            player2.setPage(EditorType.DRUM_KIT_INSTRUMENT);
        }
        // Views are built only once binding, jaltaRexInfo, playbackService and the preview flag are
        // all set, because initViews() reads each of them.
        initViews();
        Collection jaltaRexNames = playbackService != null ? playbackService.getJaltaRexNames() : null;
        // When the server already holds a non-empty list, it is used as filteredTones (null unless
        // mutable) and the pads are rebuilt at once, with no loading dialog.
        if (jaltaRexNames != null && !jaltaRexNames.isEmpty()) {
            DrumController player3 = playbackService;
            List jaltaRexNames2 = player3 != null ? player3.getJaltaRexNames() : null;
            if (TypeIntrinsics.isMutableList(jaltaRexNames2)) {
                mutableNames = jaltaRexNames2;
            }

            filteredTones = (List) mutableNames;
            rebuildPadTones();
            return;
        }
        DrumController player4 = playbackService;
        if (player4 != null) {
            // Otherwise playback is stopped and the loading dialog stays until onCollected
            // dismisses it.
            player4.stopPlayback();
        }
        LoadingDialogs.show(this);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // Uses the interface's default behaviour.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onDestroy() {
        // Removing the listeners stops device callbacks from touching views after destroy.
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
        DeviceEventHub.Companion.getInstance().removeListener(serverListener);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnect) {
        // Only a disconnect of a device that DeviceTypes classes as a smart drum 3 matters: the
        // screen closes when no server remains, and otherwise switches to the server the registry
        // now returns.
        if (device != null && DeviceTypes.isSmartDrum3(device) && !isConnect) {
            DeviceServerRegistry registry = DeviceServerRegistry.INSTANCE;

            if (registry.findDed260Server() == null) {
                finish();
                return;
            }
            playbackService = registry.findDed260Server();
        }
    }

    /**
     * Shows a short toast, opens the save dialog under the tag "save", then reports the click to
     * the analytics helper.
     */
    public static final void saveSetting(DED260PadsVoiceSettingActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToastUtils.show(this$0, "TODO 保存", 0, 2, null);
        new SaveSettingDialog().show(this$0.getSupportFragmentManager(), "save");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds no state; it exists so the static COMPANION field can be created.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
