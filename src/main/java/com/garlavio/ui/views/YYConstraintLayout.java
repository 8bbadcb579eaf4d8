package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import drawing.BackgroundClipper;

import app.shape.SolidColorShape;

import styling.ColorAttributes;
import styling.ViewStyler;

/**
 * Constraint layout whose background shape and corner clip come from the YYConstraintLayout
 * styleable attributes; children are drawn through the clipper.
 */
public class YYConstraintLayout
    extends ConstraintLayout
{
  public final SolidColorShape userDefinedBackground = new SolidColorShape();
  public BackgroundClipper roundedDrawer;

  public YYConstraintLayout(Context context)
  {
    this(context, null);
  }

  public YYConstraintLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  /**
   * Attributes fill the shape, it becomes the background only if none was set, and the clipper
   * copies the radii last.
   */
  public YYConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      applyAttributes(attrs);
    }
    if (getBackground() == null) {
      ViewStyler.setBackground(this, this.userDefinedBackground);
    }
    BackgroundClipper clipper = new BackgroundClipper(this);
    this.roundedDrawer = clipper;
    SolidColorShape shape = this.userDefinedBackground;
    clipper.setCornerRadii(shape.getCornerRadiusTopLeft(), shape.getCornerRadiusTopRight(), shape.getCornerRadiusBottomLeft(), shape.getCornerRadiusBottomRight());
  }

  /**
   * Reads every YYConstraintLayout attribute into the shape; a corner without its own radius
   * takes the shared one.
   */
  public final void applyAttributes(AttributeSet attrs)
  {
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.YYConstraintLayout, 0, 0);
    try
    {
      float radius = typedArray.getDimension(R.styleable.YYConstraintLayout_radius, 0.0f);
      float topLeft = typedArray.getDimension(R.styleable.YYConstraintLayout_topLeftRadius, 0.0f);
      float topRight = typedArray.getDimension(R.styleable.YYConstraintLayout_topRightRadius, 0.0f);
      float bottomLeft = typedArray.getDimension(R.styleable.YYConstraintLayout_bottomLeftRadius, 0.0f);
      float bottomRight = typedArray.getDimension(R.styleable.YYConstraintLayout_bottomRightRadius, 0.0f);
      SolidColorShape shape = this.userDefinedBackground;
      shape.setStartColor(ColorAttributes.getColor(typedArray, R.styleable.YYConstraintLayout_startColor));
      shape.setSolidColor(ColorAttributes.getColor(typedArray, R.styleable.YYConstraintLayout_solidColor));
      shape.setStrokeColor(ColorAttributes.getColor(typedArray, R.styleable.YYConstraintLayout_strokeColor));
      shape.setStrokeWidth(typedArray.getDimensionPixelSize(R.styleable.YYConstraintLayout_strokeWidth, 0));
      shape.setStrokeDashWidth(typedArray.getDimensionPixelSize(R.styleable.YYConstraintLayout_strokeDashWidth, 0));
      shape.setStrokeDashGap(typedArray.getDimensionPixelSize(R.styleable.YYConstraintLayout_strokeDashGap, 0));
      shape.setOrientation(typedArray.getInt(R.styleable.YYConstraintLayout_orientation, 1));
      shape.setCornerRadiusTopLeft(topLeft == 0.0f ? radius : topLeft);
      shape.setCornerRadiusTopRight(topRight == 0.0f ? radius : topRight);
      shape.setCornerRadiusBottomLeft(bottomLeft == 0.0f ? radius : bottomLeft);
      shape.setCornerRadiusBottomRight(bottomRight == 0.0f ? radius : bottomRight);
    }
    finally
    {
      typedArray.recycle();
    }
  }

  public final SolidColorShape getUserDefinedBackground$ui_release()
  {
    return this.userDefinedBackground;
  }

  /**
   * Changes only the clip; the background shape keeps its radii.
   */
  public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight)
  {
    BackgroundClipper clipper = this.roundedDrawer;
    if (clipper != null) {
      clipper.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
    }
  }

  @Override
  public void draw(Canvas canvas)
  {
    BackgroundClipper clipper = this.roundedDrawer;
    if (clipper == null) {
      super.draw(canvas);
      return;
    }
    clipper.clip(canvas, c -> {
      YYConstraintLayout.super.draw(c);
      return kotlin.Unit.INSTANCE;
    });
  }
}
