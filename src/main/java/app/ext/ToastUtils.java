/*
 * Shows centered toasts whose message view is a padded TextView on a rounded background, built
 * anew for each call. Text, string-resource and fragment entry points all funnel into
 * showTextToast and then showStyledToast. showStyledToast wraps view construction in a Function1
 * and hands it to showCustomToast, which creates and shows the Toast. Background and text colour
 * are chosen on every call from the package name of the context held by
 * ExtensionInitializer.instance. Durations are milliseconds but are only compared with 1500 to
 * pick short or long. The alias methods after the marked header only forward to these members.
 */
package app.ext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.context.ExtensionInitializer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ToastUtils {
    /**
     * Passes a null icon, so the message view carries text only.
     */
    public static final void showTextToast(AppCompatActivity appCompatActivity, CharSequence charSequence, int duration) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        Intrinsics.checkNotNullParameter(charSequence, "message");
        ToastUtils.showStyledToast(appCompatActivity, null, charSequence, duration);
    }

    /**
     * Kotlin default-argument bridge: mask value 2 marks the duration as omitted, and the passed
     * value is then replaced by 1000; with mask 0 the given duration is used as is. The trailing
     * Object is never read.
     */
    public static void showTextToast$default(AppCompatActivity appCompatActivity, CharSequence charSequence, int duration, int mask, Object unused) {
        if ((mask & 2) != 0) {
            duration = 1000;
        }
        ToastUtils.showTextToast(appCompatActivity, charSequence, duration);
    }

    /**
     * Built fresh on each call, so no two toasts share a drawable instance.
     */
    public static final Drawable getToastBackground() {
        return ToastUtils.getBrandedToastBackground();
    }

    public static final int getToastTextColor() {
        return ToastUtils.getBrandTextColor();
    }

    /**
     * Nothing is shown when the fragment has no activity or its activity is not an
     * AppCompatActivity, so a toast requested from a detached fragment is silently dropped.
     */
    public static final void showTextToastInFragment(Fragment fragment, CharSequence charSequence, int duration) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(charSequence, "message");
        FragmentActivity activity = fragment.getActivity();
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity)activity : null;
        if (appCompatActivity != null) {
            ToastUtils.showTextToast(appCompatActivity, charSequence, duration);
        }
    }

    /**
     * Same rule as showTextToast$default: mask value 2 swaps the passed duration for 1000.
     */
    public static void showTextToastInFragment$default(Fragment fragment, CharSequence charSequence, int duration, int mask, Object unused) {
        if ((mask & 2) != 0) {
            duration = 1000;
        }
        ToastUtils.showTextToastInFragment(fragment, charSequence, duration);
    }

    public static final void showResToast(AppCompatActivity appCompatActivity, int resId, int duration) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        // The text is resolved from the activity's resources, so that activity's configuration,
        // such as locale, decides the wording; an unknown id throws Resources.NotFoundException
        // before any view is built.
        String message = appCompatActivity.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        ToastUtils.showTextToast(appCompatActivity, message, duration);
    }

    /**
     * Mask value 2 swaps the passed duration for 1000; the resource id is never defaulted.
     */
    public static void showResToast$default(AppCompatActivity appCompatActivity, int resId, int duration, int mask, Object unused) {
        if ((mask & 2) != 0) {
            duration = 1000;
        }
        ToastUtils.showResToast(appCompatActivity, resId, duration);
    }

    /**
     * As with the text variant, a missing or non-AppCompat host activity means no toast and no
     * error.
     */
    public static final void showResToastInFragment(Fragment fragment, int resId, int duration) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity)activity : null;
        if (appCompatActivity != null) {
            ToastUtils.showResToast(appCompatActivity, resId, duration);
        }
    }

    public static void showResToastInFragment$default(Fragment fragment, int resId, int duration, int mask, Object unused) {
        if ((mask & 2) != 0) {
            duration = 1000;
        }
        ToastUtils.showResToastInFragment(fragment, resId, duration);
    }

    /**
     * Captures activity, icon and message in the local MessageViewFactory, so the TextView is only
     * built when showCustomToast invokes it, just before the Toast is created.
     */
    public static final void showStyledToast(AppCompatActivity activity, Drawable drawable, CharSequence charSequence, int duration) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(charSequence, "message");
        // Builds the toast's message view, with the optional icon on its left.
        final class MessageViewFactory extends Lambda<View> implements Function1<AppCompatActivity, View> {
            MessageViewFactory() {
                super(1);
            }

            /**
             * The it argument is only null-checked; the view is built from the captured activity,
             * which is the same object showCustomToast passes in.
             */
            public final View createView(AppCompatActivity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TextView view = new TextView(activity);
                Drawable icon = drawable;
                if (icon != null) {
                    // The icon keeps its intrinsic size, sits left of the text and is separated
                    // from it by 12 dp.
                    view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    view.setCompoundDrawablePadding(DimensionUtilsKt.dpToPx(12));
                }
                // No extra spacing is added; each line's height is multiplied by 1.375.
                view.setLineSpacing(0.0f, 1.375f);
                // 17 is Gravity.CENTER, so each wrapped line is centered in the view.
                view.setGravity(17);
                // Width is capped at 270 dp so long messages wrap onto more lines instead of
                // stretching across the screen.
                view.setMaxWidth(DimensionUtilsKt.dpToPx(270));
                view.setText(charSequence);
                // setTextSize(float) takes sp, so the text follows the user's font-scale setting.
                view.setTextSize(16.0f);
                view.setTextColor(ToastUtils.getToastTextColor());
                // Style 0 is Typeface.NORMAL: the current family is kept without bold or italic.
                view.setTypeface(view.getTypeface(), 0);
                int padding = DimensionUtilsKt.dpToPx(16);
                view.setPadding(padding, padding, padding, padding);
                // Background and text colour go through the same package-name test, so the light
                // background always gets the dark text and the dark background the white text.
                view.setBackground(ToastUtils.getToastBackground());
                return view;
            }

            @Override
            public View invoke(AppCompatActivity it) {
                return createView(it);
            }
        }
        // A new factory is created per call, so each toast gets its own TextView and its own
        // captured message.
        ToastUtils.showCustomToast(activity, new MessageViewFactory(), duration);
    }

    public static void showStyledToast$default(AppCompatActivity appCompatActivity, Drawable drawable, CharSequence charSequence, int duration, int mask, Object unused) {
        // Here the duration is the third parameter, after icon and message, so its mask value is 4
        // rather than 2; mask 4 gives 1000 ms.
        if ((mask & 4) != 0) {
            duration = 1000;
        }
        ToastUtils.showStyledToast(appCompatActivity, drawable, charSequence, duration);
    }

    public static final void showCustomToast(AppCompatActivity appCompatActivity, Function1<? super AppCompatActivity, ? extends View> viewFactory, int duration) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        Intrinsics.checkNotNullParameter(viewFactory, "view");
        ViewGroup viewGroup = (ViewGroup)appCompatActivity.findViewById(android.R.id.content);
        // The factory runs synchronously on the calling thread, so this must be called where views
        // may be created.
        View view = (View)viewFactory.invoke(appCompatActivity);
        // The Toast uses the application context, while its view was built with the activity.
        Toast toast = new Toast(appCompatActivity.getApplication());
        toast.setView(view);
        // Only the threshold matters: 2000 maps to Toast.LENGTH_LONG (1), while the 1000 default,
        // and 1500 itself, map to LENGTH_SHORT (0).
        int toastLength = duration > 1500 ? 1 : 0;
        toast.setDuration(toastLength);
        // 17 is Gravity.CENTER with zero x and y offsets, placing the toast in the middle of the
        // screen rather than at the default bottom position.
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    // One app variant gets a light background with dark text.
    public static final Drawable getBrandedToastBackground() {
        // A null context compares unequal to the fixed package name, so the dark background is
        // used whenever no context has been set.
        Context context = ExtensionInitializer.instance.getContext();
        return Intrinsics.areEqual(context != null ? context.getPackageName() : null, "com.garlavio.doriff") ? ToastUtils.createBlueBackground() : ToastUtils.createDarkBackground();
    }

    /**
     * Light rounded rectangle with 8 dp corners, used only when the package name matches.
     */
    public static final Drawable createBlueBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; the corner radii below round it.
        drawable.setShape(0);
        float radius = DimensionUtilsKt.dpToPx(8);
        // Eight values give an x and y radius for each corner, in top-left, top-right,
        // bottom-right, bottom-left order; all eight are equal here.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        drawable.setColor(Color.parseColor("#D7E5FF"));
        return drawable;
    }

    /**
     * The default background: 10 dp corners, and a colour whose alpha byte DD leaves the black
     * slightly see-through.
     */
    public static final Drawable createDarkBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(0);
        float radius = DimensionUtilsKt.dpToPx(10);
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        drawable.setColor(Color.parseColor("#DD000000"));
        return drawable;
    }

    /**
     * Uses the same package test as getBrandedToastBackground; -1 as an ARGB int is opaque white,
     * the colour used on the dark background.
     */
    public static final int getBrandTextColor() {
        Context context = ExtensionInitializer.instance.getContext();
        return Intrinsics.areEqual(context != null ? context.getPackageName() : null, "com.garlavio.doriff") ? Color.parseColor("#151720") : -1;
    }

    // The callers' other names for the toasts above. Each takes an activity or a fragment and a
    // text or a string resource, with or without a duration in milliseconds, or in the Kotlin
    // default-argument form where bit 2 of mask leaves the duration at 1000 ms.

    public static final void show(AppCompatActivity activity, CharSequence message) {
        // The two-argument forms pass 1000 directly instead of going through the mask bridge,
        // which also yields a short toast.
        showTextToast(activity, message, 1000);
    }

    public static final void show(AppCompatActivity activity, CharSequence message, int duration) {
        showTextToast(activity, message, duration);
    }

    public static final void show(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void show(Fragment fragment, CharSequence message) {
        // Fragment overloads go through showTextToastInFragment, so they drop the toast when no
        // AppCompatActivity is attached.
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void show(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void show(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showText(AppCompatActivity activity, CharSequence message) {
        // showText, showMessage, showToastMessage, showToastText and showToast repeat the show
        // overloads with identical forwarding.
        showTextToast(activity, message, 1000);
    }

    public static final void showText(AppCompatActivity activity, CharSequence message, int duration) {
        showTextToast(activity, message, duration);
    }

    public static final void showText(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showText(Fragment fragment, CharSequence message) {
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void showText(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void showText(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showMessage(AppCompatActivity activity, CharSequence message) {
        showTextToast(activity, message, 1000);
    }

    public static final void showMessage(AppCompatActivity activity, CharSequence message, int duration) {
        showTextToast(activity, message, duration);
    }

    public static final void showMessage(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showMessage(Fragment fragment, CharSequence message) {
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void showMessage(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void showMessage(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showError(AppCompatActivity activity, CharSequence message) {
        // Builds exactly the same toast as any other text message; no error-specific style or
        // duration is applied.
        showTextToast(activity, message, 1000);
    }

    public static final void showError(AppCompatActivity activity, CharSequence message, int duration) {
        showTextToast(activity, message, duration);
    }

    public static final void showError(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showError(Fragment fragment, CharSequence message) {
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void showError(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void showError(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showToastMessage(AppCompatActivity activity, CharSequence message) {
        showTextToast(activity, message, 1000);
    }

    public static final void showToastMessage(AppCompatActivity activity, CharSequence message, int duration) {
        showTextToast(activity, message, duration);
    }

    public static final void showToastMessage(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showToastMessage(Fragment fragment, CharSequence message) {
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void showToastMessage(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void showToastMessage(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showToastText(AppCompatActivity activity, CharSequence message) {
        showTextToast(activity, message, 1000);
    }

    public static final void showToastText(AppCompatActivity activity, CharSequence message, int duration) {
        showTextToast(activity, message, duration);
    }

    public static final void showToastText(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showToastText(Fragment fragment, CharSequence message) {
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void showToastText(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void showToastText(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showToast(AppCompatActivity activity, CharSequence message) {
        // showToast with a CharSequence lands here; with an int it resolves to the resource
        // overloads further down.
        showTextToast(activity, message, 1000);
    }

    public static final void showToast(AppCompatActivity activity, CharSequence message, int duration) {
        showTextToast(activity, message, duration);
    }

    public static final void showToast(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showToast(Fragment fragment, CharSequence message) {
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void showToast(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void showToast(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void show(AppCompatActivity activity, int resId) {
        // An int second argument selects these resource overloads, so a number meant as message
        // text must be turned into a String first or it is looked up as a resource id.
        showResToast(activity, resId, 1000);
    }

    public static final void show(AppCompatActivity activity, int resId, int duration) {
        showResToast(activity, resId, duration);
    }

    public static final void show(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void show(Fragment fragment, int resId) {
        // Fragment resource variants resolve the string only after an AppCompatActivity host is
        // found; otherwise the id is never read.
        showResToastInFragment(fragment, resId, 1000);
    }

    public static final void show(Fragment fragment, int resId, int duration) {
        showResToastInFragment(fragment, resId, duration);
    }

    public static final void show(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showRes(AppCompatActivity activity, int resId) {
        // showRes, showTextRes and showToastRes repeat the resource overloads with identical
        // forwarding.
        showResToast(activity, resId, 1000);
    }

    public static final void showRes(AppCompatActivity activity, int resId, int duration) {
        showResToast(activity, resId, duration);
    }

    public static final void showRes(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showRes(Fragment fragment, int resId) {
        showResToastInFragment(fragment, resId, 1000);
    }

    public static final void showRes(Fragment fragment, int resId, int duration) {
        showResToastInFragment(fragment, resId, duration);
    }

    public static final void showRes(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showTextRes(AppCompatActivity activity, int resId) {
        showResToast(activity, resId, 1000);
    }

    public static final void showTextRes(AppCompatActivity activity, int resId, int duration) {
        showResToast(activity, resId, duration);
    }

    public static final void showTextRes(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showTextRes(Fragment fragment, int resId) {
        showResToastInFragment(fragment, resId, 1000);
    }

    public static final void showTextRes(Fragment fragment, int resId, int duration) {
        showResToastInFragment(fragment, resId, duration);
    }

    public static final void showTextRes(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showToastRes(AppCompatActivity activity, int resId) {
        showResToast(activity, resId, 1000);
    }

    public static final void showToastRes(AppCompatActivity activity, int resId, int duration) {
        showResToast(activity, resId, duration);
    }

    public static final void showToastRes(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showToastRes(Fragment fragment, int resId) {
        showResToastInFragment(fragment, resId, 1000);
    }

    public static final void showToastRes(Fragment fragment, int resId, int duration) {
        showResToastInFragment(fragment, resId, duration);
    }

    public static final void showToastRes(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showToast(AppCompatActivity activity, int resId) {
        showResToast(activity, resId, 1000);
    }

    public static final void showToast(AppCompatActivity activity, int resId, int duration) {
        showResToast(activity, resId, duration);
    }

    public static final void showToast(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showToast(Fragment fragment, int resId) {
        showResToastInFragment(fragment, resId, 1000);
    }

    public static final void showToast(Fragment fragment, int resId, int duration) {
        showResToastInFragment(fragment, resId, duration);
    }

    public static final void showToast(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showTextToast(AppCompatActivity activity, CharSequence message) {
        // The method name is shared with the three-argument form above; this overload fills in
        // 1000.
        showTextToast(activity, message, 1000);
    }

    public static final void showTextToast(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    /**
     * A Fragment overload under the activity method's name, forwarding to the fragment bridge
     * instead.
     */
    public static final void showTextToast(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    /**
     * Lets fragment callers use the activity-style name with an explicit duration.
     */
    public static final void showTextToast(Fragment fragment, CharSequence message, int duration) {
        showTextToastInFragment(fragment, message, duration);
    }

    public static final void showTextToastInFragment(Fragment fragment, CharSequence message) {
        showTextToastInFragment(fragment, message, 1000);
    }

    public static final void showResToast(AppCompatActivity activity, int resId) {
        // Same short-toast default as the other two-argument resource forms.
        showResToast(activity, resId, 1000);
    }

    public static final void showResToast(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showResToastInFragment(Fragment fragment, int resId) {
        showResToastInFragment(fragment, resId, 1000);
    }

    public static final void showResToastInFragment(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showToastWithIcon(AppCompatActivity activity, Drawable icon, CharSequence message, int duration) {
        // Same as showStyledToast; a null icon gives a text-only toast.
        showStyledToast(activity, icon, message, duration);
    }

    public static final void showToastWithIcon(AppCompatActivity activity, Drawable icon, CharSequence message, int duration, int mask, Object unused) {
        // Mask value 4 selects the 1000 ms duration in this icon form.
        showStyledToast$default(activity, icon, message, duration, mask, unused);
    }

    public static final void showIconToast(AppCompatActivity activity, int iconRes, int messageRes) {
        // Both resources are resolved from the activity before the toast is built, and the
        // duration is fixed at 1000, a short toast.
        showStyledToast(activity, activity.getDrawable(iconRes), activity.getString(messageRes), 1000);
    }

    public static final void show$default(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        // These $default names pass mask and the ignored Object on untouched; the default is
        // applied only in the bridge methods near the top.
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void show$default(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showText$default(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showText$default(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showMessage$default(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showMessage$default(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showError$default(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showError$default(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showToastMessage$default(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showToastMessage$default(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showToastText$default(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showToastText$default(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void showToast$default(AppCompatActivity activity, CharSequence message, int duration, int mask, Object unused) {
        showTextToast$default(activity, message, duration, mask, unused);
    }

    public static final void showToast$default(Fragment fragment, CharSequence message, int duration, int mask, Object unused) {
        showTextToastInFragment$default(fragment, message, duration, mask, unused);
    }

    public static final void show$default(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        // Resource-id bridges follow the same rule: only the duration can be defaulted, never the
        // id.
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void show$default(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showRes$default(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showRes$default(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showTextRes$default(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showTextRes$default(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showToastRes$default(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showToastRes$default(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showToast$default(AppCompatActivity activity, int resId, int duration, int mask, Object unused) {
        showResToast$default(activity, resId, duration, mask, unused);
    }

    public static final void showToast$default(Fragment fragment, int resId, int duration, int mask, Object unused) {
        showResToastInFragment$default(fragment, resId, duration, mask, unused);
    }

    public static final void showToast$default(AppCompatActivity activity, Drawable icon, CharSequence message, int duration, int mask, Object unused) {
        // This overload alone uses the icon bridge, so mask value 4, not 2, selects the default
        // duration here.
        showStyledToast$default(activity, icon, message, duration, mask, unused);
    }
}
