/*
 * Constraint layout item that shows its background picture in a child ImageView, which it looks up
 * once inflation has finished.
 */
package com.garlavio.study.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

public final class ClassroomItemView extends ConstraintLayout {
    public ImageView backgroundImageView;

    public ClassroomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so the field stays null until this runs.
        backgroundImageView = (ImageView) findViewById(R.id.background_image);
    }

    public final void setBackgroundImage(Drawable drawable) {
        ImageView imageView = this.backgroundImageView;
        // A call made before inflation finishes, or on a layout with no background_image child, is
        // silently dropped.
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
