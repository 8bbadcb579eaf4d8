/*
 * Builds one labelled seek bar row per SliderItem inside a LinearLayout and keeps each item's
 * progress in step with user drags. The item list and the views list are parallel, index for
 * index. SliderItem stores progress as an offset from its min, so a bar runs from 0 to max - min
 * and the shown value is progress + min. Callers are notified during drags and when a drag ends,
 * and refreshValues pushes item values back into the rows after they change in code. SliderPresets
 * supplies ready-made tune and mix item lists.
 */
package app.preset;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.garlavio.doriff.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.binding.SeekBarItemBinding2;

import app.ext.DimensionUtilsKt;

import kotlin.collections.CollectionsKt;

public final class SliderPanel {
    /**
     * Factory for preset item lists, reached through SliderPanel.presets.
     */
    public static final SliderPresets presets = new SliderPresets(null);
    public final LinearLayout container;
    public final List<SliderItem> list;
    public final Function3<SeekBarItemBinding2, SliderItem, Boolean, kotlin.Unit> onProgressCallback;
    public final Function2<SeekBarItemBinding2, SliderItem, kotlin.Unit> onStopTrackingTouchCallback;
    /**
     * One binding per item, in the same order as list; refreshValues relies on this pairing by
     * index.
     */
    public final List<SeekBarItemBinding2> views;

    public SliderPanel(LinearLayout container, final List<SliderItem> list, Function3<SeekBarItemBinding2, SliderItem, Boolean, kotlin.Unit> onProgressCallback, Function2<SeekBarItemBinding2, SliderItem, kotlin.Unit> onStopTrackingTouchCallback) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onProgressCallback, "onProgressCallback");
        Intrinsics.checkNotNullParameter(onStopTrackingTouchCallback, "onStopTrackingTouchCallback");
        this.container = container;
        this.list = list;
        this.onProgressCallback = onProgressCallback;
        this.onStopTrackingTouchCallback = onStopTrackingTouchCallback;
        this.views = new ArrayList();
        for (final SliderItem sliderItem : list) {
            final SeekBarItemBinding2 binding = SeekBarItemBinding2.inflate(LayoutInflater.from(this.container.getContext()), null, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            this.views.add(binding);
            // The row's tag holds its item, so code holding only the row view can look the item
            // up.
            binding.getRoot().setTag(sliderItem);
            binding.getRoot().setPadding(DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), 0);
            this.container.addView(binding.getRoot());
            binding.seekBarName.setText(this.container.getContext().getString(sliderItem.getLabelRes()));
            binding.seekBar.setProgress(sliderItem.getProgress());
            // The false flag marks this as the initial fill rather than a user change. The
            // listener is attached after this call, so no drag callbacks fire during setup.
            this.onProgressCallback.invoke(binding, sliderItem, false);
            // The bar's range is the item's span. For coarse tune, -12..12 gives max 24, and
            // progress 12 stands for a shown value of 0.
            binding.seekBar.setMax(sliderItem.getMax() - sliderItem.getMin());
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    // Only user drags update the item and notify the caller. Programmatic
                    // setProgress calls, such as those from refreshValues, report fromUser as
                    // false and are ignored here.
                    if (z) {
                        sliderItem.setProgress(i);
                        SliderPanel.this.getOnProgressCallback().invoke(binding, sliderItem, true);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the final position is copied into the item again before the stop
                    // callback runs, and the release is then reported to the analytics helper.
                    if (seekBar != null) {
                        sliderItem.setProgress(seekBar.getProgress());
                    }
                    SliderPanel.this.getOnStopTrackingTouchCallback().invoke(binding, sliderItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
        }
    }

    public final List<SliderItem> getList() {
        return this.list;
    }

    public final Function3<SeekBarItemBinding2, SliderItem, Boolean, kotlin.Unit> getOnProgressCallback() {
        return this.onProgressCallback;
    }

    public final Function2<SeekBarItemBinding2, SliderItem, kotlin.Unit> getOnStopTrackingTouchCallback() {
        return this.onStopTrackingTouchCallback;
    }

    public final List<SeekBarItemBinding2> getViews() {
        return this.views;
    }

    /**
     * Writes each item's current progress back into its bar and text, looping over views.size(),
     * so list must hold at least that many items. For example, fine tune progress 60 with min -50
     * shows "10". Neither callback is called.
     */
    public final void refreshValues() {
        int size = this.views.size();
        for (int i = 0; i < size; i++) {
            this.views.get(i).seekBar.setProgress(this.list.get(i).getProgress());
            this.views.get(i).progressText.setText(String.valueOf(this.list.get(i).getProgress() + this.list.get(i).getMin()));
        }
    }

    public static final class SliderItem {
        public final int labelRes;
        /**
         * This is an offset from min, not the shown value, and it is the only mutable field; the
         * seek bar listener writes it.
         */
        public int progress;
        public final int min;
        public final int max;

        public SliderItem(int labelRes, int progress, int min, int max) {
            this.labelRes = labelRes;
            this.progress = progress;
            this.min = min;
            this.max = max;
        }

        public final int getLabelRes() {
            return this.labelRes;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final void setProgress(int progress) {
            this.progress = progress;
        }

        public final int getMin() {
            return this.min;
        }

        public final int getMax() {
            return this.max;
        }
    }

    public static final class SliderPresets {
        public SliderPresets(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public SliderPresets() {
        }

        /**
         * Coarse tune spans -12..12 and fine tune spans -50..50. Both start at progress 0, which
         * shows as their minimum.
         */
        public final List<SliderItem> createTuneSliders() {
            return CollectionsKt.listOf(new SliderItem[]{new SliderItem(R.string.coarse_tune, 0, -12, 12), new SliderItem(R.string.fine_tune, 0, -50, 50)});
        }

        /**
         * Volume, reverb and delay each span 0..100 with min 0, so progress equals the shown
         * value.
         */
        public final List<SliderItem> createMixSliders() {
            return CollectionsKt.listOf(new SliderItem[]{new SliderItem(R.string.volume, 0, 0, 100), new SliderItem(R.string.reverb, 0, 0, 100), new SliderItem(R.string.delay, 0, 0, 100)});
        }
    }
}
