/*
 * Shows a Material bottom-sheet dialog with one row per ActionItem, each showing an icon and a
 * label, and reports a tap by invoking the callback with the item and the dialog. The constructor
 * inflates the layout, records the root's original padding, makes the window full width and
 * bottom-aligned with no title and a transparent background, then builds the rows. On devices that
 * support edge to edge, onAttachedToWindow turns off system-window fitting and pads the root by
 * the system bar and cutout insets plus the recorded padding. Other devices instead get
 * DialogUtils.fitNavigationBar in the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.BottomListDialogBinding;
import app.binding.DialogBottomListItemBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;

import app.config.DeviceUtils;

import util.DialogUtils;

public final class ActionSheet extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /**
     * Inflated once in the constructor; its root is the dialog's content view and the parent of
     * every row.
     */
    public BottomListDialogBinding binding;

    public final List<ActionItem> items;

    public final Function2 onItemClick;

    /**
     * The root's padding as inflated. Each insets pass adds the insets to these stored values, so
     * repeated passes never stack on padding an earlier pass already raised.
     */
    public final int paddingBottom;

    public final int paddingLeft;

    public final int paddingRight;

    public final int paddingTop;

    public static final class ActionItem {
        public final int iconRes;

        public final String label;

        public final int textColor;

        /**
         * label must be non-null. textColor is used only as a tint for the icon, never for the
         * label text, and 0 leaves the icon untinted.
         */
        public ActionItem(int iconRes, String label, int textColor) {
            Intrinsics.checkNotNullParameter(label, "name");
            this.iconRes = iconRes;
            this.label = label;
            this.textColor = textColor;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getLabel() {
            return this.label;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        /**
         * Default-argument form: when bit 4 of mask is set, the passed textColor is ignored and
         * R.color.text_1 is used. For example, mask 4 yields text_1, while mask 0 keeps the given
         * value.
         */
        public ActionItem(int iconRes, String label, int textColor, int mask, DefaultConstructorMarker marker) { this(iconRes, label, (mask & 4) != 0 ? R.color.text_1 : textColor); }

        /**
         * The two-argument form defaults the tint to R.color.text_1 rather than 0.
         */
        public ActionItem(int iconRes, String label) {
            this(iconRes, label, R.color.text_1);
        }
    }

    /**
     * Default-argument form: when bit 8 of mask is set, themeResId is ignored and
     * R.style.BottomSheetDialog is used.
     */
    public ActionSheet(Context context, List<ActionItem> list, Function2 callback, int themeResId, int mask, DefaultConstructorMarker marker) { this(context, list, callback, (mask & 8) != 0 ? R.style.BottomSheetDialog : themeResId); }

    public ActionSheet(Context context, List<ActionItem> list, Function2 callback) {
        this(context, list, callback, R.style.BottomSheetDialog);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Draw edge to edge and pad the content by the system bar insets.
        if (DeviceUtils.supportsEdgeToEdge(context)) {
            Window window = getWindow();
            if (window != null) {
                // 512 is FLAG_LAYOUT_NO_LIMITS, which the constructor set. It is cleared here so
                // that placement is decided by the insets listener below rather than by an
                // unlimited layout.
                window.clearFlags(512);
                WindowCompat.setDecorFitsSystemWindows(window, false);
                final View container = findViewById(R.id.container);
                if (container != null) {
                    // Both views must stop fitting system windows, or they would take the insets
                    // as their own padding.
                    container.setFitsSystemWindows(false);
                    View coordinator = findViewById(R.id.coordinator);
                    if (coordinator != null) {
                        coordinator.setFitsSystemWindows(false);
                    }

                    // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
                    getBehavior().setState(3);
                    ViewCompat.setOnApplyWindowInsetsListener(container, (view, windowInsets) -> applyWindowInsets(this, view, windowInsets));
                    // Requests an insets pass now, so the listener runs without waiting for the
                    // next insets change.
                    ViewCompat.requestApplyInsets(container);
                }
            }
        }
    }

    /**
     * The callback gets the item first and the dialog second. Nothing here dismisses the dialog,
     * so closing it is up to the callback; the click is reported to the analytics helper after the
     * callback returns.
     */
    public static void onItemClicked(ActionSheet this$0, ActionItem item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.onItemClick.invoke(item, this$0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final WindowInsetsCompat applyWindowInsets(ActionSheet this$0, View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Example: with an original left padding of 16, bottom padding of 24, no side insets and a
        // 48 px navigation bar, the root gets left 16 and bottom 72. Top never receives an inset.
        // The insets are returned unconsumed so child views still see them.
        androidx.core.graphics.Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        this$0.binding.getRoot().setPadding(this$0.paddingLeft + insets.left, this$0.paddingTop, this$0.paddingRight + insets.right, insets.bottom + this$0.paddingBottom);
        return windowInsets;
    }

    public ActionSheet(Context context, List<ActionItem> list, Function2 callback, int themeResId) {
        super(context, themeResId);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = list;
        this.onItemClick = callback;
        // The layout is inflated with no parent, so the padding read below is exactly what the
        // layout declares.
        BottomListDialogBinding dialogBinding = BottomListDialogBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");
        this.binding = dialogBinding;

        this.paddingLeft = dialogBinding.getRoot().getPaddingLeft();

        this.paddingTop = dialogBinding.getRoot().getPaddingTop();

        this.paddingRight = dialogBinding.getRoot().getPaddingRight();

        this.paddingBottom = dialogBinding.getRoot().getPaddingBottom();

        Window window = getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE. requestFeature must run before setContentView, which
            // is why it comes before the content is set further down.
            window.requestFeature(1);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        final WindowManager.LayoutParams layoutParams;
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window is full width and as tall
            // as its rows; gravity 80 is Gravity.BOTTOM.
            layoutParams.width = -1;
        }
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (layoutParams != null) {
            layoutParams.gravity = 80;
        }
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        if (window != null) {
            // 17170445 is android.R.color.transparent, so only the sheet's own layout draws a
            // background.
            window.setBackgroundDrawableResource(17170445);
        }

        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Sets FLAG_LAYOUT_NO_LIMITS for every device; onAttachedToWindow clears it again on
            // edge-to-edge devices.
            dialogWindow.setFlags(512, 512);
        }
        setContentView((View)dialogBinding.getRoot());
        // Only devices without edge to edge use this fitting; edge-to-edge devices are padded by
        // applyWindowInsets instead.
        if (!DeviceUtils.supportsEdgeToEdge(context)) {
            YYLinearLayout root = dialogBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            DialogUtils.fitNavigationBar(this, root, 0, 2, null);
        }
        for (final ActionItem item : list) {
            DialogBottomListItemBinding itemBinding = DialogBottomListItemBinding.inflate(LayoutInflater.from(context), null, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            itemBinding.getRoot().setOnClickListener(v -> onItemClicked(this, item, v));
            itemBinding.image.setImageResource(item.getIconRes());
            itemBinding.name.setText(item.getLabel());
            // A textColor of 0 skips tinting, so the icon keeps its own colours.
            if (item.getTextColor() != 0) {
                AppCompatImageView image = itemBinding.image;
                Intrinsics.checkNotNullExpressionValue(image, "image");
                ViewUtils.setTint(image, item.getTextColor());
            }

            // Rows are added in list order; an empty list gives a sheet with no rows.
            dialogBinding.getRoot().addView(itemBinding.getRoot());
        }
    }
}
