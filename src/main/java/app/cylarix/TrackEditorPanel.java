/*
 * Binds a track's parameter object to two switchable editor panes and keeps the param and the
 * controls in sync in both directions. Slider rows, an envelope view and three quantization
 * buttons write user edits into the current TrackParam, then pass it to the onChanged callback.
 * setTrackParam and tab switches go the other way: through refreshControls, they copy the param's
 * values back into the sliders, the buttons and the envelope. Both SliderPanels must be built, as
 * the constructor does, before refreshControls runs, or it throws. Before a param is set, edits
 * still update the on-screen values and call onChanged with null.
 */
package app.cylarix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.data.TrackParam;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.ADSRView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ADSRBinding;
import app.binding.NoteSettingsBinding;
import app.binding.SeekBarItemBinding2;
import app.binding.CylaRixBinding;

import kotlin.jvm.functions.Function3;

import app.ext.ContextUtilsKt;
import app.ext.ViewUtils;

import java.util.Iterator;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import app.preset.ButtonTabSelector;
import app.preset.SliderPanel;

public final class TrackEditorPanel {
    public final Context context;
    public final CylaRixBinding sampleSetBind;
    /**
     * Receives the current TrackParam, possibly null, after each user edit made through a slider,
     * the envelope view or a quantization button.
     */
    public final Function1 onChanged;
    public final ButtonTabSelector toggleGroup;
    /**
     * Null until setTrackParam is called. Every writer checks for null, and refreshControls does
     * nothing while it is null.
     */
    public TrackParam trackParam;
    public SliderPanel standardSeekbars;
    public SliderPanel sampleSeekbars;
    /**
     * Change handler shared by both slider panels. It stores the slider's value into the param,
     * then notifies onChanged.
     */
    public final Function2 seekbarBinder;

