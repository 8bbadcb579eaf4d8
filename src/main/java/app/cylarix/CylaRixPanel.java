/*
 * Drives a track settings panel: it builds mix sliders, three quantization buttons and two radio
 * lists inside a NoteSettingsBinding, and keeps them in step with the current TrackParam. The
 * constructor builds the sliders before the radio lists. setTrackParam stores the param and calls
 * updateUi, which copies its fields into the widgets. User edits flow the other way: slider,
 * button and radio handlers write into trackParam and then pass it to onChanged. Writes are
 * skipped while trackParam is null, but the handlers still run, so onChanged may receive null.
 */
package app.cylarix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.data.TrackParam;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.RadioSettingsItemBinding;
import app.binding.RadioCheckItemBinding;
import app.binding.SeekBarItemBinding2;
import app.binding.NoteSettingsBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import app.preset.SliderPanel;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Standard panel for track settings (seekbars & note layouts).
 */
public final class CylaRixPanel {
    public final Context context;
    public final NoteSettingsBinding binding;
    public final Function1<TrackParam, Unit> onChanged;

    /**
     * Null until setTrackParam is called; while null, edits change only the widgets.
     */
    public TrackParam trackParam;
    /**
     * Created by setupSeekBars, and dereferenced without a check in updateUi.
     */
    public SliderPanel seekBarsUtils;

    public CylaRixPanel(Context context, NoteSettingsBinding binding, Function1<TrackParam, Unit> onChanged) {
        this.context = context;
        this.binding = binding;
        this.onChanged = onChanged;

        // Order matters: seekBarsUtils must exist before any updateUi call can succeed.
        setupSeekBars();
        setupNoteLayouts();
    }

    public final Function1<TrackParam, Unit> getOnChanged() {
        return onChanged;
    }

    public final void setTrackParam(TrackParam param) {
        trackParam = param;
        updateUi();
    }

    /**
     * Does nothing while trackParam is null. Otherwise it shows chord settings only for track type
     * 2 and hides the delay row for types 4 and 5. It then restores quantization, note order and
     * note rate, loads volume, reverb and delay into the slider items, and refreshes them.
     */
    public final void updateUi() {
        TrackParam param = trackParam;
        if (param != null) {
            if (param.getTrackType() == 2) {
                LinearLayout linearLayout = binding.chordSettingsLayout;
                ViewUtils.show(linearLayout);
            } else {
                LinearLayout linearLayout2 = binding.chordSettingsLayout;
                ViewUtils.hide(linearLayout2);
            }

            SliderPanel seekBarsUtils2 = seekBarsUtils;

            // Rows are matched by the SliderItem stored as the root view's tag, so the delay row
            // is found by its label rather than its position; rows without such a tag are skipped.
            Iterator iterator = ((Iterable) seekBarsUtils2.getViews()).iterator();
            SeekBarItemBinding2 delayRow;

            // Find the row whose slider is the delay control
            while (true) {
                if (!iterator.hasNext()) {
                    delayRow = null;
                    break;
                }
                SeekBarItemBinding2 next = (SeekBarItemBinding2) iterator.next();
                Object tag = next.getRoot().getTag();
                SliderPanel.SliderItem item;
                if (tag instanceof SliderPanel.SliderItem) {
                    item = (SliderPanel.SliderItem) tag;
                } else item = null;
                if (item != null && item.getLabelRes() == R.string.delay) {
                    delayRow = next;
                    break;
                }
            }

            // When no delay row exists, there is nothing to hide or show.
            if (delayRow != null) {
                delayRow.getRoot().setVisibility((param.getTrackType() == 5 ||
                        param.getTrackType() == 4) ? View.GONE : View.VISIBLE);
            }

            // notify is false, so restoring state does not send trackParam back through onChanged.
            setQuantization(binding, param.getQuantization(), false);
            selectNoteOption(binding.noteOrderLayout, param.getNoteOrder());
            selectNoteOption(binding.noteRateLayout, param.getNoteRate());
            SliderPanel seekBarsUtils3 = seekBarsUtils;

            List<SliderPanel.SliderItem> sliders = seekBarsUtils3.getList();

            // Items are addressed by position: the first gets volume, the second reverb, and a
            // third, when present, delay.
            sliders.get(0).setProgress(param.getVolume());
            sliders.get(1).setProgress(param.getReverb());
            if (sliders.size() > 2) {
                sliders.get(2).setProgress(param.getDelay());
            }

            SliderPanel seekBarsUtils4 = seekBarsUtils;

            seekBarsUtils4.refreshValues();
        }
    }

