package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlavio.doriff.R;

import app.shape.ShapeConfig;
import app.shape.SolidColorShape;

import styling.ColorAttributes;
import styling.ViewStyler;

/**
 * Text button whose background shape (fill, pressed fill, stroke, corners) comes from the
 * YYButton styleable attributes and can be recolored from code.
 */
public class YYButton
    extends AppCompatTextView
{
  public final SolidColorShape userDefinedBackground = new SolidColorShape();

  public YYButton(Context context)
  {
    this(context, null);
  }

  public YYButton(Context context, AttributeSet attrs)
  {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  /**
   * Attributes fill the shape; it becomes the background only if none was set in XML.
   */
  public YYButton(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      applyAttributes(attrs);
    }
    if (getBackground() == null) {
      ViewStyler.setBackground(this, this.userDefinedBackground);
    }
  }

  /**
   * Reads every YYButton attribute into the shape; a corner without its own radius takes the
   * shared one.
   */
  public final void applyAttributes(AttributeSet attrs)
  {
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.YYButton, 0, 0);
    try
    {
      float radius = typedArray.getDimension(R.styleable.YYButton_radius, 0.0f);
      float topLeft = typedArray.getDimension(R.styleable.YYButton_topLeftRadius, 0.0f);
      float topRight = typedArray.getDimension(R.styleable.YYButton_topRightRadius, 0.0f);
      float bottomLeft = typedArray.getDimension(R.styleable.YYButton_bottomLeftRadius, 0.0f);
      float bottomRight = typedArray.getDimension(R.styleable.YYButton_bottomRightRadius, 0.0f);
      SolidColorShape shape = this.userDefinedBackground;
      shape.setCornerRadiusTopLeft(topLeft == 0.0f ? radius : topLeft);
      shape.setCornerRadiusTopRight(topRight == 0.0f ? radius : topRight);
      shape.setCornerRadiusBottomLeft(bottomLeft == 0.0f ? radius : bottomLeft);
      shape.setCornerRadiusBottomRight(bottomRight == 0.0f ? radius : bottomRight);
      shape.setStartColor(ColorAttributes.getColor(typedArray, R.styleable.YYButton_startColor));
      shape.setEndColor(ColorAttributes.getColor(typedArray, R.styleable.YYButton_endColor));
      shape.setSolidColor(ColorAttributes.getColor(typedArray, R.styleable.YYButton_solidColor));
      shape.setStrokeColor(ColorAttributes.getColor(typedArray, R.styleable.YYButton_strokeColor));
      shape.setStrokeWidth(typedArray.getDimensionPixelSize(R.styleable.YYButton_strokeWidth, 0));
      shape.setStrokeDashWidth(typedArray.getDimensionPixelSize(R.styleable.YYButton_strokeDashWidth, 0));
      shape.setStrokeDashGap(typedArray.getDimensionPixelSize(R.styleable.YYButton_strokeDashGap, 0));
      shape.setOrientation(typedArray.getInt(R.styleable.YYButton_orientation, 1));
      Integer pressed = ColorAttributes.getColor(typedArray, R.styleable.YYButton_pressedColor);
      if (pressed != null) {
        shape.setStateConfig(pressedConfig(pressed));
      }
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

  /** The pressed look: the same corners, filled with pressedColor. */
  private ShapeConfig pressedConfig(int pressedColor)
  {
    ShapeConfig pressed = this.userDefinedBackground.copy();
    pressed.setStartColor(pressedColor);
    pressed.setGradientColors(null);
    return pressed;
  }

  /**
   * Fills the shape with color; pressedColor, when given, is the pressed fill, otherwise the
   * button has no pressed look of its own.
   */
  public final void setNormalColor(int color, Integer pressedColor)
  {
    this.userDefinedBackground.setSolidColor(color);
    this.userDefinedBackground.setStateConfig(pressedColor != null ? pressedConfig(pressedColor) : null);
    ViewStyler.setBackground(this, this.userDefinedBackground);
  }

  /** Outlines the shape with color; pressedColor, when given, outlines the pressed look. */
  public final void setStrokeColor(int color, Integer pressedColor)
  {
    this.userDefinedBackground.setStrokeColor(color);
    ShapeConfig state = this.userDefinedBackground.getStateConfig();
    if (state != null) {
      state.setStrokeColor(pressedColor != null ? pressedColor : color);
      state.setStrokeWidth(this.userDefinedBackground.getStrokeWidth());
    }
    ViewStyler.setBackground(this, this.userDefinedBackground);
  }

  public final void setCornerRadius(float radius)
  {
    SolidColorShape shape = this.userDefinedBackground;
    shape.setCornerRadiusTopLeft(radius);
    shape.setCornerRadiusTopRight(radius);
    shape.setCornerRadiusBottomLeft(radius);
    shape.setCornerRadiusBottomRight(radius);
    ViewStyler.setBackground(this, shape);
  }

  public final void setYYBackgroundNormalColor(int color)
  {
    setNormalColor(color, null);
  }

  public final void setYYBackgroundColor(int color)
  {
    setNormalColor(color, null);
  }

  public final void setYYNormalStrokeColor(int color)
  {
    setStrokeColor(color, null);
  }

  /** Outline width in pixels; 0 removes the outline. */
  public final void setYYNormalStrokeWidth(int width)
  {
    this.userDefinedBackground.setStrokeWidth(width);
    ShapeConfig state = this.userDefinedBackground.getStateConfig();
    if (state != null) {
      state.setStrokeWidth(width);
    }
    ViewStyler.setBackground(this, this.userDefinedBackground);
  }

  public final void setYYRadius(int radius)
  {
    setCornerRadius(radius);
  }

  public final void setYYRadius(float radius)
  {
    setCornerRadius(radius);
  }

  /**
   * setNormalColor with the pressed color left out: mask carries the Kotlin default bits (2 for
   * the pressed color), so only the fill is set.
   */
  public final void setPressedBackground(int color, int mask)
  {
    setNormalColor(color, null);
  }

  public final void applyStyle(int color, int mask)
  {
    setNormalColor(color, null);
  }

  public final void setStyle(int color, int mask)
  {
    setNormalColor(color, null);
  }

  /**
   * Kotlin default-argument forms of setNormalColor: bit 2 of mask means pressedColor was left out.
   */
  public static void setPressedBackground$default(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    button.setNormalColor(color, (mask & 2) != 0 ? null : pressedColor);
  }

  public static void setPressedColor(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    setPressedBackground$default(button, color, pressedColor, mask, marker);
  }

  public static void applyColor(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    setPressedBackground$default(button, color, pressedColor, mask, marker);
  }

  public static void applyColor$default(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    setPressedBackground$default(button, color, pressedColor, mask, marker);
  }

  public static void applyBackground$default(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    setPressedBackground$default(button, color, pressedColor, mask, marker);
  }

  public static void applyNormalBackground(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    setPressedBackground$default(button, color, pressedColor, mask, marker);
  }

  public static void setBackgroundColors$default(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    setPressedBackground$default(button, color, pressedColor, mask, marker);
  }

  /**
   * Kotlin default-argument forms of setStrokeColor: bit 2 of mask means pressedColor was left out.
   */
  public static void setYYStrokeColor$default(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    button.setStrokeColor(color, (mask & 2) != 0 ? null : pressedColor);
  }

  public static void setBorderColor$default(YYButton button, int color, Integer pressedColor, int mask, Object marker)
  {
    setYYStrokeColor$default(button, color, pressedColor, mask, marker);
  }
}
