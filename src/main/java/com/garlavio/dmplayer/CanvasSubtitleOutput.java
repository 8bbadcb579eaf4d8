/*
 * Draws subtitle cues straight onto a Canvas. setCues stores the cues and style settings, grows a
 * pool of ContestImagesBinding painters so that each cue index has one, and invalidates the view.
 * dispatchDraw then resolves a text size for the padded area and hands each cue, with its own
 * resolved size, to the painter at the same index. Vertical cues are first rewritten by
 * normalizeCue.
 */
package com.garlavio.dmplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import player.ui.ContestImagesBinding;
import player.ui.DED260CommandServer;
import player.ui.SectionsBinding;

import com.google.android.exoplayer2.text.Cue;

final class CanvasSubtitleOutput extends View implements SubtitleView.Output {
    /**
     * One painter per cue index, reused across setCues calls; the list only grows, so after a
     * larger set of cues the extra painters stay idle.
     */
    public final List cueViews;
    public List cues;
    public int alignment;
    public float textSizeFraction;
    public DED260CommandServer captionStyle;
    public float bottomPaddingFraction;

    public CanvasSubtitleOutput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cueViews = new ArrayList<>();
        this.cues = Collections.EMPTY_LIST;
        this.alignment = 0;
        this.textSizeFraction = 0.0533F;
        this.captionStyle = DED260CommandServer.DEFAULT;
        this.bottomPaddingFraction = 0.08F;
    }

    public CanvasSubtitleOutput(Context context) {
        this(context, null);
    }

    @Override
    public void setCues(List cues, DED260CommandServer captionStyle, float textSizeFraction, int alignment, float bottomPaddingFraction) {
        this.cues = cues;
        this.captionStyle = captionStyle;
        this.textSizeFraction = textSizeFraction;
        this.alignment = alignment;
        this.bottomPaddingFraction = bottomPaddingFraction;

        while (this.cueViews.size() < cues.size()) {
            this.cueViews.add(new ContestImagesBinding(this.getContext()));
        }

        this.invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        List cues = this.cues;
        if (!cues.isEmpty()) {
            int rawViewHeight = this.getHeight();
            int left = this.getPaddingLeft();
            int top = this.getPaddingTop();
            int right = this.getWidth() - this.getPaddingRight();
            int bottom = rawViewHeight - this.getPaddingBottom();
            // Nothing is drawn when the padding leaves no height or no width.
            if (bottom > top) {
                if (right <= left) {
                    return;
                }

                int parentHeight = bottom - top;
                // A result of zero or less means no usable text size, and the whole cue set is
                // skipped.
                float resolvedTextSize = SectionsBinding.resolveFraction(this.alignment, this.textSizeFraction, rawViewHeight, parentHeight);
                if (resolvedTextSize <= 0.0F) {
                    return;
                }

                int i = 0;

                for (int cueCount = cues.size(); i < cueCount; ++i) {
                    Cue cue = (Cue) cues.get(i);
                    // Integer.MIN_VALUE is Cue.TYPE_UNSET, so only cues that carry a vertical type
                    // are rewritten.
                    if (cue.verticalType != Integer.MIN_VALUE) {
                        cue = normalizeCue(cue);
                    }

                    float resolvedLine = SectionsBinding.resolveFraction(cue.textSizeType, cue.textSize, rawViewHeight, parentHeight);
                    ContestImagesBinding cueView = (ContestImagesBinding) this.cueViews.get(i);
                    cueView.draw(cue, this.captionStyle, resolvedTextSize, resolvedLine, this.bottomPaddingFraction, canvas, left, top, right, bottom);
                }

                return;
            }
        }

    }

    /**
     * Copies a vertical cue with its position, position anchor and text alignment cleared and its
     * line counted from the opposite edge. A fractional line (type 0) of 0.2 becomes 0.8; a
     * numbered line (type 1) of 2 becomes -3, and 0 becomes -1. Line anchors 0 and 2 swap, so
     * start and end trade places, while any other anchor is kept.
     */
    public static Cue normalizeCue(Cue cue) {
        Cue.Builder builder = cue.buildUpon().setPosition(-3.4028235E38F).setPositionAnchor(Integer.MIN_VALUE).setTextAlignment(null);
        if (cue.lineType == 0) {
            builder.setLine(1.0F - cue.line, 0);
        } else {
            builder.setLine(-cue.line - 1.0F, 1);
        }

        switch (cue.lineAnchor) {
            case 0:
                builder.setLineAnchor(2);
            case 1:
            default:
                break;
            case 2:
                builder.setLineAnchor(0);
        }

        return builder.build();
    }
}
