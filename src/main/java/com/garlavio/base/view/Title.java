package com.garlavio.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

/**
 * Root of the title bar layouts (back button, title text, menu); its children are laid out by
 * the layout's constraints. Its back view leaves the page as the system's back does, unless the
 * page sets its own listener on it.
 */
public class Title extends ConstraintLayout {
    public Title(Context context) {
        this(context, null);
    }

    public Title(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Title(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(view -> goBack());
        }
    }

    private void goBack() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
        } else if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    /** Shows the given string in the bar's title text. */
    public void setTitleText(int resId) {
        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(resId);
    }
}
