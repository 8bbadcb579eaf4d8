/*
 * Shows the effector settings as a full-height side dialog at the end edge, with volume rows and
 * two switches of two segments each. onCreateDialog shapes the window and onCreateView inflates
 * the binding. onViewCreated gives each row a background, writes fixed texts, wires the segment
 * click handlers and sets the starting selection. Each click handler repaints one switch through
 * selectTab or selectOtherTab and then reports the click to analytics. The selected segment is
 * kept only in the views' backgrounds and text colors; no field records it, so a rebuilt view
 * starts from the initial selection again.
 */
package app.effector.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.binding.DryEffectBinding;
import app.binding.EffectorSettingsDialogBinding;

import androidx.activity.ComponentDialog;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RightEffectorDialog extends DialogFragment {

    /**
     * Set in onCreateView; every method that styles or wires views reads it and throws
     * UninitializedPropertyAccessException if inflation has not run.
     */
    public EffectorSettingsDialogBinding binding;

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The fragment's theme, as set through setStyle, styles the dialog.
        int theme = getTheme();
        // ComponentDialog adds a lifecycle and back-press dispatcher to the plain dialog.
        Dialog dialog = new ComponentDialog(requireContext, theme);
        Window window = dialog.getWindow();
        if (window != null) {
            // FEATURE_NO_TITLE has to be requested before the decor view is touched below;
            // requesting it later throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clears any padding the decor view has, so the content reaches the window edges.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        // All geometry goes into one attributes object, written back with setAttributes below; a
        // null window skips every step and leaves the theme defaults.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Same geometry as the left dialog, but anchored to the end edge (Gravity.END).
            attributes.width = DimensionUtilsKt.dpToPx(360);
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.RightInAndOutStyle;
        }
        if (attributes != null) {
            // Gravity.END puts the panel on the right in left-to-right layouts and on the left in
            // right-to-left ones.
            attributes.gravity = Gravity.END;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        // Status bar hiding follows the left dialog: the insets controller on API 30+,
        // FLAG_FULLSCREEN on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (window != null) {
                View decorView2 = window.getDecorView();
                if (decorView2 != null) {
                    WindowInsetsController insetsController = decorView2.getWindowInsetsController();
                    if (insetsController != null) {
                        // Only the status bar is hidden; other system bars keep their state.
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                }
            }
        } else if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (window != null) {
            // A transparent window background leaves the layout's own backgrounds as the only
            // visible fill.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container here; the dialog fragment adds the returned root itself.
        EffectorSettingsDialogBinding inflate = EffectorSettingsDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // Holds the binding for the return; the null branch throws before the return could
        // dereference null.
        EffectorSettingsDialogBinding effectorSettingsDialogBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            effectorSettingsDialogBinding = inflate;
        }
        return effectorSettingsDialogBinding.getRoot();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Lifecycle overrides call super before reporting the event to the analytics tracker.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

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
        // Every binding use below re-reads the field and checks it; the checks throw only if
        // onCreateView has not run.
        EffectorSettingsDialogBinding binding;
        EffectorSettingsDialogBinding effectorSettingsDialogBinding = null;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The rows form one stacked card: leftOut gets rounded top corners, rightOut and recVol
        // stay square, and playVol gets rounded bottom corners. Each call makes a new drawable, so
        // none of these four rows share one.
        binding.leftOut.setBackground(createRoundedDrawable(view, true, false));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.rightOut.setBackground(createRoundedDrawable(view, false, false));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.recVol.getRoot().setBackground(createRoundedDrawable(view, false, false));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.playVol.getRoot().setBackground(createRoundedDrawable(view, false, true));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The level and volume readouts get constant strings, and the volume rows take their names
        // from string resources.
        binding.inputLevel.progressCountView.setText("100 dB");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.recVol.name.setText(R.string.rec_vol);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.recVol.progressCountView.setText("100");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.playVol.name.setText(R.string.play_vol);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.playVol.progressCountView.setText("100");
        // Outline for both switch roots: a rectangle with all four corners at 4dp, each given as
        // an x and y radius, hence eight values.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float radius = DimensionUtilsKt.dpToPx(4);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        EffectorSettingsDialogBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        YYLinearLayout root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // A 1dp stroke, converted for the root view, in the text_1 color.
        gradientDrawable.setStroke(DimensionUtilsKt.dpToPxForView(1, root), view.getContext().getColor(R.color.text_1));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Both switch roots receive this single bordered drawable.
        binding.leftOutSwitch.getRoot().setBackground(gradientDrawable);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.rightOutSwitch.getRoot().setBackground(gradientDrawable);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // On the left switch the dry segment calls onLeftInClick and the effect segment calls
        // onLeftOutClick; the right switch follows the same pattern below.
        binding.leftOutSwitch.dry.setOnClickListener(view1 -> onLeftInClick(this, view1));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.leftOutSwitch.effect.setOnClickListener(view1 -> onLeftOutClick(this, view1));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.rightOutSwitch.dry.setOnClickListener(view1 -> onRightInClick(this, view1));
        binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            effectorSettingsDialogBinding = binding2;
        }
        effectorSettingsDialogBinding.rightOutSwitch.effect.setOnClickListener(view1 -> onRightOutClick(this, view1));
        // Starting selection: the left switch shows dry as chosen, and the right switch shows
        // effect.
        selectLeftIn();
        selectRightOut();
        // Analytics sees the view once it is fully styled and wired.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * selectLeftIn and selectRightIn pass their switch to selectTab, which marks dry;
     * selectLeftOut and selectRightOut use selectOtherTab, which marks effect.
     */
    public final void selectLeftIn() {
        EffectorSettingsDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        DryEffectBinding drySwitch = binding.leftOutSwitch;
        Intrinsics.checkNotNullExpressionValue(drySwitch, "leftOutSwitch");
        selectTab(drySwitch);
    }

    public final void selectLeftOut() {
        EffectorSettingsDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        DryEffectBinding drySwitch = binding.leftOutSwitch;
        Intrinsics.checkNotNullExpressionValue(drySwitch, "leftOutSwitch");
        selectOtherTab(drySwitch);
    }

    /**
     * Same as selectLeftIn, but applied to rightOutSwitch.
     */
    public final void selectRightIn() {
        EffectorSettingsDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        DryEffectBinding drySwitch = binding.rightOutSwitch;
        Intrinsics.checkNotNullExpressionValue(drySwitch, "rightOutSwitch");
        selectTab(drySwitch);
    }

    public final void selectRightOut() {
        EffectorSettingsDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        DryEffectBinding drySwitch = binding.rightOutSwitch;
        Intrinsics.checkNotNullExpressionValue(drySwitch, "rightOutSwitch");
        selectOtherTab(drySwitch);
    }

    /**
     * Marks dry as chosen: dry gets a filled text_1 rectangle and the fixed parsed text color,
     * while effect gets a transparent rectangle (color 0) and text_3. New drawables are built on
     * each call, so repeated clicks just repaint.
     */
    public final void selectTab(DryEffectBinding drySwitch) {
        TextView dryText = drySwitch.dry;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(drySwitch.getRoot().getContext().getColor(R.color.text_1));
        dryText.setBackground(gradientDrawable);
        TextView effectText = drySwitch.effect;
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setColor(0);
        effectText.setBackground(gradientDrawable2);
        drySwitch.dry.setTextColor(Color.parseColor("#2E2E33"));
        // getResources requires the fragment to be attached; called while detached it throws
        // IllegalStateException.
        drySwitch.effect.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Mirror of selectTab that marks effect as chosen: effect takes the filled background and the
     * parsed text color, while dry turns transparent with text_3.
     */
    public final void selectOtherTab(DryEffectBinding drySwitch) {
        TextView effectText = drySwitch.effect;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(drySwitch.getRoot().getContext().getColor(R.color.text_1));
        effectText.setBackground(gradientDrawable);
        TextView dryText = drySwitch.dry;
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setColor(0);
        dryText.setBackground(gradientDrawable2);
        drySwitch.effect.setTextColor(Color.parseColor("#2E2E33"));
        drySwitch.dry.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * Corner radii are listed as x,y pairs for top-left, top-right, bottom-right and bottom-left,
     * so the first four values round the top and the last four the bottom. For example, top true
     * and bottom false gives 8dp top corners over a square bottom edge. The fill is the button1
     * color from the view's context.
     */
    public static final GradientDrawable createRoundedDrawable(final View view, final boolean top, final boolean bottom) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float topRadius = top ? DimensionUtilsKt.dpToPx(8) : 0.0f;
        float bottomRadius = bottom ? DimensionUtilsKt.dpToPx(8) : 0.0f;
        gradientDrawable.setCornerRadii(new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius});
        gradientDrawable.setColor(view.getContext().getColor(R.color.button1));
        return gradientDrawable;
    }

    /**
     * Click handlers update the selection first and then pass the clicked view to the analytics
     * tracker.
     */
    public static final void onLeftInClick(RightEffectorDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectLeftIn();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onLeftOutClick(RightEffectorDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectLeftOut();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The right-switch handlers repeat the left ones against rightOutSwitch.
     */
    public static final void onRightInClick(RightEffectorDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectRightIn();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onRightOutClick(RightEffectorDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectRightOut();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
