/*
 * Builds the guide views in code and adds them to the ConstraintLayout root of the list binding,
 * anchored to the title and add views so that they line up with the real layout. show creates five
 * views in order, and each one added later draws above the ones before it. Each view gets a click
 * listener that calls hideViews. isShowing reads only the mask's visibility, which is how show
 * avoids adding a second set while one is visible. hideViews only hides the views, so a show after
 * hiding creates and adds a new set.
 */
package fretboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LordazoListBinding;

import com.garlavio.data.Fretboard;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ScaleUtils;
import app.ext.ViewUtils;

import kotlin.ranges.RangesKt;

/**
 * One-off guide overlay added on top of the lordazo list root: a transparent mask, a dim
 * layer, a copy of the first fretboard name and two hint bubbles. Tapping any of them hides them
 * all.
 */
public final class GuideOverlay {
    public final LordazoListBinding binding;

    public final Context context;

    /**
     * All five view fields stay null until show runs; hideViews checks each one, so calling it
     * first does nothing.
     */
    public View dimView;

    public TextView guideOneView;

    public TextView guideTwoView;

    public View maskView;

    public TextView nameView;

    /**
     * The source of the label text; show returns at once when it is null.
     */
    public final Fretboard fretboard;

    public GuideOverlay(LordazoListBinding lordazoListBinding, Fretboard fretboard) {
        this.binding = lordazoListBinding;
        this.fretboard = fretboard;
        this.context = lordazoListBinding.getRoot().getContext();
    }

    public final void hideViews() {
        View mask = this.maskView;
        if (mask != null) {
            ViewUtils.hide(mask);
        }
        View dim = this.dimView;
        if (dim != null) {
            ViewUtils.hide(dim);
        }
        TextView name = this.nameView;
        if (name != null) {
            ViewUtils.hide(name);
        }
        TextView guideOne = this.guideOneView;
        if (guideOne != null) {
            ViewUtils.hide(guideOne);
        }
        TextView guideTwo = this.guideTwoView;
        if (guideTwo != null) {
            ViewUtils.hide(guideTwo);
        }
    }

