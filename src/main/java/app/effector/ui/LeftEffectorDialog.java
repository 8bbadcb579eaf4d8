/*
 * Shows the effector list as a full-height side dialog and relays each row action back to the code
 * that opened it. onCreateDialog sizes and positions the window and hides the status bar.
 * onCreateView inflates the binding, which onViewCreated fills with a list adapter. The three
 * adapter callbacks pass the tapped effector to the matching caller function before closing the
 * dialog. Callbacks live only in fields set by the constructor, which is why a re-created instance
 * closes itself. Lifecycle overrides also report visibility changes to the analytics tracker.
 */
package app.effector.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import effector2.EffectorAdapter;

import com.garlavio.data.Effector;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppSettingsHelper;

import app.binding.EffectorSelectDialogBinding;

import androidx.activity.ComponentDialog;

import app.ext.DimensionUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Drawer-style dialog sliding in from the start edge, listing effectors; each row action is passed
 * to a caller callback and then the dialog calls dismiss().
 */
public final class LeftEffectorDialog extends DialogFragment {

    /**
     * Called with the tapped Effector; set once in the constructor and never replaced.
     */
    public final Function1 onEffectorClicked;

    public final Function1 onEffectorUploadClicked;

    public final Function1 onEffectorDeleteClicked;

    /**
     * Set in onCreateView and read in onViewCreated; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    public EffectorSelectDialogBinding binding;

    /**
     * Rejects null callbacks up front so the row lambdas can call them without checks.
     */
    public LeftEffectorDialog(Function1 whenEffectorClicked,Function1 whenEffectorUploadClicked,Function1 whenEffectorDeleteClicked) {
        Intrinsics.checkNotNullParameter(whenEffectorClicked, "whenEffectorClicked");
        Intrinsics.checkNotNullParameter(whenEffectorUploadClicked, "whenEffectorUploadClicked");
        Intrinsics.checkNotNullParameter(whenEffectorDeleteClicked, "whenEffectorDeleteClicked");
        this.onEffectorClicked = whenEffectorClicked;
        this.onEffectorUploadClicked = whenEffectorUploadClicked;
        this.onEffectorDeleteClicked = whenEffectorDeleteClicked;
    }

