/*
 * Shows a bottom-anchored dialog with four mode items: 0 tuning, 1 atmosphere, 2 memory and 3
 * interaction. bindModes gives each item its text, plain icon, normal background and a click
 * handler that reports the item's mode number to onModeClicked. updateModes later highlights the
 * item whose number equals the config's mode. Draw listeners on the four name labels feed
 * onNameDrawn, which gives all labels the widest measured width so the items line up.
 */
package app.dialog7;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.quarolio.nativelib.BleCentralConfigT;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.DialogDeviceModeBinding;
import app.binding.ImageNameItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ModeSelectDialog extends Dialog {
    public DialogDeviceModeBinding binding;

    /**
     * Receives the number of the tapped item, 0 to 3; the dialog does not close on its own.
     */
    public final Function1<Integer, Unit> onModeClicked;

    /**
     * Both fields are written only by onNameDrawn; drawCount counts draw callbacks from all four
     * labels together.
     */
    public int maxNameWidth;
    public int drawCount;

    public ModeSelectDialog(Activity activity, Function1 whenModeClicked, int theme) {
        super(activity, theme);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(whenModeClicked, "whenModeClicked");

        this.onModeClicked = whenModeClicked;

        DialogDeviceModeBinding inflate = DialogDeviceModeBinding.inflate(LayoutInflater.from(activity), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        // Window features and attributes are set before setContentView, because requestFeature
        // must run before content is added.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        };
        // Zero padding on the decor view removes the inset, so the MATCH_PARENT width really spans
        // the screen.
        int padding = 0;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, padding, padding, padding);
            }
        };
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        };
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        };
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        };
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM;
        };
        if (window != null) {
            window.setAttributes(layoutParams);
        };
        if (window != null) {
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawableResource(R.color.transparent);
            }
        }

        setContentView(this.binding.getRoot());

        this.binding.closeView.setOnClickListener(view -> onCancelClick(this, view));

        // Items are bound here with no selection shown; one is highlighted only after updateModes
        // receives a config.
        bindModes();

        TextView nameView = this.binding.interactionLayout.nameView;
        Intrinsics.checkNotNullExpressionValue(nameView, "nameView");
        // Each of the four labels registers a draw listener, and onNameDrawn applies the common
        // width after the fourth callback.
        observeNameWidth(this, nameView);
        TextView nameView2 = this.binding.tunningLayout.nameView;
        Intrinsics.checkNotNullExpressionValue(nameView2, "nameView");
        observeNameWidth(this, nameView2);
        TextView nameView3 = this.binding.atmosphereLayout.nameView;
        Intrinsics.checkNotNullExpressionValue(nameView3, "nameView");
        observeNameWidth(this, nameView3);
        TextView nameView4 = this.binding.memoryLayout.nameView;
        Intrinsics.checkNotNullExpressionValue(nameView4, "nameView");
        observeNameWidth(this, nameView4);
    }
    public ModeSelectDialog(Activity activity, Function1 whenModeClicked, int theme, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(activity, whenModeClicked,  (defaultsMask  &  4) !=  0 ? R.style.TransparentDialog30 : theme);
    }

    public static final void onCancelClick(ModeSelectDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The listener is added to the view's ViewTreeObserver and is never removed, so onNameDrawn
     * keeps running on later draws.
     */
    public static final void observeNameWidth(ModeSelectDialog dialog, View view) {
        view.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                onNameDrawn(dialog, view);
            }
        });
    }

    // Once all four names have been drawn, every name gets the widest width.
    public static final void onNameDrawn(ModeSelectDialog this_, View nameView) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(nameView, "$nameView");
        // The count rises on every callback, so widths are applied only on the call that makes it
        // exactly 4 and never after that. Example: measured widths 120, 96, 140 and 110 leave
        // maxNameWidth at 140, and all four labels get width 140. A label not yet laid out reports
        // 0.
        this_.drawCount++;
        int measuredWidth = nameView.getWidth();
        if (measuredWidth > this_.maxNameWidth) {
            this_.maxNameWidth = measuredWidth;
        }
        if (this_.drawCount == 4) {
            this_.binding.interactionLayout.nameView.getLayoutParams().width = this_.maxNameWidth;
            this_.binding.tunningLayout.nameView.getLayoutParams().width = this_.maxNameWidth;
            this_.binding.atmosphereLayout.nameView.getLayoutParams().width = this_.maxNameWidth;
            this_.binding.memoryLayout.nameView.getLayoutParams().width = this_.maxNameWidth;
        }
    }

    /**
     * The dialog stays open; what happens with the mode is left to the callback.
     */
    public static final void onModeClick(ModeSelectDialog this_, int mode, View view) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.onModeClicked.invoke(mode);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * config must not be null; updateModes checks for null before any call reaches here.
     */
    public final boolean isModeSelected(int mode, BleCentralConfigT config) {
        return mode == config.mode;
    }

    /**
     * Each call styles a different item, so the order 3, 0, 1, 2 does not change the result.
     */
    public final void bindModes() {
        bindModeItem(3);
        bindModeItem(0);
        bindModeItem(1);
        bindModeItem(2);
    }

    public final void bindModeItem(int mode) {
        String str;
        ImageNameItemBinding item;
        int iconRes;
        // Mode 0 maps to tunningLayout, 1 to atmosphereLayout and 3 to interactionLayout; any
        // other value, including 2, maps to memoryLayout.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 3) {
                    str = getContext().getString(R.string.practice_mode2);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    item = this.binding.memoryLayout;
                    Intrinsics.checkNotNullExpressionValue(item, "memoryLayout");
                    iconRes = R.drawable.ic_memory;
                } else {
                    str = getContext().getString(R.string.interaction);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    item = this.binding.interactionLayout;
                    Intrinsics.checkNotNullExpressionValue(item, "interactionLayout");
                    iconRes = R.drawable.ic_interaction;
                }
            } else {
                str = getContext().getString(R.string.play_mode);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                item = this.binding.atmosphereLayout;
                Intrinsics.checkNotNullExpressionValue(item, "atmosphereLayout");
                iconRes = R.drawable.ic_atmosphere;
            }
        } else {
            str = getContext().getString(R.string.tunning);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            item = this.binding.tunningLayout;
            Intrinsics.checkNotNullExpressionValue(item, "tunningLayout");
            iconRes = R.drawable.ic_tunning;
        }
        item.nameView.setText(str);
        // Base styling uses text_1 and the normal background; once updateModeItem runs, unselected
        // items get theme7 text instead.
        item.nameView.setTextColor(getContext().getColor(R.color.text_1));
        item.imageView.setImageResource(iconRes);
        item.getRoot().setBackgroundResource(R.drawable.bg_normal_color_button);
        // The lambda captures the mode number, so a tap on the memory item reports 2.
        item.getRoot().setOnClickListener(view -> onModeClick(this, mode, view));
    }

    /**
     * A null config leaves every item as it was. Otherwise all four are restyled, so exactly one
     * is highlighted when config.mode is 0 to 3, and none when it is any other value.
     */
    public final void updateModes(BleCentralConfigT cfg) {
        if (cfg != null) {
            updateModeItem(3, cfg);
            updateModeItem(0, cfg);
            updateModeItem(1, cfg);
            updateModeItem(2, cfg);
        }
    }

    public final void updateModeItem(int mode, BleCentralConfigT config) {
        int iconRes;
        ImageNameItemBinding item;
        boolean isSelected = isModeSelected(mode, config);
        // Same mapping as bindModeItem: any number other than 0, 1 or 3 falls through to the
        // memory item.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 3) {
                    ImageNameItemBinding memoryItem = this.binding.memoryLayout;
                    memoryItem.imageView.setImageResource(isSelected
                            ? R.drawable.ic_memory_sel
                            : R.drawable.ic_memory);
                    item = memoryItem;
                } else {
                    ImageNameItemBinding interactionItem = this.binding.interactionLayout;
                    ImageView interactionImage = interactionItem.imageView;
                    if (isSelected) {
                        iconRes = R.drawable.ic_interaction_sel;
                    } else {
                        iconRes = R.drawable.ic_interaction;
                    }
                    interactionImage.setImageResource(iconRes);
                    item = interactionItem;
                }
            } else {
                ImageNameItemBinding atmosphereItem = this.binding.atmosphereLayout;
                atmosphereItem.imageView.setImageResource(isSelected ? R.drawable.ic_atmosphere_sel : R.drawable.ic_atmosphere);
                item = atmosphereItem;
            }
        } else {
            ImageNameItemBinding tunningItem = this.binding.tunningLayout;
            ImageView tunningImage = tunningItem.imageView;
            if (isSelected) {
                iconRes = R.drawable.ic_tunning_sel;
            } else {
                iconRes = R.drawable.ic_tunning;
            }
            tunningImage.setImageResource(iconRes);
            item = tunningItem;
        }
        // The selected item gets white text, the checked background and its _sel icon. For
        // config.mode 1 the atmosphere item is highlighted, and the other three get theme7 text
        // and the normal background.
        int textColorRes = isSelected ? R.color.white : R.color.theme7;

        item.nameView.setTextColor(getContext().getColor(textColorRes));
        LinearLayout linearLayout = item.getRoot();
        int backgroundRes = isSelected ? R.drawable.bg_normal_color_button_checked : R.drawable.bg_normal_color_button;
        linearLayout.setBackgroundResource(backgroundRes);

    }

}
