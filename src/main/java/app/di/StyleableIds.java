package app.di;

import com.garlavio.doriff.R;

/**
 * The attribute arrays the custom views read with obtainStyledAttributes, under the names the
 * views use; the attributes are declared in res/values/attrs.xml and read by index.
 */
public final class StyleableIds {
    public static final int[] ArcSeekBar = R.styleable.ArcSeekBar;
    public static final int[] tunerDialViewAttrs = R.styleable.TunerDialView;
    public static final int[] DEMO_RECORD_R_VIEW = R.styleable.DemoRecordRView;
    public static final int[] MiniKeyboardView = R.styleable.MiniKeyboardView;
    public static final int[] CircleProgressView = R.styleable.CircleProgressView;
    public static final int[] attrIds165 = R.styleable.SmallMiniKeyboardView;
    public static final int[] switchWithTextViewAttrs = R.styleable.SwitchWithTextView;
    public static final int[] waveViewStyleable = R.styleable.RecordingWaveView;
    public static final int[] horizontalScrollViewAttrs = R.styleable.YYHorizontalScrollView;
    public static final int[] arcProgressView = R.styleable.ArcProgressView;
    public static final int[] HalfWaveView = R.styleable.HalfWaveView;
    public static final int[] CircleDotView = R.styleable.CircleDotView;
    public static final int[] RoundDialView = R.styleable.RoundDialView;

    private StyleableIds() {
    }
}
