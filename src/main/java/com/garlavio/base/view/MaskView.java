/*
 * Full-size translucent overlay with one rounded-rectangle window cut out of it. onDraw first
 * paints the window as an opaque rounded rect, then fills the whole view with the black_alpha_70
 * color using SRC_OUT, so the fill survives only where nothing was drawn. maskTop and maskHeight
 * place the window, which always spans the full width, and the corner radius is 16dp (48 in edit
 * mode).
 */
package com.garlavio.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MaskView extends View {
    public final float radius;
    public final Paint paint;
    public final PorterDuffXfermode xfermode;
    /**
     * Both start at 0, which gives a zero-height window and a fully covered view until they are
     * set.
     */
    public float maskHeight;
    public float maskTop;

    public MaskView(Context context, AttributeSet attributeSet) {
        // Goes through the default-argument constructor with mask 4, so defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final float getRadius() {
        return this.radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float top = this.maskTop;
        // The 0.1px inset keeps the window edge inside the view; this draws with an
        // opaque color.
        this.paint.setColor(Color.BLACK);
        // The window spans the full width; maskTop 100 with maskHeight 200 cuts out y from 100 to
        // 300.
        canvas.drawRoundRect(0.1f, top, getWidth() - 0.1f, this.maskHeight + top, this.radius, this.radius, this.paint);
        // Overlay the translucent mask everywhere except the rounded rect drawn above
        this.paint.setColor(getContext().getColor(R.color.black_alpha_70));
        // SRC_OUT keeps the fill only where the destination is empty, so the opaque window becomes
        // transparent.
        this.paint.setXfermode(this.xfermode);
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.paint);
        // Cleared so the next frame's window draw uses normal blending again.
        this.paint.setXfermode(null);
    }

    public MaskView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MaskView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint();
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        this.radius = isInEditMode() ? 48.0f : DimensionUtilsKt.getDp(16);
        this.paint.setAntiAlias(true);
        // 1 is View.LAYER_TYPE_SOFTWARE, giving the view its own off-screen buffer so SRC_OUT
        // blends against this view's pixels rather than what lies beneath it.
        setLayerType(1, null);
    }
}
