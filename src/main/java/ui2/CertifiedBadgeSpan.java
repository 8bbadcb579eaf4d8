package ui2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * An ImageSpan that correctly aligns with the center of the text.
 * It manually calculates the vertical offset to ensure perfect centering.
 */
public final class CertifiedBadgeSpan extends ImageSpan {

  public CertifiedBadgeSpan(Drawable d) {
    super(d);
    Intrinsics.checkNotNull(d); // Ensure the drawable is not null on creation
  }

  @Override
  public void draw(
    Canvas canvas,
    CharSequence text,
    int start,
    int end,
    float x,
    int top,
    int y,
    int bottom,
    Paint paint
  ) {
    // Intrinsics for nonnull checks
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(paint, "paint");

    // The drawable's bounds must be set before drawing; empty bounds draw nothing.
    Drawable drawable = getDrawable();

    // 1. Get the font's metrics for the current text paint.
    Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

    // 2. Calculate the vertical center of the text line.
    // The baseline is 'y'. 'y + fontMetrics.ascent' is the top of the text area.
    // 'y + fontMetrics.descent' is the bottom.
    // The center is halfway between the top and bottom.
    int textCenter = (y + fontMetrics.ascent + y + fontMetrics.descent) / 2;

    // 3. Calculate the top position where the drawable should be drawn to be centered.
    // drawable.getBounds().bottom is used as the height of the drawable.
    int drawableTop = textCenter - (drawable.getBounds().bottom / 2);

    // 4. Translate the canvas to the correctly calculated position and draw.
    canvas.save();
    // The x-coordinate is where the span starts, and the y is our calculated top.
    canvas.translate(x, drawableTop);
    drawable.draw(canvas);
    canvas.restore();
  }
}
