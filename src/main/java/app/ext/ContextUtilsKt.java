/*
 * Groups static helpers around Context: window and screen sizes, finding the AppCompatActivity
 * behind wrapped contexts, API-dependent Parcelable reads from a Bundle or Intent, null-tolerant
 * Bundle writes, Roman numerals and cutting a byte list at its first zero. The two font helpers
 * share one lookup: they take the FontDelegate of the DonnerActivity hosting a TextView, and they
 * build a new FontDelegate from the view's context when none is found.
 */
package app.ext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlavio.base.page.DonnerActivity;

import font.FontDelegate;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.util.ArrayList;
import java.util.List;

import app.config.NavBarHelper;

import kotlin.collections.CollectionsKt;

/**
 * @description 与[Context]有关的拓展方法
 */
public abstract class ContextUtilsKt {

    public static final int getStatusHeight() {
        return NavBarHelper.INSTANCE.getStatusHeight();
    }

    public static final int getNavBarHeight() {
        return NavBarHelper.INSTANCE.getNavBarHeight();
    }

    public static final int getWindowWidth(Activity activity) {
        // From API 30 the width is that of the window's current bounds; older versions use the
        // real size of the default display. Neither path subtracts system bar insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            return bounds.right - bounds.left;
        }
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static final AppCompatActivity findAppCompatActivity(Context context) {
        // Only ContextWrapper chains can lead to an activity, so any other Context ends the search
        // with null. An Activity is itself a ContextWrapper, so it passes this check and reaches
        // the AppCompatActivity test below.
        if (!(context instanceof ContextWrapper)) {
            return null;
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        }
        // Otherwise the search recurses into the wrapped base context, peeling one wrapper per
        // call until an AppCompatActivity, a non-wrapper or a null base is reached.
        Context baseContext = ((ContextWrapper) context).getBaseContext();
        if (baseContext != null) {
            return findAppCompatActivity(baseContext);
        }
        return null;
    }

    public static final int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds the numeral greedily by taking the largest table value that still fits and recursing
     * on the rest. For 1994 this gives M + 994, CM + 94, XC + 4 and IV, that is MCMXCIV. Zero or
     * negative input yields an empty string, and 4000 or more just repeats M.
     */
    public static final String toRoman(int number) {
        if (number >= 1000) {
            return "M" + toRoman(number - 1000);
        }
        if (number >= 900) {
            return "CM" + toRoman(number - 900);
        }
        if (number >= 500) {
            return "D" + toRoman(number - 500);
        }
        if (number >= 400) {
            return "CD" + toRoman(number - 400);
        }
        if (number >= 100) {
            return "C" + toRoman(number - 100);
        }
        if (number >= 90) {
            return "XC" + toRoman(number - 90);
        }
        if (number >= 50) {
            return "L" + toRoman(number - 50);
        }
        if (number >= 40) {
            return "XL" + toRoman(number - 40);
        }
        if (number >= 10) {
            return "X" + toRoman(number - 10);
        }
        if (number >= 9) {
            return "IX" + toRoman(number - 9);
        }
        if (number >= 5) {
            return "V" + toRoman(number - 5);
        }
        if (number >= 4) {
            return "IV" + toRoman(number - 4);
        }
        if (number >= 1) {
            return "I" + toRoman(number - 1);
        }
        return "";
    }

    public static final ArrayList getParcelableArrayListCompat(Bundle bundle, String key, Class clazz) {
        // From API 33 the typed overload checks the stored value against clazz; on older versions
        // clazz is ignored and the untyped getter is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelableArrayList(key, clazz);
        }
        return bundle.getParcelableArrayList(key);
    }

    public static final Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return androidx.core.os.BundleCompat.getParcelable(bundle, key, clazz);
        }
        return bundle.getParcelable(key);
    }

    public static final Object getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed lookup goes through the extras Bundle, so an Intent without extras gives
            // null.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                return intent.getExtras() == null ? null : androidx.core.os.BundleCompat.getParcelable(extras, key, clazz);
            }
            return null;
        }
        return intent.getParcelableExtra(key);
    }

    /**
     * Returns the bytes before the first zero, so [65, 66, 0, 67] gives [65, 66]; with no zero the
     * same list object comes back. The prefix is a subList view still backed by the input list.
     */
    public static final List<Byte> subListUntilZero(List<Byte> list) {
        int index = 0;
        for (Byte value : list) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (value.byteValue() == 0) {
                return list.subList(0, index);
            }
            index = next;
        }
        return list;
    }

    public static final void putStringSafe(Bundle bundle, String key, String value) {
        // A null value is stored as an empty string, so later reads of this key find a non-null
        // value.
        if (value == null) {
            value = "";
        }
        bundle.putString(key, value);
    }

    public static final void putStringListSafe(Bundle bundle, String key, ArrayList<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        bundle.putStringArrayList(key, list);
    }

    public static final void applyFontTo(TextView textView) {
        FontDelegate fontDelegate;
        Context context = textView.getContext();
        // The delegate comes from the hosting DonnerActivity, which is either the view's context
        // itself or the base context of a Hilt FragmentContextWrapper. Any other context leaves it
        // null.
        if (context instanceof DonnerActivity) {
            fontDelegate = ((DonnerActivity) context).getFontDelegate();
        } else if (!(context instanceof FragmentContextWrapper)) {
            fontDelegate = null;
        } else {
            Context baseContext = ((FragmentContextWrapper) context).getBaseContext();
            if (!(baseContext instanceof DonnerActivity)) {
                baseContext = null;
            }
            fontDelegate = baseContext != null ? ((DonnerActivity) baseContext).getFontDelegate() : null;
        }
        if (fontDelegate == null) {
            fontDelegate = new FontDelegate(textView.getContext());
        }
        fontDelegate.applyTo(textView);
    }

    /**
     * Resolves the delegate exactly like applyFontTo and differs only in calling refresh instead
     * of applyTo.
     */
    public static final void refreshFontOf(TextView textView) {
        FontDelegate fontDelegate;
        Context context = textView.getContext();
        if (context instanceof DonnerActivity) {
            fontDelegate = ((DonnerActivity) context).getFontDelegate();
        } else if (!(context instanceof FragmentContextWrapper)) {
            fontDelegate = null;
        } else {
            Context baseContext = ((FragmentContextWrapper) context).getBaseContext();
            if (!(baseContext instanceof DonnerActivity)) {
                baseContext = null;
            }
            fontDelegate = baseContext != null ? ((DonnerActivity) baseContext).getFontDelegate() : null;
        }
        if (fontDelegate == null) {
            fontDelegate = new FontDelegate(textView.getContext());
        }
        fontDelegate.refresh(textView);
    }
}
