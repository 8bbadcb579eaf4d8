/*
 * Edits the parameters of one selectable pad on a DED260 device and sends each change to it.
 * onViewCreated looks up the DrumController, reads the preview flag and builds a
 * ChasePadController through initCyneLix. The registered device-list listener then stores the
 * editor list and calls refreshDrumPads, which rebuilds one row per parameter. Each row's minus
 * and plus buttons run decrementValue or incrementValue, which change the editor entry at the
 * helper's current index, redraw the value and push it through notifyValueChanged. In preview mode
 * the rows are read-only, and the page, chase and recording calls to the device are skipped.
 */
package cynelix.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.Ded260EditorBinding;
import app.binding.CyneLixItemBinding;
import app.binding.LayoutChangeCountItemBinding;
import app.device2.DeviceServerRegistry;
import app.jaltarex.ChasePadController;
import app.ded260.bridge.DeviceEventAdapter;
import app.ded260.bridge.DeviceEventHub;
import app.ded260.bridge.DrumController;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import app.transport.DeviceMessageSender;

import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;
import com.garlavio.ded260.data.DED260CyneLixEditor;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.ded260.editor.HiHatSettingsActivity;
import com.garlavio.ded260.viewmodels.JaltaRexViewModel;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import drum.pad.config.EditorType;
import drum.pad.config.PadLayout;
import drum.pad.config.PadParams;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import logging.Logger;

import kotlin.collections.CollectionsKt;

public final class CyneLixEditorFragment extends HiltFragmentBase {

    /**
     * Set in onCreateView; each reader throws the uninitialized-property exception if it is still
     * null.
     */
    public Ded260EditorBinding binding;
    /**
     * Looked up in onViewCreated and null when no device server is found; each use in this class
     * is null-guarded, so edits then stay local.
     */
    public DrumController controller;
    /**
     * Created by initCyneLix; its current index selects the pad for every editors, modelValues and
     * PadParams lookup.
     */
    public ChasePadController cyneLixHelper;
    /**
     * Per-pad editor entries, indexed by the helper's pad index; null until the device-list event
     * delivers them, and the value methods do nothing while it is null.
     */
    public List<DED260CyneLixEditor> editors;
    public DED260JaltaRexGroupDetail jaltaRexGroup;
    /**
     * From the is_only_preview argument; when true, rows are read-only and the device is neither
     * switched to the editor page nor asked to record.
     */
    public boolean previewOnly;
    /**
     * Allowed model values for the current pad, reloaded by refreshDrumPads; the model parameter
     * steps to the neighbouring entry of this list rather than by one.
     */
    public List<Integer> modelList;
    /**
     * JaltaRexViewModel created on first access through the providers wired in the constructor.
     */
    public final Lazy viewModel$delegate;
    /**
     * Pad type for each pad index, taken from PadLayout and passed to the min and max lookups.
     */
    public final List<Integer> modelValues;
    /**
     * Registered in onViewCreated and removed in onDestroy.
     */
    public final DeviceEventAdapter jaltaRexListener;

    public CyneLixEditorFragment() {
        // The owner lazy is shared by the store, extras and factory providers, so all three
        // resolve against this fragment; mode NONE skips synchronization on first access.
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        // A null extras producer makes CreationExtrasProvider fall back to the owner's default
        // extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JaltaRexViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
        this.modelValues = PadLayout.INSTANCE.getAllPads();
        // Each device-list event replaces the editor list and rebuilds the rows; a null server or
        // list fails the parameter checks before anything changes.
        this.jaltaRexListener = new DeviceEventAdapter() {
            @Override
            public void onDeviceList(DeviceMessageSender server, List list) {
                Intrinsics.checkNotNullParameter(server, "server");
                Intrinsics.checkNotNullParameter(list, "list");
                super.onDeviceList(server, list);
                CyneLixEditorFragment.this.setEditors(list);
                CyneLixEditorFragment.this.refreshDrumPads();
            }
        };
    }

