package com.garlavio.base.view.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Vertical wheel of text items (hour and minute columns of the time picker). Each item is a pair
 * of shown text and value; the centre row is the selection, drawn in the dark colour and framed by
 * two lines, the rows above and below in the light colour. Dragging scrolls the wheel, releasing
 * snaps it to the nearest row and reports that row's value to the listener.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(View view, String value);
    }

    /** Rows drawn above and below the selected one. */
    private static final int SIDE_ROWS = 2;

    private final List<Pair<String, String>> dataList = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textLightColor = Color.GRAY;
    private int textDarkColor = Color.BLACK;
    private Typeface selectedTypeface = Typeface.DEFAULT;
    private Typeface otherTypeface = Typeface.DEFAULT;
    private int selectedIndex;
    /** Drag distance from the selected row, in pixels; positive moves the wheel down. */
    private float scrollOffset;
    private float lastTouchY;
    private boolean canScroll = true;
    private OnSelectListener onSelectListener;
    private ValueAnimator snapAnimator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setTextLightColor(int color) {
        this.textLightColor = color;
        invalidate();
    }

    public void setTextDarkColor(int color) {
        this.textDarkColor = color;
        invalidate();
    }

    public void setTextLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /**
     * The selected row uses selected; the other rows use other.
     */
    public void setTypeface(Typeface selected, Typeface other) {
        this.selectedTypeface = selected;
        this.otherTypeface = other;
        invalidate();
    }

    /**
     * Default-argument form: mask bit 2 leaves the other rows in Typeface.DEFAULT.
     */
    public static void setTypeface$default(PickerView view, Typeface selected, Typeface other, int mask, Object marker) {
        view.setTypeface(selected, (mask & 2) != 0 ? Typeface.DEFAULT : other);
    }

    public void setDataList(List<Pair<String, String>> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        selectedIndex = 0;
        scrollOffset = 0f;
        invalidate();
    }

    /**
     * Moves the wheel to index without telling the listener; an index outside the list is ignored.
     */
    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        selectedIndex = index;
        scrollOffset = 0f;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Stops a running snap and drops the listener; called when the dialog leaves the window.
     */
    public void release() {
        onSelectListener = null;
        if (snapAnimator != null) {
            snapAnimator.removeAllListeners();
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the wheel shows its rows at 40 dp each.
        int rows = (int) ((SIDE_ROWS * 2 + 1) * 40 * getResources().getDisplayMetrics().density);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(rows, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) (SIDE_ROWS * 2 + 1) : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        for (int i = -SIDE_ROWS - 1; i <= SIDE_ROWS + 1; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * row + scrollOffset;
            // Text shrinks and fades with its distance from the centre row.
            float distance = Math.min(1f, Math.abs(y - centerY) / (row * (SIDE_ROWS + 1)));
            boolean selected = i == 0;
            textPaint.setTypeface(selected ? selectedTypeface : otherTypeface);
            textPaint.setColor(selected ? textDarkColor : textLightColor);
            textPaint.setTextSize(row * 0.55f * (1f - 0.3f * distance));
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(dataList.get(index).getFirst(), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    snapAnimator.removeAllListeners();
                    snapAnimator.cancel();
                }
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                snapToCenter();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Adds dy to the offset; each whole row passed moves the selection by one, stopping at the
     * first and last items.
     */
    private void scrollBy(float dy) {
        float row = rowHeight();
        scrollOffset += dy;
        while (scrollOffset > row / 2 && selectedIndex > 0) {
            selectedIndex--;
            scrollOffset -= row;
        }
        while (scrollOffset < -row / 2 && selectedIndex < dataList.size() - 1) {
            selectedIndex++;
            scrollOffset += row;
        }
        if (selectedIndex == 0 && scrollOffset > 0) {
            scrollOffset = 0f;
        }
        if (selectedIndex == dataList.size() - 1 && scrollOffset < 0) {
            scrollOffset = 0f;
        }
    }

    private void snapToCenter() {
        snapAnimator = ValueAnimator.ofFloat(scrollOffset, 0f);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(animation -> {
            scrollOffset = (Float) animation.getAnimatedValue();
            invalidate();
        });
        snapAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                scrollOffset = 0f;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(PickerView.this, dataList.get(selectedIndex).getSecond());
                }
            }
        });
        snapAnimator.start();
    }
}
