package com.garlavio.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.ext.ViewUtils;

/**
 * Base of the app's pages: status bar coloring and closing the keyboard.
 */
public abstract class QuarolioActivity extends AppCompatActivity {
    /**
     * Colors the status bar with colorRes; its icons turn dark on a light color and light on a dark
     * one.
     */
    public void setStatusBarDark(int colorRes) {
        Window window = getWindow();
        int color = getResources().getColor(colorRes, getTheme());
        window.setStatusBarColor(color);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(isLight(color));
    }

    /** The same coloring; the name is the one the light pages call. */
    public void setStatusBarLight(int colorRes) {
        setStatusBarDark(colorRes);
    }

    private static boolean isLight(int color) {
        // Relative luminance of the sRGB color, ignoring alpha.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0;
        return luminance > 0.5;
    }

    /** Closes the keyboard of every input field of this page. */
    public void hideKeyboardsInThisPage() {
        View content = findViewById(android.R.id.content);
        if (content != null) {
            ViewUtils.hideKeyboardRecursively(content);
        }
    }
}