    /**
     * Static accessors that let the local callback classes in initCyneLix read the controller and
     * preview flag.
     */
    public static final DrumController controllerOf(CyneLixEditorFragment fragment) {
        return fragment.controller;
    }

    public static final boolean isPreviewOf(CyneLixEditorFragment fragment) {
        return fragment.previewOnly;
    }

    /**
     * Builds the ChasePadController for the pad currently selected on the device, or for pad 0
     * when there is no controller or no simple info. It must run after onCreateView, because it
     * reads binding, and before anything calls getCyneLixHelper.
     */
    private final void initCyneLix() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        DrumController controller = this.controller;
        List<Integer> modelValues = this.modelValues;
        int currentCyneLix = 0;
        if (controller != null) {
            DED260SimpleInfo info = controller.getSimpleInfo();
            if (info != null) {
                currentCyneLix = info.getCurrentCyneLix();
            }
        }

        // The current index must be within modelValues or get throws; for example, index 2 passes
        // modelValues[2] as the pad type.
        int padType = ((Number)modelValues.get(currentCyneLix)).intValue();
        boolean previewOnly = this.previewOnly;
        Ded260EditorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        CyneLixItemBinding cyneLixLayout = binding.cyneLixLayout;
        Intrinsics.checkNotNullExpressionValue(cyneLixLayout, "cyneLixLayout");
        final class PadSelectedCallback extends Lambda implements Function1 {

            public PadSelectedCallback() {
                super(1);
            }

            /**
             * Stores the index in the device info first, then in the helper; refreshDrumPads reads
             * the helper index, so this order decides which pad's rows are built.
             */
            public final void onPadSelected(int index) {
                DrumController padController = CyneLixEditorFragment.controllerOf(CyneLixEditorFragment.this);
                DED260SimpleInfo info;
                if (padController != null) {
                    info = padController.getSimpleInfo();
                } else {
                    info = null;
                }

                // Without a controller or info, the device index is not stored, but the helper
                // still moves to the new pad.
                if (info != null) {
                    info.setCurrentCyneLix(index);
                }

                CyneLixEditorFragment.this.getCyneLixHelper().setCyneLixIndex(index);
                CyneLixEditorFragment.this.getCyneLixHelper().refreshCyneLixName();
                CyneLixEditorFragment.this.refreshDrumPads();
                // In preview only, the device also gets the pad level for the index and hit pose
                // read back from the info that was just updated.
                if (CyneLixEditorFragment.isPreviewOf(CyneLixEditorFragment.this)) {
                    DrumController previewController = CyneLixEditorFragment.controllerOf(CyneLixEditorFragment.this);
                    if (previewController != null) {
                        DED260SimpleInfo previewInfo = previewController.getSimpleInfo();
                        if (previewInfo != null) {
                            previewController.setPadLevel(previewInfo.getCurrentCyneLix(), previewInfo.getCurrentHitPose());
                        }
                    }
                }

            }

            @Override
            public Object invoke(Object padIndex) {
                this.onPadSelected(((Number)padIndex).intValue());
                return Unit.INSTANCE;
            }
        }

        Function1 padListener = new PadSelectedCallback();
        final class ChaseChangedCallback extends Lambda implements Function1 {

            public ChaseChangedCallback() {
                super(1);
            }

            /**
             * Chase toggles are ignored in preview; otherwise the helper state and the device
             * effect flag both follow the new value.
             */
            public final void onChaseChanged(boolean isOn) {
                if (!CyneLixEditorFragment.isPreviewOf(CyneLixEditorFragment.this)) {
                    // mask 2: the second flag keeps its default value
                    ChasePadController.setChaseOn$default(CyneLixEditorFragment.this.getCyneLixHelper(), isOn, false, 2, null);
                    // Without a controller, the chase change only affects the helper.
                    DrumController chaseController = CyneLixEditorFragment.controllerOf(CyneLixEditorFragment.this);
                    if (chaseController != null) {
                        chaseController.setEffectOn(isOn);
                    }
                }

            }

