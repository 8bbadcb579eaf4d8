/*
 * Paints a circle centred in the view and filled with a radial gradient that runs from the centre
 * to the circle's edge. The constructor reads an optional color resource and then derives evenly
 * spaced stops. onSizeChanged builds the RadialGradient from mColors and mStops and installs it on
 * the shared paint, which onDraw uses.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.resources.StyleableIds;

public final class YYRadialGradientView
    extends View
{
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Shader gradientShader;
  public int[] mColors = {Color.parseColor("#7777FF"), Color.parseColor("#244A42FF")};
  /**
   * RadialGradient needs this to match mColors in length; only the constructor derives it from the
   * colors.
   */
  public float[] mStops;
  
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    float con1 = getWidth() / 2.0F;
    float con2 = getHeight() / 2.0F;
    // Same centre and radius as the shader, so the gradient ends at the circle's edge; before the
    // first size change the paint has no shader.
    float radius = Math.min(getWidth(), getHeight()) / 2.0F;
    canvas.drawCircle(con1, con2, radius, paint);
  }
  
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    float centreX = (float)w / 2.0F;
    float centreY = (float)h / 2.0F;
    int r = 2 ;
    // Example: a 200 by 100 view gives centre (100, 50) and radius 50.
    float radius = (float)Math.min(w, h) / r;
    // A zero width or height would give a zero radius, which RadialGradient rejects, so the
    // previous shader is kept.
    if (((w == 0 ? 1 : 0) != 0) || ((h == 0 ? 1 : 0) != 0)) { return; }
    Shader gradient = this.gradientShader = (Shader)(new RadialGradient(centreX, centreY, radius, mColors, mStops, Shader.TileMode.CLAMP));
    paint.setShader(gradient);
  }
  
  public final int[] getMColors()
  {
    return this.mColors;
  }
  
  public final void setMColors(int[] values)
  {
    // Takes effect only when onSizeChanged next rebuilds the shader; mStops is not recomputed
    // here.
    this.mColors = values;
  }
  
  public final float[]  getMStops()
  {
    return this.mStops;
  }
  
  public final void setMStops(float[] values)
  {
    this.mStops = values;
  }

  public YYRadialGradientView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
 
		// Kotlin default-argument bridge: bit 2 replaces attrs with null and bit 4 replaces
		// defStyleAttr with 0, so mask 6 applies both defaults.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  } 

  public YYRadialGradientView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.YYRadialGradientView, defStyleAttr, 0);
    readColors:
    {
      try
      {
        // Zero means the attribute is absent, and the default colors stay.
        int res = ta.getResourceId(StyleableIds.YYRadialGradientView_colors, 0);
        if (res != 0) {
          // a plain integer array is tried first, a typed array of colors second
          try {
            int[] intArray = getResources().getIntArray(res);
            if (intArray.length != 0) {
              mColors = Arrays.copyOf(intArray, intArray.length);
              // Leaves the labeled block; the outer finally still recycles ta.
              break readColors;
            }
          } catch (Exception ignored) {
          }

          // Reached when the integer array is empty or reading it threw; an empty typed array
          // leaves mColors unchanged.
          TypedArray colorArray = getResources().obtainTypedArray(res);
          try {
            int count = colorArray.length();
            if (count > 0) {
              int[] array = new int[count];
              for (int i = 0; i < count; ++i) {
                array[i] = colorArray.getColor(i, -16777216);
              }
              mColors = array;
            }
          } catch (Exception ignored) {
          } finally {
            colorArray.recycle();
          }
        }
      }
      finally
      {
        ta.recycle();
      }
    }

    // stops are spread evenly from 0 to 1 over the colors
    List<Float> stops = new ArrayList<>();
    int length = mColors.length;
    for (int index = 0; index < length; index++) {
      // Example: three colors give stops 0, 0.5 and 1.
      stops.add(Float.valueOf((float)index / (float)(mColors.length - 1)));
    }

    this.mStops = CollectionsKt.toFloatArray(stops);
  }
  
  public YYRadialGradientView(Context context, AttributeSet attrs)
  {
	this(context, attrs, 0);
  }
}