    /**
     * Clears any previous rows, then builds the mix sliders with two callbacks. The three-argument
     * callback only applies and shows the value; the two-argument one does the same and then
     * passes trackParam to onChanged. It also wires the three quantization buttons.
     */
    public final void setupSeekBars() {
        NoteSettingsBinding binding = this.binding;
        binding.seekBars.removeAllViews();

        YYLinearLayout seekBars = binding.seekBars;
        this.seekBarsUtils = new SliderPanel(seekBars, SliderPanel.presets.createMixSliders(),
                (binding2, data, fromUser) -> {
                    applySeekBarValue((SeekBarItemBinding2) binding2, (SliderPanel.SliderItem) data);
                    return Unit.INSTANCE;
                }, (binding3, data) -> {
            applySeekBarValue((SeekBarItemBinding2) binding3, (SliderPanel.SliderItem) data);

            onChanged.invoke(trackParam);
            return Unit.INSTANCE;
        });

        // Buttons map to quantization types as asRecord 1, snapToGrid 2 and groove 3, matching the
        // checks in setQuantization.
        binding.asRecord.setOnClickListener((view) -> onRecordClick(CylaRixPanel.this, view));

        binding.groove.setOnClickListener((view) -> onGrooveClick(CylaRixPanel.this, view));

        binding.snapToGrid.setOnClickListener((view) -> onSnapToGridClick(CylaRixPanel.this, view));
    }

    /**
     * Option positions become the stored values. Note order is 0 up, 1 down, 2 up and down, 3
     * random; note rate is 0 quarter, 1 eighth, 2 sixteenth. Reordering these lists changes what
     * saved values mean.
     */
    public final void setupNoteLayouts() {
        RadioSettingsItemBinding binding = this.binding.noteOrderLayout;
        populateNoteLayout(binding, R.string.note_order,
                CollectionsKt.listOf(new Integer[]{R.string.up, R.string.down,
                        R.string.up_and_down, R.string.random}));

        RadioSettingsItemBinding binding2 = this.binding.noteRateLayout;
        populateNoteLayout(binding2, R.string.note_rate,
                CollectionsKt.listOf(new Integer[]{R.string.quarter_note, R.string.eighth_note, R.string.sixteenth_note}));
    }

    /**
     * Picks a TrackParam setter by the slider's label and writes the seek bar view's current
     * progress there. It then shows and returns a value derived from the item's progress. Tune
     * sliders are centered on 100, so progress 130 shows 30 and progress 70 shows -30. Other
     * labels show the raw progress, and unknown labels write nothing.
     */
    public final int applySeekBarValue(SeekBarItemBinding2 binding, SliderPanel.SliderItem data) {
        int result;
        switch (data.getLabelRes()) {
            case R.string.coarse_tune: {
                TrackParam param = this.trackParam;
                if (param != null) {
                    // The byte cast comes before the subtraction, but the outer cast wraps the
                    // result back: progress 150 gives (byte)150 = -106, minus 100 = -206, and the
                    // cast to byte gives 50, the same as 150 - 100.
                    param.setCoarseTune((byte) ((byte) binding.seekBar.getProgress() - 100));
                }

                result = data.getProgress() - 100;
                break;
            }

            case R.string.delay: {
                TrackParam param = this.trackParam;
                if (param != null) {
                    param.setDelay((byte) binding.seekBar.getProgress());
                }

                result = data.getProgress();
                break;
            }

            case R.string.fine_tune: {
                TrackParam param = this.trackParam;
                if (param != null) {
                    param.setFineTune((byte) ((byte) binding.seekBar.getProgress() - 100));
                }

                result = data.getProgress() - 100;
                break;
            }

            case R.string.reverb: {
                TrackParam param = this.trackParam;
                if (param != null) {
                    param.setReverb((byte) binding.seekBar.getProgress());
                }

                result = data.getProgress();
                break;
            }

            case R.string.volume: {
                TrackParam param = this.trackParam;
                if (param != null) {
                    param.setVolume((byte) binding.seekBar.getProgress());
                }

                result = data.getProgress();
                break;
            }

            default: {
                result = data.getProgress();
            }
        }

        // The label uses the item's progress, while the setters above read the seek bar view's
        // progress.
        binding.progressText.setText(String.valueOf(result));
        return result;
    }

