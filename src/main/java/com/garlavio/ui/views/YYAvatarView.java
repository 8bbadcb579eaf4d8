package com.garlavio.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A user's picture, drawn inside a circle that fits the view.
 */
public class YYAvatarView
    extends AppCompatImageView
{
  public final Path clipPath = new Path();

  public YYAvatarView(Context context)
  {
    this(context, null);
  }

  public YYAvatarView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public YYAvatarView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setScaleType(ScaleType.CENTER_CROP);
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    int save = canvas.save();
    this.clipPath.reset();
    this.clipPath.addCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 2.0f, Path.Direction.CW);
    canvas.clipPath(this.clipPath);
    super.onDraw(canvas);
    canvas.restoreToCount(save);
  }
}
