/*
 * Binds a track's sound parameters to an envelope editor and a panel of tune and mix sliders,
 * writes user edits into the current TrackParam and reports that parameter through onChanged. The
 * constructor builds both listeners through setupViews. setTrackParam then installs a parameter
 * object and pushes its values back into the sliders and, while it is visible, into the envelope
 * view. Edits come in through updateSeekbarValue or the envelope listener. Both skip the write
 * while no parameter is set. The anonymous listeners read the parameter and apply slider changes
 * through the static helpers getTrackParam and applyProgressChange.
 */
package app.cylarix;

import android.content.Context;

import com.garlavio.data.TrackParam;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.ADSRView;

import app.binding.ADSRBinding;
import app.binding.SeekBarItemBinding2;
import app.preset.SliderPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import logging.Logger;

public final class SampleEditorController {
    public final Context context;
    public final ADSRBinding binding;
    /**
     * Called with the current TrackParam after envelope edits and after changes that reach
     * seekbarListener. It receives null if no parameter has been set yet.
     */
    public final Function1 onChanged;
    /**
     * Null until setTrackParam is called. Every write path checks it, so edits made before then
     * only update the UI.
     */
    public TrackParam trackParam;
    /**
     * Assigned in setupViews during construction. refreshSeekbars throws through the
     * uninitialized-property check if it is null.
     */
    public SliderPanel sampleSeekbarsUtils;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * setupViews passes it to the SliderPanel. Unlike the Function3 callback built there, it also
     * reports the parameter through onChanged.
     */
    public final Function2 seekbarListener = new Function2() {
        public void applyChange(SeekBarItemBinding2 binding, SliderPanel.SliderItem data) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            SampleEditorController.applyProgressChange(SampleEditorController.this, binding, data);
            SampleEditorController.this.getOnChanged().invoke(SampleEditorController.getTrackParam(SampleEditorController.this));
        }