    /**
     * Stores type as a byte, then highlights the one button whose type matches; a type outside 1
     * to 3 leaves all three unselected. onChanged runs only when notify is true, which the click
     * handlers pass.
     */
    public final void setQuantization(NoteSettingsBinding binding, int type, boolean notify) {
        TrackParam param = this.trackParam;
        if (param != null) {
            param.setQuantization((byte) type);
        }

        TextView textView = binding.asRecord;
        styleQuantizationButton(textView, type == 1, 1);

        YYButton snapToGridButton = binding.snapToGrid;
        styleQuantizationButton(snapToGridButton, type == 2, 2);

        YYButton grooveButton = binding.groove;
        styleQuantizationButton(grooveButton, type == 3, 3);

        if (notify) {
            onChanged.invoke(this.trackParam);
        }
    }

    /**
     * A selected button gets text_1 color, the applied font, a selected icon and the theme1_new
     * background. An unselected one gets text_4, a normal icon, a refreshed font and a transparent
     * background. iconType 1 picks the record icon, 2 the grid icon, and any other value the obra
     * icon.
     */
    public final void styleQuantizationButton(TextView textView, boolean selected, int iconType) {
        textView.setTextColor(context.getColor(selected ? R.color.text_1 : R.color.text_4));
        if (selected) {
            ContextUtilsKt.applyFontTo(textView);
            Drawable drawable = ContextCompat.getDrawable(context, iconType != 1 ? iconType != 2 ? R.drawable.ic_obra_selected : R.drawable.ic_grid_selected : R.drawable.ic_record_selected);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; a null drawable leaves no top icon.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            Unit unit = Unit.INSTANCE;
            textView.setCompoundDrawables(null, drawable, null, null);

        } else {
            Drawable drawable = ContextCompat.getDrawable(context, iconType != 1 ? iconType != 2 ? R.drawable.ic_obra_normal : R.drawable.ic_grid_normal : R.drawable.ic_record_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            Unit unit2 = Unit.INSTANCE;
            textView.setCompoundDrawables(null, drawable, null, null);
            ContextUtilsKt.refreshFontOf(textView);
        }

        textView.setBackgroundColor(context.getColor(selected ? R.color.theme1_new : R.color.transparent));
    }

    /**
     * Click handlers bound in setupSeekBars; each sets its quantization type with notification,
     * then reports the click to the analytics auto-track helper.
     */
    public static final void onRecordClick(CylaRixPanel cylaRixPanel, View view) {
        cylaRixPanel.setQuantization(cylaRixPanel.binding, 1, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onGrooveClick(CylaRixPanel cylaRixPanel, View view) {
        cylaRixPanel.setQuantization(cylaRixPanel.binding, 3, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onSnapToGridClick(CylaRixPanel cylaRixPanel, View view) {
        cylaRixPanel.setQuantization(cylaRixPanel.binding, 2, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets the title from noteType and replaces all rows with one unselected row per string id. A
     * 1dp divider with 12dp side margins goes between rows but not after the last. An empty list
     * leaves only the title. Each row's click passes its list index as the value and noteType to
     * choose which field to update.
     */
    public final void populateNoteLayout(RadioSettingsItemBinding noteLayoutBinding, int noteType, List<Integer> list) {
        noteLayoutBinding.typeName.setText(context.getString(noteType));
        noteLayoutBinding.radioSettingsLayout.removeAllViews();
        int index;
        for (index = 0; list.size() > index; ++index) {
            final RadioCheckItemBinding itemBinding = RadioCheckItemBinding.inflate(LayoutInflater.from(context));
            TextView textView = itemBinding.name;
            textView.setText(context.getString(list.get(index)));
            itemBinding.radio.setSelected(false);
            // A per-iteration copy, because the lambda can capture only an effectively final value
            // and index keeps changing.
            int position = index;
            itemBinding.getRoot().setOnClickListener(view -> onNoteOptionClick(noteLayoutBinding, CylaRixPanel.this, noteType, position, view));
            noteLayoutBinding.radioSettingsLayout.addView(itemBinding.getRoot());
            if (index < list.size() - 1) {
                ViewGroup viewGroup = noteLayoutBinding.radioSettingsLayout;
                View view = new View(context);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DimensionUtilsKt.dpToPx(1));
                layoutParams.setMarginStart(DimensionUtilsKt.dpToPx(12));
                layoutParams.setMarginEnd(DimensionUtilsKt.dpToPx(12));
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(view.getContext().getColor(R.color.stroke_1));
                viewGroup.addView(view);
            }
        }
    }

    /**
     * A click on an already selected row only records the click. Otherwise it selects this row,
     * clears the others, and stores value into note order or note rate depending on the layout's
     * title string; other titles store nothing. It then passes trackParam, possibly null, to
     * onChanged.
     */
    public static final void onNoteOptionClick(RadioSettingsItemBinding binding, CylaRixPanel cylaRixPanel, int type, int value, View view) {
        View radio = view.findViewById(R.id.radio);
        if (!radio.isSelected()) {
            radio.setSelected(true);
            ViewGroup viewGroup = binding.radioSettingsLayout;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View otherRadio = viewGroup.getChildAt(i).findViewById(R.id.radio);
                // Divider views contain no radio and are skipped here.
                if (otherRadio != null) {
                    if (!otherRadio.equals(radio) && otherRadio.isSelected()) {
                        otherRadio.setSelected(false);
                    }
                    TrackParam param = cylaRixPanel.trackParam;
                    if (param != null) {
                        switch (type) {
                            case R.string.note_order: {
                                param.setNoteOrder((byte) value);
                                break;
                            }

                            case R.string.note_rate: {
                                param.setNoteRate((byte) value);
                                break;
                            }
                        }
                    }
                }
            }

            cylaRixPanel.onChanged.invoke(cylaRixPanel.trackParam);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Counts only children that contain a radio, so dividers do not shift positions. For children
     * row, divider, row, divider, row and value 1, the row at child index 2 is selected and the
     * rest are cleared. A value outside the range selects none.
     */
    private void selectNoteOption(RadioSettingsItemBinding layoutBinding, int value) {
        ViewGroup group = layoutBinding.radioSettingsLayout;
        int position = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View radio = group.getChildAt(i).findViewById(R.id.radio);
            if (radio != null) {
                radio.setSelected(position == value);
                position++;
            }
        }
    }

    /**
     * Static accessors that forward to the instance field and to applySeekBarValue.
     */
    public static final TrackParam getTrackParam(CylaRixPanel cylaRixPanel) {
        return cylaRixPanel.trackParam;
    }

    public static final int updateSeekBarItem(CylaRixPanel cylaRixPanel, SeekBarItemBinding2 trackViewHolder, SliderPanel.SliderItem item) {
        return cylaRixPanel.applySeekBarValue(trackViewHolder, item);
    }
}