            @Override
            public Object invoke(Object isOn) {
                this.onChaseChanged((Boolean)isOn);
                return Unit.INSTANCE;
            }
        }

        Function1 chaseListener = new ChaseChangedCallback();
        // Replaces any earlier helper; the two callbacks reach the fragment through the static
        // accessors.
        this.setCyneLixHelper(new ChasePadController(context, controller, padType, previewOnly, cyneLixLayout, padListener, chaseListener));
    }

    /**
     * Minus handler for one row: passes the row's minus view as the one that may be disabled and
     * its plus view as the one to re-enable, then reports the click to the analytics tracker.
     */
    public static final void onMinorClick$lambda$3(CyneLixEditorFragment this$0, LayoutChangeCountItemBinding $this_apply, int $paramIndex, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        YYFrameLayout minorLayout = $this_apply.minorLayout;
        Intrinsics.checkNotNullExpressionValue(minorLayout, "minorLayout");
        YYFrameLayout plusLayout = $this_apply.plusLayout;
        Intrinsics.checkNotNullExpressionValue(plusLayout, "plusLayout");
        TextView value = $this_apply.value;
        Intrinsics.checkNotNullExpressionValue(value, "value");
        this$0.decrementValue(minorLayout, plusLayout, value, $paramIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Mirror of the minus handler with the two views swapped, so incrementValue may disable plus
     * and re-enables minus.
     */
    public static final void onPlusClick$lambda$4(CyneLixEditorFragment this$0, LayoutChangeCountItemBinding $this_apply, int $paramIndex, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        YYFrameLayout plusLayout = $this_apply.plusLayout;
        Intrinsics.checkNotNullExpressionValue(plusLayout, "plusLayout");
        YYFrameLayout minorLayout = $this_apply.minorLayout;
        Intrinsics.checkNotNullExpressionValue(minorLayout, "minorLayout");
        TextView value = $this_apply.value;
        Intrinsics.checkNotNullExpressionValue(value, "value");
        this$0.incrementValue(plusLayout, minorLayout, value, $paramIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Opens HiHatSettingsActivity from the button's context; with no context it only records the
     * click.
     */
    public static final void onHiHatSettingsClick$lambda$6(CyneLixEditorFragment this$0, YYButton $this_apply, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Context context = $this_apply.getContext();
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }
        this$0.startActivity(new Intent(context, HiHatSettingsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Throws if read before initCyneLix has run.
     */
    public final ChasePadController getCyneLixHelper() {
        ChasePadController helper = this.cyneLixHelper;
        if (helper != null) {
            return helper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cyneLixHelper");
            return null;
        }
    }

    /**
     * Throws until refreshDrumPads has set the list for the first time.
     */
    public final List<Integer> getModelList() {
        List<Integer> list = this.modelList;
        if (list != null) {
            return list;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("modelList");
            return null;
        }
    }

    /**
     * Moves parameter paramIndex of the current pad one step down. Parameter 0 is the model and
     * moves to the previous modelList entry. The minus view is disabled before the change when the
     * step lands on the bottom, and the plus view is re-enabled only when a change is made.
     */
    public final void decrementValue(YYFrameLayout minorLayout, YYFrameLayout plusLayout, TextView valueText, int paramIndex) {
        List<DED260CyneLixEditor> editors = this.editors;
        if (editors != null) {
            DED260CyneLixEditor editor = (DED260CyneLixEditor)editors.get(this.getCyneLixHelper().getCyneLixIndex());
            PadParams padParams = PadParams.INSTANCE;
            // The floor depends on the pad type at the current index, not on the editor's
            // contents.
            int minValue = padParams.getMinValue(((Number)this.modelValues.get(this.getCyneLixHelper().getCyneLixIndex())).intValue(), paramIndex);
            // value is read once, before any change; later lines re-read the editor at the current
            // index.
            int value = padParams.getParamValue(editor, paramIndex);
            boolean isModel = false;
            if (paramIndex == 0) {
                isModel = true;
            }

            // Pre-disable examples: with modelList [1,3,5], value 3 at position 1 disables minus
            // because the step reaches position 0; for other parameters with minValue 0, value 1
            // disables it because 1-1 <= 0.
            if (isModel) {
                if (this.getModelList().indexOf(value) == 1) {
                    minorLayout.setEnabled(false);
                }
            } else if (value - 1 <= minValue) {
                minorLayout.setEnabled(false);
            }

            // Proceeds unless the model is already first in the list or the value is already at
            // the floor; value 0 with minValue 0 gives -1 and stops here. A model value missing
            // from the list (index -1) still passes.
            if ((!isModel || this.getModelList().indexOf(value) != 0) && (isModel || value - 1 >= minValue)) {
                boolean refresh;
                if (isModel) {
                    // Rows are rebuilt when the model was 5 before or is 5 after the step: 5 to 3
                    // refreshes, 3 to 1 does not.
                    boolean wasModelFive = editors.get(this.getCyneLixHelper().getCyneLixIndex()).getModel() == 5;
                    // An unknown model value is logged and reset to the first list entry.
                    if (this.getModelList().indexOf(value) < 0) {
                        Logger.INSTANCE.log("invalid model value: " + value);
                        ((DED260CyneLixEditor)editors.get(this.getCyneLixHelper().getCyneLixIndex())).setValue(paramIndex, ((Number)this.getModelList().get(0)).intValue());
                    } else {
                        ((DED260CyneLixEditor)editors.get(this.getCyneLixHelper().getCyneLixIndex())).setValue(paramIndex, ((Number)this.getModelList().get(this.getModelList().indexOf(value) - 1)).intValue());
                    }

                    if (!wasModelFive && editors.get(this.getCyneLixHelper().getCyneLixIndex()).getModel() == 5) {
                        wasModelFive = true;
                    }

                    refresh = wasModelFive;
                } else {
                    editors.get(this.getCyneLixHelper().getCyneLixIndex()).setValue(paramIndex, value - 1);
                    refresh = false;
                }

                plusLayout.setEnabled(true);
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The text is read back from the editor after setValue, and notifyValueChanged
                // then sends that same stored value to the device.
                valueText.setText(padParams.getParamValueText(context, editors.get(this.getCyneLixHelper().getCyneLixIndex()), paramIndex));
                this.notifyValueChanged(paramIndex);
                // Refresh runs last so that the new model is already stored when the rows are
                // rebuilt.
                if (refresh) {
                    this.refreshDrumPads();
                }
            }

        }
    }

    /**
     * Counterpart of decrementValue, one step up: the model moves to the next modelList entry, and
     * other parameters move by one toward maxValue. The minus view is re-enabled up front, even
     * when no change follows.
     */
    public final void incrementValue(YYFrameLayout plusLayout, YYFrameLayout minorLayout, TextView valueText, int paramIndex) {
        List<DED260CyneLixEditor> editors = this.editors;
        if (editors != null) {
            minorLayout.setEnabled(true);
            boolean isModel;
            if (paramIndex == 0) {
                isModel = true;
            } else {
                isModel = false;
            }

            DED260CyneLixEditor editor = (DED260CyneLixEditor)editors.get(this.getCyneLixHelper().getCyneLixIndex());
            PadParams padParams = PadParams.INSTANCE;
            int maxValue = padParams.getMaxValue(((Number)this.modelValues.get(this.getCyneLixHelper().getCyneLixIndex())).intValue(), paramIndex);
            int value = padParams.getParamValue(editor, paramIndex);
            if (isModel) {
                // Plus is disabled when the model sits second to last (position 1 of [1,3,5]) or
                // when value+1 reaches maxValue (9 with max 10).
                if (this.getModelList().indexOf(value) == this.getModelList().size() - 2) {
                    plusLayout.setEnabled(false);
                }
            } else if (value + 1 >= maxValue) {
                plusLayout.setEnabled(false);
            }

            // Stops when the model is already last or when value+1 would pass maxValue; value 10
            // with max 10 makes no change.
            if ((!isModel || this.getModelList().indexOf(value) != this.getModelList().size() - 1) && (isModel || value + 1 <= maxValue)) {
                boolean refresh;
                if (isModel) {
                    boolean wasModelFive = editors.get(this.getCyneLixHelper().getCyneLixIndex()).getModel() == 5;
                    // An unknown model value is logged and set to the last list entry.
                    if (this.getModelList().indexOf(value) < 0) {
                        Logger.INSTANCE.log("invalid model value: " + value);
                        editors.get(this.getCyneLixHelper().getCyneLixIndex()).setValue(paramIndex, ((Number)CollectionsKt.last(this.getModelList())).intValue());
                    } else {
                        ((DED260CyneLixEditor)editors.get(this.getCyneLixHelper().getCyneLixIndex())).setValue(paramIndex, ((Number)this.getModelList().get(this.getModelList().indexOf(value) + 1)).intValue());
                    }

                    // Same rule as decrementValue: a move into or out of model 5 rebuilds the
                    // rows.
                    if (wasModelFive) {
                        refresh = true;
                    } else if (editors.get(this.getCyneLixHelper().getCyneLixIndex()).getModel() == 5) {
                        refresh = true;
                    } else {
                        refresh = false;
                    }
                } else {
                    editors.get(this.getCyneLixHelper().getCyneLixIndex()).setValue(paramIndex, value + 1);
                    refresh = false;
                }

                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                valueText.setText(padParams.getParamValueText(context, editors.get(this.getCyneLixHelper().getCyneLixIndex()), paramIndex));
                this.notifyValueChanged(paramIndex);
                if (refresh) {
                    this.refreshDrumPads();
                }
            }

        }
    }

    /**
     * Sends the stored value of paramIndex for the current pad to the device through setPadColor.
     * Does nothing without editors or a controller, so the local value is then not sent.
     */
    public final void notifyValueChanged(int paramIndex) {
        List<DED260CyneLixEditor> editors = this.editors;
        if (editors != null) {
            DrumController controller = this.controller;
            if (controller != null) {
                DED260CyneLixEditor editor = (DED260CyneLixEditor)editors.get(this.getCyneLixHelper().getCyneLixIndex());
                int value = PadParams.INSTANCE.getParamValue(editor, paramIndex);
                controller.setPadColor(this.getCyneLixHelper().getCyneLixIndex(), paramIndex, value);
            }
        }
    }

    public final void setCyneLixHelper(ChasePadController helper) {
        Intrinsics.checkNotNullParameter(helper, "<set-?>");
        this.cyneLixHelper = helper;
    }

    /**
     * Accepts null, which makes the value methods do nothing and leaves refreshDrumPads with an
     * empty list.
     */
    public final void setEditors(List<DED260CyneLixEditor> editors) {
        this.editors = editors;
    }

    public final void setModelList(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.modelList = list;
    }

    /**
     * Rebuilds the parameter rows for the helper's current pad. Outside preview, it first syncs
     * the chase state (on when the device reports 1) and the pad name. modelList is reloaded
     * before any row exists, because the row buttons read it. The loop stops early, keeping the
     * rows built so far, when the fragment has no context or no editor list.
     */
    public final void refreshDrumPads() {
        if (!this.previewOnly) {
            DrumController controller = this.controller;
            if (controller != null) {
                DED260SimpleInfo info = controller.getSimpleInfo();
                if (info != null) {
                    ChasePadController.setChaseOn$default(this.getCyneLixHelper(), info.getChaseOnOff() == 1, false, 2, null);
                }
            }

            this.getCyneLixHelper().refreshCyneLixName();
        }

        PadParams padParams = PadParams.INSTANCE;
        this.setModelList(padParams.getModelPads(this.getCyneLixHelper().getCyneLixIndex()));
        Ded260EditorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Old rows and any hi-hat button are removed before the new ones are added.
        binding.listLayout.removeAllViews();
        List paramIndices = padParams.getParamIndices(this.getCyneLixHelper().getCyneLixIndex());
        int size = paramIndices.size();

        // One row per index from getParamIndices; each row keeps its paramIndex so its buttons
        // edit that parameter.
        for (int index = 0; index < size; index++) {
            int paramIndex = ((Number)paramIndices.get(index)).intValue();
            LayoutChangeCountItemBinding itemBinding = LayoutChangeCountItemBinding.inflate(this.getLayoutInflater());
            TextView title = itemBinding.title;
            PadParams itemParams = PadParams.INSTANCE;
            Context titleContext = this.getContext();
            if (titleContext == null) {
                break;
            }

            Intrinsics.checkNotNull(titleContext);
            title.setText(itemParams.getParamName(titleContext, paramIndex));
            TextView valueText = itemBinding.value;
            Context valueContext = this.getContext();
            if (valueContext == null) {
                break;
            }

            Intrinsics.checkNotNull(valueContext);
            List<DED260CyneLixEditor> editors = this.editors;
            // Until the editor list has arrived, no rows are built.
            if (editors == null) {
                break;
            }
            // The value text comes from the current pad's editor, formatted by PadParams for this
            // parameter.
            valueText.setText(itemParams.getParamValueText(valueContext, editors.get(this.getCyneLixHelper().getCyneLixIndex()), paramIndex));
            // Each listener captures its own row binding and paramIndex.
            itemBinding.minorLayout.setOnClickListener(view -> onMinorClick$lambda$3(this, itemBinding, paramIndex, view));
            itemBinding.plusLayout.setOnClickListener(view -> onPlusClick$lambda$4(this, itemBinding, paramIndex, view));
            // Parameters 0, 6 and 7 get previous/next icons in place of the defaults; parameter 6
            // also shows its value in capitals.
            if (paramIndex == 0 || paramIndex == 6 || paramIndex == 7) {
                itemBinding.minorIcon.setImageResource(R.drawable.ic_previous2);
                itemBinding.plusIcon.setImageResource(R.drawable.ic_next2);
                if (paramIndex == 6) {
                    itemBinding.value.setAllCaps(true);
                }
            }

            Intrinsics.checkNotNullExpressionValue(itemBinding, "apply(...)");
            Ded260EditorBinding listBinding = this.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listBinding = null;
            }

            ViewGroup listLayout = listBinding.listLayout;
            LinearLayout root = itemBinding.getRoot();
            // MATCH_PARENT width; the row is centred vertically.
            LinearLayout.LayoutParams itemParamsLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtilsKt.dpToPx(60));
            itemParamsLayout.gravity = Gravity.CENTER_VERTICAL;
            listLayout.addView(root, itemParamsLayout);
            // Outside preview, the hi-hat settings button goes right after the first row when
            // isParamVisible allows it for this pad and its model, which is 0 when there is no
            // editor.
            if (!this.previewOnly && index == 0) {
                int padIndex = this.getCyneLixHelper().getCyneLixIndex();
                List<DED260CyneLixEditor> padEditors = this.editors;
                int model = 0;
                if (padEditors != null) {
                    DED260CyneLixEditor editor = (DED260CyneLixEditor)padEditors.get(this.getCyneLixHelper().getCyneLixIndex());
                    if (editor != null) {
                        model = editor.getModel();
                    }
                }

                if (itemParams.isParamVisible(padIndex, model)) {
                    Ded260EditorBinding buttonBinding = this.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        buttonBinding = null;
                    }

                    ViewGroup buttonParent = buttonBinding.listLayout;
                    Context buttonContext = this.getContext();
                    if (buttonContext == null) {
                        // A missing context here ends the whole refresh, so no further rows are
                        // built.
                        return;
                    }

                    Intrinsics.checkNotNull(buttonContext);
                    YYButton button = new YYButton(buttonContext);
                    button.setGravity(Gravity.CENTER);
                    button.setText(this.getString(R.string.hi_hat_settings));
                    button.setYYRadius(this.requireContext().getResources().getDimension(R.dimen.radius));
                    button.setYYBackgroundNormalColor(this.requireContext().getColor(R.color.button2));
                    button.setTextColor(this.requireContext().getColor(R.color.text_1));
                    button.setTypeface(Typeface.DEFAULT_BOLD);
                    button.setTextSize(16.0F);
                    button.setOnClickListener(view -> onHiHatSettingsClick$lambda$6(this, button, view));
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtilsKt.dpToPx(40));
                    buttonParams.setMarginStart(DimensionUtilsKt.dpToPx(12));
                    buttonParams.setMarginEnd(DimensionUtilsKt.dpToPx(16));
                    buttonParams.topMargin = DimensionUtilsKt.dpToPx(10);
                    buttonParams.bottomMargin = DimensionUtilsKt.dpToPx(18);
                    buttonParent.addView(button, buttonParams);
                }
            }

            // Preview rows keep only the value: both buttons are disabled and hidden, and the
            // value text moves to the end with no minimum width.
            if (this.previewOnly) {
                itemBinding.minorLayout.setEnabled(false);
                itemBinding.plusLayout.setEnabled(false);
                YYFrameLayout minorLayout = itemBinding.minorLayout;
                Intrinsics.checkNotNullExpressionValue(minorLayout, "minorLayout");
                ViewUtils.hide(minorLayout);
                YYFrameLayout plusLayout = itemBinding.plusLayout;
                Intrinsics.checkNotNullExpressionValue(plusLayout, "plusLayout");
                ViewUtils.hide(plusLayout);
                itemBinding.value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                itemBinding.value.setMinWidth(0);
            }
        }

    }

    /**
     * Inflates without attaching to the container; the stored binding is later read by initCyneLix
     * and refreshDrumPads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Ded260EditorBinding inflated = Ded260EditorBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onViewCreated so device-list events stop reaching this
        // fragment.
        DeviceEventHub.Companion.getInstance().removeListener(this.jaltaRexListener);
    }

    /**
     * Outside preview, puts the device on the editor page and re-syncs the chase state on each
     * resume. This relies on initCyneLix having run in onViewCreated, which the fragment lifecycle
     * calls before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.previewOnly) {
            DrumController pageController = this.controller;
            if (pageController != null) {
                pageController.setPage(EditorType.EDITOR);
            }

            DrumController chaseController = this.controller;
            if (chaseController != null) {
                DED260SimpleInfo info = chaseController.getSimpleInfo();
                if (info != null) {
                    ChasePadController.setChaseOn$default(this.getCyneLixHelper(), info.getChaseOnOff() == 1, false, 2, null);
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments before initCyneLix, which depends on previewOnly and controller.
        this.controller = DeviceServerRegistry.INSTANCE.findDed260Server();
        Bundle arguments = this.getArguments();
        // Read as a Parcelable under drum_kit_group; it stays null without arguments.
        this.jaltaRexGroup = arguments != null
                ? (DED260JaltaRexGroupDetail)ContextUtilsKt.getParcelableCompat(arguments, "drum_kit_group", DED260JaltaRexGroupDetail.class)
                : null;
        Bundle previewArguments = this.getArguments();
        boolean previewOnly = false;
        if (previewArguments != null) {
            // Bundle.getBoolean gives false when the key is absent.
            previewOnly = previewArguments.getBoolean("is_only_preview");
        }

        this.previewOnly = previewOnly;
        this.initCyneLix();
        // Rows appear only once the listener gets a device list or a pad is selected, since
        // refreshDrumPads is not called here.
        DeviceEventHub.Companion.getInstance().addListener(this.jaltaRexListener);
        // Recording starts only outside preview and only when there is a controller.
        if (!this.previewOnly) {
            DrumController controller = this.controller;
            if (controller != null) {
                controller.startRecording();
            }
        }

    }

}
