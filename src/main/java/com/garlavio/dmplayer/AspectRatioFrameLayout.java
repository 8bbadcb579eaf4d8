/*
 * Sizes its children to a wanted width-to-height ratio. The frame is measured normally first. When
 * the measured shape differs from aspectRatio by more than one percent, one side is recomputed
 * from the other according to resizeMode, and the children are measured again at exactly that
 * size. setAspectRatio and setResizeMode request a new layout only when the value changes. Each
 * measure pass also hands the wanted and measured ratios to the inner updater, which posts itself
 * to the view's message queue at most once until it runs.
 */
package com.garlavio.dmplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garlavio.doriff.R;

public class AspectRatioFrameLayout extends FrameLayout {
    /**
     * Wanted width divided by height; zero or a negative value turns the resize off, so the frame
     * keeps what the normal measure gives.
     */
    public float aspectRatio;
    /**
     * Read from the resize_mode XML attribute with 0 as default; values the switch below does not
     * name behave like 3 and keep the measured size.
     */
    public int resizeMode;
    public final AspectRatioUpdater updater;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.resizeMode = 0;
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout, 0, 0);
            try {
                this.resizeMode = ta.getInt(R.styleable.AspectRatioFrameLayout_resize_mode, 0);
            } finally {
                // Styled attributes are recycled in the finally block even when reading the value
                // fails.
                ta.recycle();
            }
        }
        this.updater = new AspectRatioUpdater();
    }

    public int getResizeMode() {
        return this.resizeMode;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.aspectRatio <= 0.0f) {
            return;
        }
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        float viewAspectRatio = (float) width / (float) height;
        // Relative gap between the wanted and measured ratios. Example: wanted 16/9 (about 1.778)
        // in a 1000 x 1000 frame gives 1.778 / 1.0 - 1 = 0.778, a positive value, so the frame is
        // taller than the content.
        float aspectDeformation = this.aspectRatio / viewAspectRatio - 1.0F;
        // Within one percent the measured size is kept, and no second measure pass is made.
        if (Math.abs(aspectDeformation) <= 0.01F) {
            this.updater.scheduleUpdate(this.aspectRatio, viewAspectRatio, false);
        } else {
            // 0 keeps the measured size, 1 derives the width from the height, 2 derives the height from the width
            byte resizeAction;
            switch (this.resizeMode) {
                // Mode 0 shrinks whichever side is too long so all of the content fits; in the
                // 1000 x 1000 example the height becomes 1000 / 1.778 = 562.
                case 0:
                    if (aspectDeformation > (float) 0) {
                        resizeAction = 2;
                        break;
                    }

                    resizeAction = 1;
                    break;
                case 1:
                    resizeAction = 2;
                    break;
                case 2:
                    resizeAction = 1;
                    break;
                case 3:
                default:
                    resizeAction = 0;
                    break;
                // Mode 4 does the reverse and lengthens the short side until the frame is filled;
                // the same example yields a width of 1000 x 1.778 = 1777, wider than the measured
                // space.
                case 4:
                    if (aspectDeformation > (float) 0) {
                        resizeAction = 1;
                    } else {
                        resizeAction = 2;
                    }
            }

            switch (resizeAction) {
                case 0:
                default:
                    break;
                case 1:
                    width = (int) ((float) height * this.aspectRatio);
                    break;
                case 2:
                    height = (int) ((float) width / this.aspectRatio);
            }

            this.updater.scheduleUpdate(this.aspectRatio, viewAspectRatio, true);
            // 1073741824 is MeasureSpec.EXACTLY, so the second pass forces the children to the
            // recomputed width and height.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        }
    }

    public void setAspectRatio(float widthHeightRatio) {
        if (this.aspectRatio != widthHeightRatio) {
            this.aspectRatio = widthHeightRatio;
            this.requestLayout();
        }

    }

    public void setAspectRatioListener(AspectRatioListener listener) {
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            this.requestLayout();
        }

    }

    public interface AspectRatioListener {

    }

    public final class AspectRatioUpdater implements Runnable {
        public float targetAspectRatio;
        public float naturalAspectRatio;
        public boolean aspectRatioMismatch;
        public boolean isScheduled;

        public AspectRatioUpdater() {
        }

        @Override
        public void run() {
            // No aspect ratio listener is kept, so there is nobody to notify.
            this.isScheduled = false;
        }

        /**
         * Only the latest values are kept: several measure passes before the next run overwrite
         * the fields, and the isScheduled flag limits them to a single post.
         */
        public void scheduleUpdate(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
            this.targetAspectRatio = targetAspectRatio;
            this.naturalAspectRatio = naturalAspectRatio;
            this.aspectRatioMismatch = aspectRatioMismatch;
            if (!this.isScheduled) {
                this.isScheduled = true;
                AspectRatioFrameLayout.this.post(this);
            }

        }
    }
}
