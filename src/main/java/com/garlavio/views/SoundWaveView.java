package com.garlavio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.List;

import app.ext.DimensionUtilsKt;

/**
 * The waveform of a recording or sample as vertical bars, with the selected range (start and end,
 * in percent of the length) between two handles and, while playing, a cursor at the playing time.
 * Dragging a handle moves that end of the range; dragging anywhere else seeks. The listener hears
 * both while the finger moves and once more when it is lifted.
 */
public class SoundWaveView extends View {

    /**
     * What the view tells its page; the callers' names for the same two events hand on to each
     * other, so a listener overrides the one its page uses.
     */
    public interface OnEventListener {
        default void onStartEndChange(float start, float end, boolean touchUpOrCancel) {
            onRangeChanged(start, end, touchUpOrCancel);
        }

        default void onRangeChanged(float start, float end, boolean touchUpOrCancel) {
        }

        default void onSeekPlayTime(long time, boolean touchUpOrCancel) {
            onPositionChanged(time, touchUpOrCancel);
        }

        default void onPositionChanged(long time, boolean touchUpOrCancel) {
        }
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_START = 1;
    private static final int DRAG_END = 2;
    private static final int DRAG_SEEK = 3;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth = DimensionUtilsKt.dpToPx(2);
    private final float barGap = DimensionUtilsKt.dpToPx(2);
    private final float touchSlop = DimensionUtilsKt.dpToPx(16);

    private List<Float> dataList = new ArrayList<>();
    private int midIndex;
    private float startProgress = 0f;
    private float endProgress = 100f;
    /** The least distance between start and end, in percent. */
    private float minInterval = 0f;
    private long playDuration = 1L;
    private long playingTime = 0L;
    /** 1 while playing, 0 otherwise. */
    private int playState = 0;
    private int dragging = DRAG_NONE;
    private OnEventListener listener;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(ContextCompat.getColor(context, R.color.text_4));
        selectedBarPaint.setColor(ContextCompat.getColor(context, R.color.theme1));
        handlePaint.setColor(ContextCompat.getColor(context, R.color.theme1));
        handlePaint.setStrokeWidth(DimensionUtilsKt.dpToPx(2));
        cursorPaint.setColor(ContextCompat.getColor(context, R.color.white));
        cursorPaint.setStrokeWidth(DimensionUtilsKt.dpToPx(1));
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    /** How many bars fit the view's width: the number of points a waveform for it should have. */
    public int getBarCount() {
        int width = getWidth();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return Math.max(1, (int) (width / (barWidth + barGap)));
    }

    public void setDataList(List<Float> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : new ArrayList<>(dataList);
        invalidate();
    }

    public void setMidIndex(int midIndex) {
        this.midIndex = midIndex;
        invalidate();
    }

    public int getMidIndex() {
        return midIndex;
    }

    public void setMinInterval(float minInterval) {
        this.minInterval = Math.max(0f, minInterval);
    }

    public float getStartProgress() {
        return startProgress;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = clamp(startProgress, 0f, endProgress);
        invalidate();
    }

    public float getEndProgress() {
        return endProgress;
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = clamp(endProgress, startProgress, 100f);
        invalidate();
    }

    /** The length of the audio in ms. */
    public void setPlayDuration(long playDuration) {
        this.playDuration = Math.max(1L, playDuration);
        invalidate();
    }

    /** The playing position in ms. */
    public void setPlayingTime(long playingTime) {
        this.playingTime = Math.max(0L, Math.min(playingTime, playDuration));
        invalidate();
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        invalidate();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private float progressToX(float progress) {
        return getWidth() * progress / 100f;
    }

    private float xToProgress(float x) {
        return getWidth() <= 0 ? 0f : clamp(x * 100f / getWidth(), 0f, 100f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float max = 0f;
        for (Float value : dataList) {
            if (value != null) {
                max = Math.max(max, Math.abs(value));
            }
        }
        float startX = progressToX(startProgress);
        float endX = progressToX(endProgress);
        int count = Math.min(dataList.size(), getBarCount());
        for (int i = 0; i < count; i++) {
            Float value = dataList.get(i);
            float amplitude = max <= 0f || value == null ? 0f : Math.abs(value) / max;
            // Silent points still show a bar as high as it is wide.
            float barHeight = Math.max(barWidth, amplitude * height);
            float left = i * (barWidth + barGap);
            float top = (height - barHeight) / 2f;
            float center = left + barWidth / 2f;
            Paint paint = center >= startX && center <= endX ? selectedBarPaint : barPaint;
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2f, barWidth / 2f, paint);
        }
        canvas.drawLine(startX, 0f, startX, height, handlePaint);
        canvas.drawLine(endX, 0f, endX, height, handlePaint);
        if (playState == 1) {
            float cursorX = width * (float) playingTime / playDuration;
            canvas.drawLine(cursorX, 0f, cursorX, height, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                float startDistance = Math.abs(x - progressToX(startProgress));
                float endDistance = Math.abs(x - progressToX(endProgress));
                if (Math.min(startDistance, endDistance) <= touchSlop) {
                    dragging = startDistance <= endDistance ? DRAG_START : DRAG_END;
                } else {
                    dragging = DRAG_SEEK;
                }
                onDrag(x, false);
                return true;
            case MotionEvent.ACTION_MOVE:
                onDrag(x, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onDrag(x, true);
                dragging = DRAG_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onDrag(float x, boolean touchUpOrCancel) {
        float progress = xToProgress(x);
        if (dragging == DRAG_START) {
            startProgress = clamp(progress, 0f, Math.max(0f, endProgress - minInterval));
        } else if (dragging == DRAG_END) {
            endProgress = clamp(progress, Math.min(100f, startProgress + minInterval), 100f);
        } else if (dragging == DRAG_SEEK) {
            playingTime = (long) (playDuration * progress / 100f);
        } else {
            return;
        }
        invalidate();
        OnEventListener listener = this.listener;
        if (listener == null) {
            return;
        }
        if (dragging == DRAG_SEEK) {
            listener.onSeekPlayTime(playingTime, touchUpOrCancel);
        } else {
            listener.onStartEndChange(startProgress, endProgress, touchUpOrCancel);
        }
    }
}
