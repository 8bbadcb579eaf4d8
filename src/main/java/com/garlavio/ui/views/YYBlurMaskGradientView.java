package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garlavio.doriff.R;

/**
 * Soft glow: a circle of the blur color, centered in the view, whose edge is blurred over the
 * blur radius (the radius attribute; a quarter of the circle when unset).
 */
public final class YYBlurMaskGradientView
    extends View
{
  /**
   * Flag 1 enables anti-aliasing.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public int blurColor = Color.parseColor("#151720");
  public float blurRadius;

  public YYBlurMaskGradientView(Context context)
  {
    this(context, null);
  }

  public YYBlurMaskGradientView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public YYBlurMaskGradientView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // Blur mask filters draw only in software.
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YYBlurMaskGradientView, defStyleAttr, 0);
      try {
        this.blurRadius = typedArray.getDimension(R.styleable.YYBlurMaskGradientView_radius, 0.0f);
        int colorsId = typedArray.getResourceId(R.styleable.YYBlurMaskGradientView_colors, 0);
        if (colorsId != 0) {
          int[] colors = getResources().getIntArray(colorsId);
          if (colors.length > 0) {
            this.blurColor = colors[0];
          }
        }
      } finally {
        typedArray.recycle();
      }
    }
    this.paint.setColor(this.blurColor);
  }

  public final int getBlurColor()
  {
    return this.blurColor;
  }

  public final void setBlurColor(int color)
  {
    this.blurColor = color;
    this.paint.setColor(color);
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    float radius = Math.min(getWidth(), getHeight()) / 2.0f;
    if (radius <= 0.0f) {
      return;
    }
    float blur = this.blurRadius > 0.0f ? Math.min(this.blurRadius, radius) : radius / 4.0f;
    this.paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
    canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius - blur, this.paint);
  }
}