    public static final void hideViews$lambda$7(GuideOverlay guideOverlay, View view) {
        guideOverlay.hideViews();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void hideViews$lambda$8(GuideOverlay guideOverlay, View view) {
        guideOverlay.hideViews();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void hideViews$lambda$9(GuideOverlay guideOverlay, View view) {
        guideOverlay.hideViews();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void hideViews$lambda$10(GuideOverlay guideOverlay, View view) {
        guideOverlay.hideViews();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void hideViews$lambda$11(GuideOverlay guideOverlay, View view) {
        guideOverlay.hideViews();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Because the mask is added first and hidden with the others, its visibility stands for the
     * whole set.
     */
    public final boolean isShowing() {
        View view = this.maskView;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public final void show() {
        if (this.fretboard == null || isShowing()) {
            return;
        }
        this.maskView = new View(this.context);
        // The mask is fully transparent and covers the whole root, so it catches taps even over
        // the add button area that the dim layer leaves uncovered.
        this.maskView.setBackgroundColor(Color.parseColor("#00000000"));
        // A MATCH_CONSTRAINT size with constraints on all sides makes the view fill the
        // constrained area.
        ConstraintLayout.LayoutParams maskParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        maskParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        maskParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        maskParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        maskParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        this.binding.getRoot().addView(this.maskView, maskParams);
        this.dimView = new View(this.context);
        // Semi-transparent black drawn over everything above the add button.
        this.dimView.setBackgroundColor(Color.parseColor("#B3000000"));
        ConstraintLayout.LayoutParams dimParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        dimParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dimParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        dimParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // Ending the dim layer at the top of the add button leaves the button and the bubble
        // pointing at it undimmed.
        dimParams.bottomToTop = this.binding.add.getId();
        this.binding.getRoot().addView(this.dimView, dimParams);
        this.nameView = new TextView(this.context);
        ContextUtilsKt.refreshFontOf(this.nameView);
        // The label needs an id because the first bubble's layout params constrain to it; a view
        // without an id cannot be a constraint target.
        this.nameView.setId(View.generateViewId());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(this.context.getColor(R.color.button2));
        gradientDrawable.setCornerRadius(DimensionUtilsKt.dpToPx(4));
        this.nameView.setBackground(gradientDrawable);
        // -1 is opaque white as an ARGB colour int.
        this.nameView.setTextColor(-1);
        this.nameView.setMaxLines(1);
        this.nameView.setEllipsize(TextUtils.TruncateAt.END);
        Fretboard fretboard = this.fretboard;
        this.nameView.setText(fretboard != null ? fretboard.getName() : null);
        this.nameView.setGravity(Gravity.CENTER);
        this.nameView.setIncludeFontPadding(false);
        this.nameView.setTextSize(16.0f);
        // Width is half of the screen minus the two 16dp side margins and one 13dp gap, which
        // matches one cell of the two-column GridSpacingDecoration layout. For example, a 360dp
        // screen gives (360-16-16-13)/2 = 157.5dp, passed through RangesKt.coerceAtLeast together
        // with a 170dp value. Height is fixed at 42dp.
        ConstraintLayout.LayoutParams nameParams = new ConstraintLayout.LayoutParams(RangesKt.coerceAtLeast((ContextUtilsKt.getScreenWidth() - DimensionUtilsKt.dpToPx(16) - DimensionUtilsKt.dpToPx(16) - DimensionUtilsKt.dpToPx(13)) / 2, DimensionUtilsKt.dpToPx(170)), DimensionUtilsKt.dpToPx(42));
        nameParams.topToBottom = this.binding.title.getRoot().getId();
        nameParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // The label sits 13dp + 13dp + 16dp = 42dp below the title and 16dp in from the start
        // edge.
        nameParams.topMargin = DimensionUtilsKt.dpToPx(13) + DimensionUtilsKt.dpToPx(13) + DimensionUtilsKt.dpToPx(16);
        nameParams.setMarginStart(DimensionUtilsKt.dpToPx(16));
        this.binding.getRoot().addView(this.nameView, nameParams);
        this.guideOneView = new TextView(this.context);
        ContextUtilsKt.refreshFontOf(this.guideOneView);
        this.guideOneView.setBackgroundResource(R.drawable.bg_lordazo_list_guide_1);
        this.guideOneView.setBackgroundTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.text_1)));
        this.guideOneView.setTextColor(this.context.getColor(R.color.bg_common));
        this.guideOneView.setText(R.string.lordazo_guide_1);
        this.guideOneView.setIncludeFontPadding(false);
        this.guideOneView.setTextSize(16.0f);
        ConstraintLayout.LayoutParams guideOneParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The first bubble hangs 7dp below the name label, starts 16dp in from the label's start,
        // and stretches to the parent end less a 70dp margin.
        guideOneParams.topToBottom = this.nameView.getId();
        guideOneParams.startToStart = this.nameView.getId();
        guideOneParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        guideOneParams.topMargin = DimensionUtilsKt.dpToPx(7);
        guideOneParams.setMarginStart(DimensionUtilsKt.dpToPx(16));
        guideOneParams.setMarginEnd(DimensionUtilsKt.dpToPx(70));
        // The padding is uneven, with 13dp on top against 11dp on the bottom, to fit the bubble
        // background.
        this.guideOneView.setPadding(DimensionUtilsKt.dpToPx(11), DimensionUtilsKt.dpToPx(13), DimensionUtilsKt.dpToPx(11), DimensionUtilsKt.dpToPx(11));
        this.binding.getRoot().addView(this.guideOneView, guideOneParams);
        this.guideTwoView = new TextView(this.context);
        ContextUtilsKt.refreshFontOf(this.guideTwoView);
        this.guideTwoView.setBackgroundResource(R.drawable.bg_lordazo_list_guide_2);
        // This white is replaced by bg_common three lines later, so that later call sets the text
        // colour.
        this.guideTwoView.setTextColor(-1);
        this.guideTwoView.setText(R.string.lordazo_guide_2);
        this.guideTwoView.setBackgroundTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.text_1)));
        this.guideTwoView.setTextColor(this.context.getColor(R.color.bg_common));
        this.guideTwoView.setIncludeFontPadding(false);
        this.guideTwoView.setTextSize(16.0f);
        ConstraintLayout.LayoutParams guideTwoParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The second bubble sits 18dp above the add button, centred on it because both its start
        // and end are constrained to the button, and is at most 287dp wide.
        guideTwoParams.bottomToTop = this.binding.add.getId();
        guideTwoParams.startToStart = this.binding.add.getId();
        guideTwoParams.endToEnd = this.binding.add.getId();
        guideTwoParams.bottomMargin = DimensionUtilsKt.dpToPx(18);
        this.guideTwoView.setMaxWidth(DimensionUtilsKt.dpToPx(287));
        this.guideTwoView.setPadding(DimensionUtilsKt.dpToPx(11), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(11), DimensionUtilsKt.dpToPx(16));
        this.binding.getRoot().addView(this.guideTwoView, guideTwoParams);
        // The listeners are attached after all five views exist, and a tap on any of them hides
        // the whole set.
        View mask = this.maskView;
        if (mask != null) {
            mask.setOnClickListener(clicked -> hideViews$lambda$7(this, clicked));
        }
        View dimmed = this.dimView;
        if (dimmed != null) {
            dimmed.setOnClickListener(clicked -> hideViews$lambda$8(this, clicked));
        }
        TextView name = this.nameView;
        if (name != null) {
            name.setOnClickListener(clicked -> hideViews$lambda$9(this, clicked));
        }
        TextView guideOne = this.guideOneView;
        if (guideOne != null) {
            guideOne.setOnClickListener(clicked -> hideViews$lambda$10(this, clicked));
        }
        TextView guideTwo = this.guideTwoView;
        if (guideTwo != null) {
            guideTwo.setOnClickListener(clicked -> hideViews$lambda$11(this, clicked));
        }
    }
}