    public TrackEditorPanel(Context context, CylaRixBinding sampleSetBind, Function1 onChanged) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sampleSetBind, "sampleSetBind");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        this.context = context;
        this.sampleSetBind = sampleSetBind;
        this.onChanged = onChanged;
        ButtonTabSelector buttonTabSelector = new ButtonTabSelector();
        this.toggleGroup = buttonTabSelector;
        // Unlike the three-argument binders built in the setup methods, which only apply the
        // value, this one also reports the change to the owner.
        this.seekbarBinder = new Function2<SeekBarItemBinding2, SliderPanel.SliderItem, Unit>() {
            @Override
            public Unit invoke(SeekBarItemBinding2 binding, SliderPanel.SliderItem data) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");
                applySeekbarValue(binding, data);
                getOnChanged().invoke(trackParam);
                return Unit.INSTANCE;
            }
        };
        // Tab index 0 is the first set button and index 1 the second; the click handler below
        // branches on that index.
        YYButton[] buttons = new YYButton[2];
        YYButton set1 = sampleSetBind.set1Button;
        Intrinsics.checkNotNullExpressionValue(set1, "set1");
        buttons[0] = set1;
        YYButton set2 = sampleSetBind.set2Button;
        Intrinsics.checkNotNullExpressionValue(set2, "set2");
        buttons[1] = set2;
        Function1 onGrooveButtonClick = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer checkedId) {
                // Index 0 shows the envelope pane and hides the mix pane; any other index does the
                // reverse, so after a click only one pane is visible.
                if (checkedId == 0) {
                    YYLinearLayout root = getSampleSetBind().trackStandard.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtils.gone(root);
                    YYLinearLayout root2 = getSampleSetBind().trackSample.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                    ViewUtils.visible(root2);
                } else {
                    YYLinearLayout root3 = getSampleSetBind().trackStandard.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
                    ViewUtils.visible(root3);
                    YYLinearLayout root4 = getSampleSetBind().trackSample.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root4, "getRoot(...)");
                    ViewUtils.gone(root4);
                }
                // Runs after the visibility change because refreshControls pushes the envelope
                // into the ADSR view only while that pane is visible. Switching to it therefore
                // loads the current values.
                refreshControls();
                return Unit.INSTANCE;
            }
        };
        // Starts with index 0 selected, which matches setupStandardPanel leaving the envelope pane
        // visible.
        buttonTabSelector.bind(CollectionsKt.mutableListOf(buttons), 0, onGrooveButtonClick);
        // Both setup calls must run here, because they create the two SliderPanels that
        // refreshControls dereferences.
        setupStandardPanel();
        setupChordPanel();
    }

    public final Function1 getOnChanged() {
        return this.onChanged;
    }

    public final CylaRixBinding getSampleSetBind() {
        return this.sampleSetBind;
    }

    /**
     * Wires the envelope pane, meaning the ADSR view and the tuning sliders, then makes this pane
     * the visible one.
     */
    public final void setupStandardPanel() {
        ADSRBinding adsrBinding = this.sampleSetBind.trackSample;
        adsrBinding.adsrView.setOnADSRViewListener(new ADSRView.OnEnvelopeChangeListener() {
            @Override
            public void onEnvelopeChanged(int attack, int decay, int sustain, int release, boolean onTouch) {
                // Callbacks with onTouch false are ignored, so only touch-driven changes reach the
                // param and the callback. Each of the four values is written under its own null
                // check.
                if (onTouch) {
                    Logger.INSTANCE.log("onChanged attack:" + attack + "--decay:" + decay + "--sustain:" + sustain + "--release:" + release);
                    TrackParam trackParam = TrackEditorPanel.this.trackParam;
                    if (trackParam != null) {
                        trackParam.setAttack(attack);
                    }
                    TrackParam trackParam2 = TrackEditorPanel.this.trackParam;
                    if (trackParam2 != null) {
                        trackParam2.setDecay(decay);
                    }
                    TrackParam trackParam3 = TrackEditorPanel.this.trackParam;
                    if (trackParam3 != null) {
                        trackParam3.setSustain(sustain);
                    }
                    TrackParam trackParam4 = TrackEditorPanel.this.trackParam;
                    if (trackParam4 != null) {
                        trackParam4.setRelease(release);
                    }
                    // Called even when no param is set, in which case null is passed.
                    getOnChanged().invoke(TrackEditorPanel.this.trackParam);
                }
            }
        });
        YYLinearLayout seekbars = adsrBinding.seekbars;
        Intrinsics.checkNotNullExpressionValue(seekbars, "seekbars");
        SliderPanel.SliderPresets companion = SliderPanel.presets;
        List<SliderPanel.SliderItem> items = companion.createTuneSliders();
        // Applies the value to the param and to the row text without calling onChanged.
        Function3 bindSeekbarTriFunction = new Function3() {
            @Override
            public Object invoke(Object binding, Object data, Object multiSlide) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");
                applySeekbarValue((SeekBarItemBinding2) binding, (SliderPanel.SliderItem) data);
                return Unit.INSTANCE;
            }
        };
        // refreshControls reads this panel's item list back by position: the first item as coarse
        // tune, the second as fine tune.
        this.sampleSeekbars = new SliderPanel(seekbars, items, bindSeekbarTriFunction, this.seekbarBinder);
        // Mirrors tab index 0 at startup: mix pane hidden, envelope pane shown.
        YYLinearLayout root = this.sampleSetBind.trackStandard.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.gone(root);
        YYLinearLayout root2 = this.sampleSetBind.trackSample.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        ViewUtils.visible(root2);
    }

    /**
     * Wires the mix pane: it hides the chord settings, builds the mix sliders and maps each
     * quantization button to its mode number.
     */
    public final void setupChordPanel() {
        NoteSettingsBinding settings = this.sampleSetBind.trackStandard;
        LinearLayout chordSettingsLayout = settings.chordSettingsLayout;
        Intrinsics.checkNotNullExpressionValue(chordSettingsLayout, "chordSettingsLayout");
        ViewUtils.gone(chordSettingsLayout);
        YYLinearLayout seekBars = settings.seekBars;
        Intrinsics.checkNotNullExpressionValue(seekBars, "seekBars");
        SliderPanel.SliderPresets companion = SliderPanel.presets;
        List<SliderPanel.SliderItem> items = companion.createMixSliders();
        Function3 bindSeekbarTriFunction = new Function3() {
            @Override
            public Object invoke(Object binding, Object data, Object multiSlide) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");
                applySeekbarValue((SeekBarItemBinding2) binding, (SliderPanel.SliderItem) data);
                return Unit.INSTANCE;
            }
        };
        // refreshControls writes volume, reverb and, if a third item exists, delay into this list
        // by position.
        this.standardSeekbars = new SliderPanel(seekBars, items, bindSeekbarTriFunction, this.seekbarBinder);
        // Mode numbers are 1 for as-record, 2 for snap-to-grid and 3 for groove. Passing true
        // makes each click notify onChanged.
        settings.asRecord.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setQuantization(1, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        settings.groove.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setQuantization(3, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        settings.snapToGrid.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setQuantization(2, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Maps a slider row to a TrackParam field through the row's label resource and writes the
     * seekbar's raw progress as a byte. It then shows and returns the value for display. Labels
     * with no match change no field and show the item's progress unchanged.
     */
    public final int applySeekbarValue(SeekBarItemBinding2 binding, SliderPanel.SliderItem data) {
        int progress;
        switch (data.getLabelRes()) {
            case R.string.reverb:
                TrackParam trackParam = this.trackParam;
                if (trackParam != null) {
                    trackParam.setReverb((byte) binding.seekBar.getProgress());
                }
                progress = data.getProgress();
                break;
            case R.string.delay:
                TrackParam trackParam2 = this.trackParam;
                if (trackParam2 != null) {
                    trackParam2.setDelay((byte) binding.seekBar.getProgress());
                }
                progress = data.getProgress();
                break;
            case R.string.volume:
                TrackParam trackParam3 = this.trackParam;
                if (trackParam3 != null) {
                    trackParam3.setVolume((byte) binding.seekBar.getProgress());
                }
                progress = data.getProgress();
                break;
            case R.string.coarse_tune:
                TrackParam trackParam4 = this.trackParam;
                if (trackParam4 != null) {
                    // Tune sliders start at zero, so the stored value is the seekbar progress
                    // shifted by the item's minimum. For example, a minimum of -12 and a progress
                    // of 15 store 3.
                    trackParam4.setCoarseTune((byte) (binding.seekBar.getProgress() + data.getMin()));
                }
                // The displayed number uses the item's own progress, not the seekbar's, with the
                // same offset.
                progress = data.getMin() + data.getProgress();
                break;
            case R.string.fine_tune:
                TrackParam trackParam5 = this.trackParam;
                if (trackParam5 != null) {
                    trackParam5.setFineTune((byte) (binding.seekBar.getProgress() + data.getMin()));
                }
                progress = data.getMin() + data.getProgress();
                break;
            default:
                progress = data.getProgress();
                break;
        }
        // The text is updated even when no param is set.
        binding.progressText.setText(String.valueOf(progress));
        return progress;
    }

    /**
     * Copies the current param into every control and does nothing when no param is set. Both
     * SliderPanels must already exist.
     */
    public final void refreshControls() {
        SeekBarItemBinding2 findViewWithTag;
        TrackParam param = this.trackParam;
        if (param != null) {
            SliderPanel sliderPanel = this.standardSeekbars;
            if (sliderPanel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("standardSeekbarsUtils");
                sliderPanel = null;
            }
            // Finds the delay row through the SliderItem stored as its root view's tag. Rows whose
            // tag is not a SliderItem are skipped, and if no row matches, no visibility changes.
            Iterable views = sliderPanel.getViews();
            Iterator iterator = views.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    findViewWithTag = null;
                    break;
                }
                SeekBarItemBinding2 view = (SeekBarItemBinding2) iterator.next();
                Object tag = view.getRoot().getTag();

                SliderPanel.SliderItem sliderItem = null;
                if (tag instanceof SliderPanel.SliderItem) {
                    sliderItem = (SliderPanel.SliderItem) tag;
                    if (sliderItem != null && sliderItem.getLabelRes() == R.string.delay) {
                        findViewWithTag = view;
                        break;
                    }
                }
            }
            SeekBarItemBinding2 it = findViewWithTag;
            if (it != null) {
                // The delay slider is hidden for track types 4 and 5.
                boolean z = false;
                if (param.getTrackType() != 5 && param.getTrackType() != 4) {
                    z = true;
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                it.getRoot().setVisibility(z ? 0 : 8);
            }
            // Passes false so that restyling the buttons does not feed the value back through
            // onChanged.
            setQuantization(param.getQuantization(), false);
            SliderPanel sliderPanel2 = this.standardSeekbars;
            if (sliderPanel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("standardSeekbarsUtils");
                sliderPanel2 = null;
            }
            List<SliderPanel.SliderItem> items = sliderPanel2.getList();
            // Only the item progress changes here; refreshValues below pushes the new values into
            // the views.
            items.get(0).setProgress((int) param.getVolume());
            items.get(1).setProgress((int) param.getReverb());
            if (items.size() > 2) {
                items.get(2).setProgress((int) param.getDelay());
            }
            SliderPanel sliderPanel3 = this.standardSeekbars;
            if (sliderPanel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("standardSeekbarsUtils");
                sliderPanel3 = null;
            }
            sliderPanel3.refreshValues();
            SliderPanel sliderPanel4 = this.sampleSeekbars;
            if (sliderPanel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sampleSeekbarsUtils");
                sliderPanel4 = null;
            }
            List<SliderPanel.SliderItem> items2 = sliderPanel4.getList();
            // Reverses the offset in applySeekbarValue. With a minimum of -12, a coarse tune of 3
            // becomes a progress of 15.
            items2.get(0).setProgress(((int) param.getCoarseTune()) - items2.get(0).getMin());
            items2.get(1).setProgress(((int) param.getFineTune()) - items2.get(1).getMin());
            SliderPanel sliderPanel5 = this.sampleSeekbars;
            if (sliderPanel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sampleSeekbarsUtils");
                sliderPanel5 = null;
            }
            sliderPanel5.refreshValues();
            // The envelope is pushed only while its pane is visible; the tab handler calls this
            // method again when that pane is shown.
            if (this.sampleSetBind.trackSample.getRoot().getVisibility() == 0) {
                this.sampleSetBind.trackSample.adsrView.setEnvelope(param.getAttack(), param.getDecay(), param.getSustain(), param.getRelease());
            }
        }
    }

    /**
     * Replaces the edited param and reloads every control from it. The reference is stored as is,
     * so later edits change the caller's object directly.
     */
    public final void setTrackParam(TrackParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.trackParam = param;
        refreshControls();
    }

    /**
     * Restyles one quantization button for its selected state: text color, font, a top compound
     * drawable and the background. The third argument is a mode number, not a drawable: 1 picks
     * the record icons, 2 the grid icons, and any other value the remaining icon pair.
     */
    public final void styleQuantButton(TextView button, boolean selected, int normalDrawable) {
        button.setSelected(selected);
        button.setTextColor(this.context.getColor(selected ? R.color.text_1 : R.color.text_4));
        if (selected) {
            ContextUtilsKt.applyFontTo(button);
            Drawable drawable = AppCompatResources.getDrawable(this.context, normalDrawable != 1 ? normalDrawable != 2 ? R.drawable.ic_obra_selected : R.drawable.ic_grid_selected : R.drawable.ic_record_selected);
            if (drawable != null) {
                // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is
                // used. A null drawable is passed through, which leaves the button with no top
                // icon.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            Unit unit = Unit.INSTANCE;
            button.setCompoundDrawables((Drawable) null, drawable, (Drawable) null, (Drawable) null);
        } else {
            Drawable drawable = AppCompatResources.getDrawable(this.context, normalDrawable != 1 ? normalDrawable != 2 ? R.drawable.ic_obra_normal : R.drawable.ic_grid_normal : R.drawable.ic_record_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            Unit unit2 = Unit.INSTANCE;
            button.setCompoundDrawables((Drawable) null, drawable, (Drawable) null, (Drawable) null);
            ContextUtilsKt.refreshFontOf(button);
        }
        // The selected button gets the theme fill; the others get a transparent background.
        button.setBackgroundColor(this.context.getColor(selected ? R.color.theme1_new : R.color.transparent));
    }

    /**
     * Stores the mode into the param when one is set. It then restyles all three buttons so only
     * the matching one looks selected, or none for a value outside 1 to 3. onChanged is notified
     * only when refreshUi is true.
     */
    public final void setQuantization(int quantization, boolean refreshUi) {
        TrackParam param = this.trackParam;
        if (param != null) {
            param.setQuantization((byte) quantization);
        }
        NoteSettingsBinding it = this.sampleSetBind.trackStandard;
        TextView asRecord = it.asRecord;
        Intrinsics.checkNotNullExpressionValue(asRecord, "asRecord");
        styleQuantButton(asRecord, quantization == 1, 1);
        YYButton snapToGrid = it.snapToGrid;
        Intrinsics.checkNotNullExpressionValue(snapToGrid, "snapToGrid");
        styleQuantButton((TextView) snapToGrid, quantization == 2, 2);
        YYButton groove = it.groove;
        Intrinsics.checkNotNullExpressionValue(groove, "groove");
        styleQuantButton((TextView) groove, quantization == 3, 3);
        if (refreshUi) {
            this.onChanged.invoke(this.trackParam);
        }
    }
}
