/*
 * Turns a FrameLayout into a container whose background shape and corner clipping come from XML
 * attributes. At construction, applyAttributes writes the attributes into a lazily created
 * SolidColorShape. That shape becomes the background unless one is already set, and a
 * BackgroundClipper is built from the shape's four corner radii. draw then passes the canvas to
 * the clipper, which renders the view through DrawCallback into FrameLayout's own draw. The shape
 * is shared state: applyAttributes writes it and the constructor reads its radii, so attributes
 * must be applied before the clipper is configured.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import drawing.BackgroundClipper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.resources.StyleableIds;

import app.shape.ShapeConfig;
import app.shape.SolidColorShape;

import styling.ColorAttributes;
import styling.ViewStyler;

public final class YYFrameLayout
    extends FrameLayout
{
  /**
   * The factory runs on the first getValue, and every later access returns that same shape, so all
   * of applyAttributes' setters configure one object.
   */
  public final Lazy userDefinedBackgroundLazy = LazyKt.lazy(FrameLayoutBackgroundFactory.INSTANCE);
  /**
   * Null until the end of the constructor; both draw and setCornerRadii check for null before
   * using it.
   */
  public BackgroundClipper roundedDrawer;
  
  public YYFrameLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    if (paramAttributeSet != null) {
      applyAttributes(paramAttributeSet);
    }
    // A background already set by the superclass constructor is kept, but the shape's radii still
    // drive the clipping below.
    if (getBackground() == null) {
      ViewStyler.setBackground(this, getUserDefinedBackground$ui_release());
    }
    // Built after applyAttributes so the radii read on the next line are the final attribute
    // values, not the shape's initial ones.
    BackgroundClipper clipper = new BackgroundClipper(this);
    this.roundedDrawer = clipper;
    clipper.setCornerRadii(getUserDefinedBackground$ui_release().getCornerRadiusTopLeft(), getUserDefinedBackground$ui_release().getCornerRadiusTopRight(), getUserDefinedBackground$ui_release().getCornerRadiusBottomLeft(), getUserDefinedBackground$ui_release().getCornerRadiusBottomRight());
  }
  
  @Override
  public void draw(Canvas paramCanvas)
  {
    // While this field is null, the method draws nothing, children included.
    BackgroundClipper localBackgroundClipper = this.roundedDrawer;
    if (localBackgroundClipper != null)
    {
      // the clipper calls back into super.draw
      DrawCallback drawCallback = new DrawCallback();
      localBackgroundClipper.clip(paramCanvas, drawCallback);
    }
  }
  
  public final void applyAttributes(AttributeSet paramAttributeSet)
  {
    // Resolved against the current theme with no default style; the TypedArray must be recycled,
    // hence the finally.
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(paramAttributeSet, StyleableIds.YYFrameLayout, 0, 0);
    try
    {
      float radius = typedArray.getDimension(StyleableIds.YYFrameLayout_radius, 0.0f);
      float topLeftRadius = typedArray.getDimension(StyleableIds.YYFrameLayout_topLeftRadius, 0.0f);
      float topRightRadius = typedArray.getDimension(StyleableIds.YYFrameLayout_topRightRadius, 0.0f);
      float bottomLeftRadius = typedArray.getDimension(StyleableIds.YYFrameLayout_bottomLeftRadius, 0.0f);
      float bottomRightRadius = typedArray.getDimension(StyleableIds.YYFrameLayout_bottomRightRadius, 0.0f);
      // a corner without its own radius takes the shared one
      float topLeft = topLeftRadius == 0.0f ? radius : topLeftRadius;
      float topRight = topRightRadius == 0.0f ? radius : topRightRadius;
      float bottomLeft = bottomLeftRadius == 0.0f ? radius : bottomLeftRadius;
      float bottomRight = bottomRightRadius != 0.0f ? bottomRightRadius : radius;
      ShapeConfig shapeConfig = getUserDefinedBackground$ui_release();
      shapeConfig.setStartColor(ColorAttributes.getColor(typedArray, StyleableIds.YYFrameLayout_startColor));
      getUserDefinedBackground$ui_release().setStrokeColor(ColorAttributes.getColor(typedArray, StyleableIds.YYFrameLayout_strokeColor));
      // Stroke width, dash width and dash gap are whole pixels from getDimensionPixelSize, and 0
      // when absent.
      getUserDefinedBackground$ui_release().setStrokeWidth(typedArray.getDimensionPixelSize(StyleableIds.YYFrameLayout_strokeWidth, 0));
      getUserDefinedBackground$ui_release().setStrokeDashWidth(typedArray.getDimensionPixelSize(StyleableIds.YYFrameLayout_strokeDashWidth, 0));
      getUserDefinedBackground$ui_release().setStrokeDashGap(typedArray.getDimensionPixelSize(StyleableIds.YYFrameLayout_strokeDashGap, 0));
      getUserDefinedBackground$ui_release().setSolidColor(ColorAttributes.getColor(typedArray, StyleableIds.YYFrameLayout_solidColor));
      getUserDefinedBackground$ui_release().setOrientation(typedArray.getInt(StyleableIds.YYFrameLayout_orientation, 1));
      getUserDefinedBackground$ui_release().setCornerRadiusTopLeft(topLeft);
      getUserDefinedBackground$ui_release().setCornerRadiusTopRight(topRight);
      getUserDefinedBackground$ui_release().setCornerRadiusBottomLeft(bottomLeft);
      getUserDefinedBackground$ui_release().setCornerRadiusBottomRight(bottomRight);
    }
    finally
    {
      // Runs even when a setter throws, so the TypedArray is always released.
      typedArray.recycle();
    }
  }
  
  /**
   * Changes only the clipper's radii, not the background shape's. It does nothing before the
   * clipper exists and does not itself request a redraw.
   */
  public void setCornerRadii(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    BackgroundClipper localBackgroundClipper = this.roundedDrawer;
    if (localBackgroundClipper != null) {
      localBackgroundClipper.setCornerRadii(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
    }
  }
  
  public final SolidColorShape getUserDefinedBackground$ui_release()
  {
    return (SolidColorShape)this.userDefinedBackgroundLazy.getValue();
  }
 
  public YYFrameLayout(Context context)
  {
    this(context, null);
  }
  
  public YYFrameLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  /**
   * One-argument Kotlin function handed to the clipper; calling it runs FrameLayout.draw directly,
   * skipping this class's override so drawing does not recurse.
   */
  private final class DrawCallback
    extends Lambda<Unit>
    implements Function1<Canvas, Unit>
  {
    DrawCallback()
    {
      super(1);
    }
    
    public final void drawCanvas(Canvas paramCanvas)
    {
      YYFrameLayout.super.draw(paramCanvas);
    }
    
    @Override
    public Unit invoke(Canvas paramCanvas)
    {
      drawCanvas(paramCanvas);
      return Unit.INSTANCE;
    }
  }
}