    /**
     * Used by the framework to re-create the dialog after rotation or process restore. The caller's
     * callbacks are gone then, so onCreate dismisses it.
     */
    public LeftEffectorDialog() {
        // Each no-op returns Unit, so a tap on a re-created instance does nothing even before
        // onCreate closes it.
        this(effector -> Unit.INSTANCE, effector -> Unit.INSTANCE, effector -> Unit.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Static accessors the nested row lambdas use to reach the caller's callbacks.
     */
    public static final Function1 getOnEffectorClicked(LeftEffectorDialog dialog) {
        return dialog.onEffectorClicked;
    }

    public static final Function1 getOnEffectorDeleteClicked(LeftEffectorDialog dialog) {
        return dialog.onEffectorDeleteClicked;
    }

    public static final Function1 getOnEffectorUploadClicked(LeftEffectorDialog dialog) {
        return dialog.onEffectorUploadClicked;
    }

    @Override 
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The fragment's theme, as set through setStyle, styles the new dialog.
        int theme = getTheme();
        // ComponentDialog gives the dialog its own lifecycle and back-press dispatcher.
        Dialog dialog = new ComponentDialog(requireContext, theme);
        Window window = dialog.getWindow();
        AppSettingsHelper settings = AppSettingsHelper.INSTANCE;
        // Full screen and hidden system UI are applied through the fragment's context rather than
        // the dialog window.
        settings.setFullScreen(getContext());
        settings.hideSystemUi(getContext());
        // Every window step is guarded because getWindow can return null; in that case the dialog
        // keeps its theme defaults.
        if (window != null) {
            setLightStatusBar(window, true);
        }
        // Width, height, animation and gravity are all written into this one attributes object.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Fixed 360dp width, full height, anchored to the start edge (Gravity.START, so it moves
            // to the right in RTL layouts).
            attributes.width = DimensionUtilsKt.dpToPx(360);
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.LeftInAndOutStyle;
        }
        if (attributes != null) {
            attributes.gravity = Gravity.START;
        }
        // The edited attributes take effect only once written back here.
        if (window != null) {
            window.setAttributes(attributes);
        }
        // API 30+ hides the status bar through the insets controller; older versions use
        // FLAG_FULLSCREEN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    WindowInsetsController insetsController = decorView.getWindowInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                }
            }
        } else if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // With a transparent window background, only the layout's own drawables are drawn around
        // the panel.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    /**
     * Acts only on API 28 and up with non-null attributes; on older versions it changes nothing.
     */
    public final void setLightStatusBar(Window window, boolean lightTheme) {
        Intrinsics.checkNotNullParameter(window, "window");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                String brand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                // Locale.ROOT keeps the brand comparison independent of the device language, such
                // as Turkish casing rules.
                String lowerCase = brand.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (Intrinsics.areEqual(lowerCase, "xiaomi")) {
                    // Xiaomi devices take the flags through the hidden Window.addExtraFlags method
                    try {
                        Method method = Window.class.getDeclaredMethod("addExtraFlags", Integer.TYPE);
                        method.invoke(window, lightTheme ? 1792 : 0);
                    } catch (Exception unused) {
                        Unit unit = Unit.INSTANCE;
                    }
                } else {
                    // On other brands the flag picks the cutout mode: true lets the window extend
                    // into short-edge cutouts, false restores the default.
                    attributes.layoutInDisplayCutoutMode = lightTheme ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                    window.setAttributes(attributes);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false because the dialog fragment adds the returned root
        // itself.
        EffectorSelectDialogBinding inflate = EffectorSelectDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Each lifecycle override calls super first and then reports the event to the analytics
     * tracker.
     */
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Fills the list with 20 placeholder entries
        List<Effector> effectors = new ArrayList<>();
        // Twenty entries with i from 0 to 19, each named with a fixed label plus its index, so the
        // last ends in 19; every other field takes a constant.
        for (int i = 0; i < 20; i++) {
            effectors.add(new Effector(0L, 0L, null, null, null, null, "测试数据" + i, null, null, 0L, 0, null, false, 0L, false, false, 65408, null));
        }
        EffectorSelectDialogBinding binding;
        // The field is re-read and checked before each use; the check throws only if onCreateView
        // has not run.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Vertical, non-reversed list.
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Each adapter callback holds this dialog and reaches the caller's functions through the
        // static accessors.
        binding.list.setAdapter(new EffectorAdapter(effectors, new OnEffectorClickedLambda(this), new OnEffectorUploadLambda(this), new OnEffectorDeleteLambda(this)));
        // The tracker sees the view only after the list is attached.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Adapter callback for a row tap: passes the effector to the caller's handler and then calls
     * dismiss() on the dialog.
     */
    static final class OnEffectorClickedLambda extends Lambda implements Function1 {

        /**
         * The dialog the callback forwards to and then dismisses.
         */
        LeftEffectorDialog this_;

        OnEffectorClickedLambda(LeftEffectorDialog leftEffectorDialog) {
            // Arity 1: the adapter calls it with one Effector.
            super(1);
            this_ = leftEffectorDialog;
        }

        /**
         * Function1's erased entry point: it casts the argument to Effector, so any other type
         * throws ClassCastException, and it returns Unit.
         */
        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object item) {
            invoke((Effector) item);
            return Unit.INSTANCE;
        }

        /**
         * The caller's callback runs before dismiss, while the dialog is still shown; if the
         * callback throws, the dialog stays open.
         */
        public final void invoke(Effector effector) {
            Intrinsics.checkNotNullParameter(effector, "it");
            getOnEffectorClicked(this_).invoke(effector);
            this_.dismiss();
        }
    }

    /**
     * Adapter callback for the upload action: passes the effector to the upload handler, then
     * calls dismiss().
     */
    static final class OnEffectorUploadLambda extends Lambda implements Function1 {

        LeftEffectorDialog this_;

        OnEffectorUploadLambda(LeftEffectorDialog leftEffectorDialog) {
            super(1);
            this_ = leftEffectorDialog;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object item) {
            invoke((Effector) item);
            return Unit.INSTANCE;
        }

        /**
         * Same order as the row tap: the upload callback runs first, and an exception from it
         * skips dismiss.
         */
        public final void invoke(Effector effector) {
            Intrinsics.checkNotNullParameter(effector, "it");
            getOnEffectorUploadClicked(this_).invoke(effector);
            this_.dismiss();
        }
    }

    /**
     * Adapter callback for the delete action: passes the effector to the delete handler, then
     * calls dismiss().
     */
    static final class OnEffectorDeleteLambda extends Lambda implements Function1 {

        LeftEffectorDialog this_;

        OnEffectorDeleteLambda(LeftEffectorDialog leftEffectorDialog) {
            super(1);
            this_ = leftEffectorDialog;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object item) {
            invoke((Effector) item);
            return Unit.INSTANCE;
        }

        /**
         * Same order again: the delete callback runs first, and dismiss follows only a normal
         * return.
         */
        public final void invoke(Effector effector) {
            Intrinsics.checkNotNullParameter(effector, "it");
            getOnEffectorDeleteClicked(this_).invoke(effector);
            this_.dismiss();
        }
    }
}