        @Override
        public Object invoke(Object o, Object o1) {
            // Casts the generic Kotlin arguments and returns Unit, as the Function2 contract
            // requires.
            this.applyChange((SeekBarItemBinding2) o, (SliderPanel.SliderItem) o1);
            return Unit.INSTANCE;
        }
    };

    public SampleEditorController(Context context, ADSRBinding binding, Function1 onChanged) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        this.context = context;
        this.binding = binding;
        this.onChanged = onChanged;
        setupViews();
    }

    /**
     * Static accessors used by the anonymous listener classes. They add no logic of their own.
     */
    public static final TrackParam getTrackParam(SampleEditorController controller) {
        return controller.trackParam;
    }
    public static final int applyProgressChange(SampleEditorController controller, SeekBarItemBinding2 binding, SliderPanel.SliderItem data) {
        return controller.updateSeekbarValue(binding, data);
    }
    public final Function1 getOnChanged() {
        return onChanged;
    }
    public final void setupViews() {
        binding.adsrView.setOnADSRViewListener(new ADSRView.OnEnvelopeChangeListener() {
            @Override
            public void onEnvelopeChanged(int attack, int decay, int sustain, int release, boolean fromUser) {
                // Only changes from the user are written and reported. Changes with fromUser false
                // are ignored.
                if (fromUser) {
                    Logger.INSTANCE.log("onChanged attack:" + attack + "--decay:" + decay + "--sustain:" + sustain + "--release:" + release);
                    // The parameter is read again before each setter. If none is set, all four
                    // writes are skipped, but onChanged below still fires with null.
                    TrackParam param = SampleEditorController.getTrackParam(SampleEditorController.this);
                    if (param != null) {
                        param.setAttack(attack);
                    }
                    TrackParam param2 = SampleEditorController.getTrackParam(SampleEditorController.this);
                    if (param2 != null) {
                        param2.setDecay(decay);
                    }
                    TrackParam param3 = SampleEditorController.getTrackParam(SampleEditorController.this);
                    if (param3 != null) {
                        param3.setSustain(sustain);
                    }
                    TrackParam param4 = SampleEditorController.getTrackParam(SampleEditorController.this);
                    if (param4 != null) {
                        param4.setRelease(release);
                    }
                    SampleEditorController.this.getOnChanged().invoke(SampleEditorController.getTrackParam(SampleEditorController.this));
                }
            }
        });

        YYLinearLayout seekbars = binding.seekbars;
        Intrinsics.checkNotNullExpressionValue(seekbars, "seekbars");
        // The panel's items come from createTuneSliders, and refreshSeekbars relies on items 0 and
        // 1 being the coarse and fine tune sliders.
        List sliders = SliderPanel.presets.createTuneSliders();
        // This callback receives a fromUser flag but ignores it. It only applies the value to the
        // parameter and never calls onChanged.
        this.sampleSeekbarsUtils = new SliderPanel(seekbars, sliders, new Function3() {
            public void applyChange(SeekBarItemBinding2 binding, SliderPanel.SliderItem data, boolean fromUser) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");
                SampleEditorController.applyProgressChange(SampleEditorController.this, binding, data);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                this.applyChange((SeekBarItemBinding2) o, (SliderPanel.SliderItem) o1, ((Boolean) o2).booleanValue());
                return Unit.INSTANCE;
            }
        }, this.seekbarListener);
    }

    /**
     * Picks the TrackParam field by the item's label resource, stores the seek bar's progress
     * there, then writes the shown number into progressText and returns it.
     */
    public final int updateSeekbarValue(SeekBarItemBinding2 binding2, SliderPanel.SliderItem sliderItem) {
        Logger.INSTANCE.log("progressChange:" + sliderItem.getProgress());
        int progress = 0;
        switch (sliderItem.getLabelRes()) {
            case R.string.coarse_tune:
                TrackParam param = this.trackParam;
                if (param != null) {
                    // Tune values are offset by the slider minimum, so seek bar progress 0 maps to
                    // the lowest tune. The sum is narrowed to a byte before it is stored.
                    param.setCoarseTune((byte) ((byte) binding2.seekBar.getProgress() + sliderItem.getMin()));
                }
                progress = sliderItem.getProgress() + sliderItem.getMin();
                break;
            case R.string.fine_tune:
                TrackParam param2 = this.trackParam;
                if (param2 != null) {
                    param2.setFineTune((byte) ((byte) binding2.seekBar.getProgress() + sliderItem.getMin()));
                }
                progress = sliderItem.getProgress() + sliderItem.getMin();
                break;
            case R.string.volume:
                TrackParam param3 = this.trackParam;
                if (param3 != null) {
                    // Volume, delay and reverb store the raw progress, narrowed to a byte, with no
                    // offset.
                    param3.setVolume((byte) binding2.seekBar.getProgress());
                }
                progress = sliderItem.getProgress();
                break;
            case R.string.delay:
                TrackParam param4 = this.trackParam;
                if (param4 != null) {
                    param4.setDelay((byte) binding2.seekBar.getProgress());
                }
                progress = sliderItem.getProgress();
                break;
            case R.string.reverb:
                TrackParam param5 = this.trackParam;
                if (param5 != null) {
                    param5.setReverb((byte) binding2.seekBar.getProgress());
                }
                progress = sliderItem.getProgress();
                break;
            // Unrecognized labels change no parameter and only refresh the text.
            default:
                progress = sliderItem.getProgress();
                break;
        }
        binding2.progressText.setText(String.valueOf(progress));
        return progress;
    }

    /**
     * Reverses updateSeekbarValue by turning stored tune values into slider progress, then has the
     * panel redraw. It does nothing without a track parameter.
     */
    public final void refreshSeekbars() {
        TrackParam param = this.trackParam;
        if (param != null) {
            SliderPanel utils = this.sampleSeekbarsUtils;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached.
            if (utils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sampleSeekbarsUtils");
                utils = null;
            }
            // Example: with a minimum of -12, a stored coarse tune of 3 gives progress 15, and
            // updateSeekbarValue turns 15 back into 3.
            List sliders = utils.getList();
            // 音调滑块的进度以最小值为起点
            ((SliderPanel.SliderItem) sliders.get(0)).setProgress(param.getCoarseTune() - ((SliderPanel.SliderItem) sliders.get(0)).getMin());
            ((SliderPanel.SliderItem) sliders.get(1)).setProgress(param.getFineTune() - ((SliderPanel.SliderItem) sliders.get(1)).getMin());
            SliderPanel utils2 = this.sampleSeekbarsUtils;
            if (utils2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sampleSeekbarsUtils");
                utils2 = null;
            }
            utils2.refreshValues();
            // The envelope is pushed only while its view is visible. A hidden view is not updated
            // by this call.
            if (this.binding.adsrView.getVisibility() == android.view.View.VISIBLE) {
                this.binding.adsrView.setEnvelope(param.getAttack(), param.getDecay(), param.getSustain(), param.getRelease());
            }
        }
    }

    /**
     * Replaces the edited parameter and syncs the sliders and envelope to it right away. Null is
     * rejected.
     */
    public final void setTrackParam(TrackParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.trackParam = param;
        refreshSeekbars();
    }
}
