/*
 * Shows a picker of five difficulty levels and reports the tapped row to a callback. It appears
 * either as a 428dp full-height side panel or as a bottom sheet. The constructor picks the theme
 * and window setup from isRightPanel, sets the content, then calls populateLevels. That method
 * inflates one row per entry of levels, tags each row with its pair and records its binding in
 * itemBindings. updateSelection reads those tags to highlight the row for currentLevel. A tap only
 * runs the callback, which receives the dialog and can call updateSelection itself.
 */
package app.dialog5;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import styling.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import app.binding.DialogLevelSelectBinding;
import app.binding.LevelItemBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.config.DeviceUtils;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import chords.ChordLevelHelper;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

public final class LevelPickerDialog extends Dialog {
    public final DialogLevelSelectBinding binding;
    /**
     * Holds pairs of level value and string resource id, ordered 0 to 4, so a row's list position
     * equals its level value.
     */
    public final List levels;
    /**
     * Filled in the same order as levels by populateLevels; updateSelection walks this list and
     * matches rows through their tags.
     */
    public List itemBindings;
    /**
     * Used for the initial highlight; nothing in this class changes it after construction.
     */
    public int currentLevel;
    public final Function2<? super LevelPickerDialog, ? super Integer, Unit> onLevelClicked;
    /**
     * Set once in the constructor, and read again while building rows to choose their sizing and
     * spacers.
     */
    public boolean isRightPanel;

