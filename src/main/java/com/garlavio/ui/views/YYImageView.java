/*
 * Paints an optional filled circle, the badge, over the image after the image itself is drawn.
 * Size, margin and color come from XML attributes in the constructor or from the setters, and each
 * setter triggers a redraw. The paint is created on the first draw that shows a badge.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.resources.StyleableIds;

public final class YYImageView
    extends AppCompatImageView
{
  public static final Companion Companion = new Companion(null);
  /**
   * Diameter in pixels; below 1 no badge is drawn.
   */
  public float badgeSize;
  public float badgeMargin;
  public int badgeColor = -65536; // red
  public Path badgePath = new Path();
  public Paint badgePaint;
  
  @Override
  public void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    drawBadge(paramCanvas);
  }
  
  public final void setup() {}
  
  public final void drawBadge(Canvas paramCanvas)
  {
    if (this.badgeSize < 1.0F) {
      return;
    }
    // The paint takes the color on first creation; the color setter updates it afterwards.
    initPaint();
    int i = getWidth();
    getHeight();
    float f = this.badgeSize;
    // the badge sits in the top end corner, inset by the margin and the padding
    float centerX = i - this.badgeMargin - f / 2.0F - getPaddingEnd();
    float centerY = this.badgeMargin + f / 2.0F + getPaddingTop();
    f = this.badgeSize / 2.0F;
    Paint localPaint = this.badgePaint;
    paramCanvas.drawCircle(centerX, centerY, f, localPaint);
  }
  
  public final void applyAttributes(AttributeSet paramAttributeSet)
  {
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(paramAttributeSet, StyleableIds.YYImageView, 0, 0);
    try
    {
      this.badgeSize = typedArray.getDimension(StyleableIds.YYImageView_badgeSize, 0.0F);
      this.badgeMargin = typedArray.getDimension(StyleableIds.YYImageView_badgeMargin, 0.0F);
      // Default equals the field's initial value, so an unset attribute keeps the same color.
      this.badgeColor = typedArray.getColor(StyleableIds.YYImageView_badgeColor, -65536);
      // The finally block still runs after this return and recycles the array.
      return;
    }
    finally
    {
      typedArray.recycle();
    }
  }
  
  public final void initPaint()
  {
    // Created once and then reused on every later draw.
    if (this.badgePaint == null)
    {
      Paint localPaint = new Paint();
      localPaint.setAntiAlias(true);
      localPaint.setColor(this.badgeColor);
      this.badgePaint = localPaint;
    }
  }
  
  /**
   * Updates the field and any existing paint, then redraws.
   */
  public final void setYYBadgeColor(int paramInt)
  {
    this.badgeColor = paramInt;
    if (this.badgePaint != null) {
      this.badgePaint.setColor(paramInt);
    }
    invalidate();
  }
  
  public final void setYYBadgeMargin(float paramFloat)
  {
    this.badgeMargin = paramFloat;
    invalidate();
  }
  
  public final void setYYBadgeSize(float paramFloat)
  {
    // A size below 1 hides the badge on the next draw.
    this.badgeSize = paramFloat;
    invalidate();
  }
  
  public YYImageView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public YYImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public YYImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // Attributes are read only when inflating from XML; views built in code keep the field
    // defaults until a setter is called.
    if (paramAttributeSet != null) {
      applyAttributes(paramAttributeSet);
    }
    setup();
  }

  public static final class Companion
  {
  public Companion(DefaultConstructorMarker marker)
  {
    this();
  }

  public Companion() {}
  }
}