    public LevelPickerDialog(Context context, int currentLevel, Function2<? super LevelPickerDialog, ? super Integer, Unit> onLevelClicked, boolean isRightPanel) {
        // The theme can only be passed to the super call, so panel or sheet style is fixed before
        // any window setup runs.
        super(context, isRightPanel ? R.style.RightInDialog : R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onLevelClicked, "whenOnLevelClicked");
        this.currentLevel = currentLevel;
        this.onLevelClicked = onLevelClicked;
        this.isRightPanel = isRightPanel;

        DialogLevelSelectBinding inflate = DialogLevelSelectBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        this.levels = CollectionsKt.mutableListOf(new Pair[]{new Pair(0, Integer.valueOf(R.string.level_difficulty2_1)), new Pair(1, Integer.valueOf(R.string.level_difficulty2_2)), new Pair(2, Integer.valueOf(R.string.level_difficulty2_3)), new Pair(3, Integer.valueOf(R.string.level_difficulty2_4)), new Pair(4, Integer.valueOf(R.string.level_difficulty2_5))});

        this.itemBindings = new ArrayList();

        if (this.isRightPanel) {
            // FEATURE_NO_TITLE is requested before getDecorView and setContentView, because
            // Android rejects it once the decor exists.
            Window window = getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setPadding(0, 0, 0, 0);
                }
            }
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            if (attributes != null) {
                // The panel is a fixed 428dp wide whatever the screen width, and spans the full
                // height.
                attributes.width = DimensionUtilsKt.dpToPx(428);
            }
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (attributes != null) {
                // Gravity.END, so the panel sits on the trailing edge and follows RTL
                // layouts.
                attributes.gravity = Gravity.END;
            }
            if (window != null) {
                window.setAttributes(attributes);
            }
            // API 30+ hides the system bars through the insets controller; older versions use
            // FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Window window2 = getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        WindowInsetsController windowInsetsController = decorView2.getWindowInsetsController();
                        if (windowInsetsController != null) {
                            windowInsetsController.hide(WindowInsets.Type.systemBars());
                        }
                    }
                }
            } else {
                Window window3 = getWindow();
                if (window3 != null) {
                    window3.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

            setContentView(inflate.getRoot());
        } else {
            Window window4 = getWindow();
            if (window4 != null) {
                window4.requestFeature(Window.FEATURE_NO_TITLE);
            }
            if (window4 != null) {
                View decorView3 = window4.getDecorView();
                if (decorView3 != null) {
                    decorView3.setPadding(0, 0, 0, 0);
                }
            }
            // In the bottom sheet branch the window is full width, content height, uses the slide
            // animation and is pinned to the bottom. A transparent window background adds nothing
            // behind the layout.
            WindowManager.LayoutParams attributes2 = window4 != null ? window4.getAttributes() : null;
            if (attributes2 != null) {
                attributes2.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (attributes2 != null) {
                attributes2.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (attributes2 != null) {
                attributes2.windowAnimations = R.style.BottomInAndOutStyle;
            }
            if (attributes2 != null) {
                attributes2.gravity = Gravity.BOTTOM;
            }
            if (window4 != null) {
                window4.setAttributes(attributes2);
            }
            if (window4 != null) {
                window4.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window window5 = getWindow();
            if (window5 != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, so the
                // listener below pads the root by the system bar inset itself.
                window5.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            setContentView(inflate.getRoot());
            // Sets top padding to 0 and bottom padding to the system bar bottom inset, keeping the
            // side padding. For example, a 48px bottom bar gives 48px of bottom padding.
            ViewCompat.setOnApplyWindowInsetsListener(inflate.getRoot(), (view, windowInsetsCompat) -> {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), insets.bottom);
                return windowInsetsCompat;
            });
        }
        populateLevels();
    }

    public /* synthetic */ LevelPickerDialog(Context context, int currentLevel, Function2 onLevelClicked, boolean isRightPanel, int mask, DefaultConstructorMarker marker) {
        // Entry point for Kotlin default arguments. When bit 8 of mask is set, the isRightPanel
        // argument is ignored and DeviceUtils.isTablet(context) is used instead; the other bits
        // have no effect here.
        this(context, currentLevel, onLevelClicked, (mask & 8) != 0 ? DeviceUtils.isTablet(context) : isRightPanel);
    }

    /**
     * Call this once only, because each call appends another set of rows to levelListView and
     * itemBindings.
     */
    public final void populateLevels() {
        // The close view is wired only when the binding provides one; it cancels the dialog
        // instead of reporting a level.
        View view = this.binding.close;
        if (view != null) {
            final LevelPickerDialog levelPickerDialog = this;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view2) {
                    levelPickerDialog.cancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }
            });
        }
        int index = 0;
        for (Object levelEntry : this.levels) {
            int nextIndex = index + 1;
            Pair pair = (Pair) levelEntry;
            // Each row is inflated without a parent and kept in itemBindings so that
            // updateSelection can restyle it later.
            final LevelItemBinding inflate = LevelItemBinding.inflate(LayoutInflater.from(getContext()));
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            this.itemBindings.add(inflate);
            // updateSelection compares against this pair tag, so rows are matched by level value,
            // not by position.
            inflate.getRoot().setTag(pair);
            inflate.levelText.setText(getContext().getString(((Number) pair.getSecond()).intValue()));
            int levelValue = ((Number) pair.getFirst()).intValue();
            // Hand icons follow the level: 0 shows the left hand only, 1 the right hand only, and
            // 2 to 4 show both with different images. Any other value leaves the icons as they
            // were inflated.
            if (levelValue == 0) {
                Intrinsics.checkNotNullExpressionValue(inflate.rightHandIcon, "rightHandIcon");
                ViewUtils.gone(inflate.rightHandIcon);
                Intrinsics.checkNotNullExpressionValue(inflate.leftHandIcon, "leftHandIcon");
                ViewUtils.visible(inflate.leftHandIcon);
                inflate.leftHandIcon.setImageResource(R.drawable.ic_hand_left_1);
            } else if (levelValue != 1) {
                if (levelValue != 2) {
                    if (levelValue != 3) {
                        if (levelValue == 4) {
                            Intrinsics.checkNotNullExpressionValue(inflate.rightHandIcon, "rightHandIcon");
                            ViewUtils.visible(inflate.rightHandIcon);
                            Intrinsics.checkNotNullExpressionValue(inflate.leftHandIcon, "leftHandIcon");
                            ViewUtils.visible(inflate.leftHandIcon);
                            inflate.leftHandIcon.setImageResource(R.drawable.ic_hand_left_2);
                            inflate.rightHandIcon.setImageResource(R.drawable.ic_hand_right_3);
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(inflate.rightHandIcon, "rightHandIcon");
                        ViewUtils.visible(inflate.rightHandIcon);
                        Intrinsics.checkNotNullExpressionValue(inflate.leftHandIcon, "leftHandIcon");
                        ViewUtils.visible(inflate.leftHandIcon);
                        inflate.leftHandIcon.setImageResource(R.drawable.ic_hand_left_2);
                        inflate.rightHandIcon.setImageResource(R.drawable.ic_hand_right_2);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(inflate.rightHandIcon, "rightHandIcon");
                    ViewUtils.visible(inflate.rightHandIcon);
                    Intrinsics.checkNotNullExpressionValue(inflate.leftHandIcon, "leftHandIcon");
                    ViewUtils.visible(inflate.leftHandIcon);
                    inflate.leftHandIcon.setImageResource(R.drawable.ic_hand_left_1);
                    inflate.rightHandIcon.setImageResource(R.drawable.ic_hand_right_2);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(inflate.rightHandIcon, "rightHandIcon");
                ViewUtils.visible(inflate.rightHandIcon);
                Intrinsics.checkNotNullExpressionValue(inflate.leftHandIcon, "leftHandIcon");
                ViewUtils.gone(inflate.leftHandIcon);
                inflate.rightHandIcon.setImageResource(R.drawable.ic_hand_right_2);
            }
            // The keyboard preview lights the keys ChordLevelHelper returns for this row's level
            // value. Both chord arguments are fixed at "C", so only the level differs between
            // rows.
            inflate.keyboardView.setFullPianoTipsKeys(ChordLevelHelper.instance.getChordLights("C", "C", ((Number) pair.getFirst()).intValue()));
            final LevelPickerDialog levelPickerDialog2 = this;
            // The callback receives the list position captured here, not pair.getFirst(); the two
            // agree only while levels runs 0 to 4 in order.
            final int clickedIndex = index;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                public void onClick(View view2) {
                    levelPickerDialog2.onLevelClicked.invoke(levelPickerDialog2, Integer.valueOf(clickedIndex));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }
            });
            // In the side panel each row gets height 0 and weight 1, so the five rows split the
            // panel height equally. In the sheet, rows wrap their content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.isRightPanel ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT);
            if (this.isRightPanel) {
                layoutParams.weight = 1.0f;
            }
            this.binding.levelListView.addView(inflate.getRoot(), layoutParams);
            // In the sheet, 12dp spacers go between rows but not after the last, so five rows add
            // four spacers and nine children in all. The side panel gets no spacers.
            if (!this.isRightPanel && index != this.levels.size() - 1) {
                this.binding.levelListView.addView(new View(getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtilsKt.dpToPx(12)));
            }
            index = nextIndex;
        }
        // Applies the starting highlight only after every row and tag exists.
        updateSelection(this.currentLevel);
    }

    /**
     * Highlights the row whose level equals the given level and dims the rest to 0.7 alpha. If no
     * row matches, every row is dimmed.
     */
    public final void updateSelection(int level) {
        // A row whose tag is not a Pair never matches, so it is always dimmed.
        for (LevelItemBinding levelItemBinding : (List<LevelItemBinding>) this.itemBindings) {
            Object tag = levelItemBinding.getRoot().getTag();
            Pair pair = tag instanceof Pair ? (Pair) tag : null;
            if (pair != null && level == ((Number) pair.getFirst()).intValue()) {
                YYConstraintLayout root = levelItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The selected row gets the button2 background, a visible check and full opacity.
                ViewStyler.setBackgroundColor(root, getContext().getColor(R.color.button2));
                YYFrameLayout yYFrameLayout = levelItemBinding.checkIcon;
                Intrinsics.checkNotNullExpressionValue(yYFrameLayout, "checkIcon");
                ViewUtils.visible(yYFrameLayout);
                levelItemBinding.getRoot().setAlpha(1.0f);
            } else {
                // Unselected rows are set to 0.7 alpha, their check is hidden and their background
                // color is reset to 0.
                levelItemBinding.getRoot().setAlpha(0.7f);
                YYFrameLayout yYFrameLayout2 = levelItemBinding.checkIcon;
                Intrinsics.checkNotNullExpressionValue(yYFrameLayout2, "checkIcon");
                ViewUtils.invisible(yYFrameLayout2);
                YYConstraintLayout root2 = levelItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                ViewStyler.setBackgroundColor(root2, 0);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
