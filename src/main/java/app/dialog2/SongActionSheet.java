/*
 * Builds a bottom sheet of actions for one song: edit, edit preset, delete, and a two-tab
 * public/private switch. Each action passes the sheet and the song to the matching callback given
 * to the constructor. The text labels re-fire their icon's click, so each label and its icon share
 * one path. The tab selector is bound to the YYButton children of publicTabs and reports a tab
 * change as a boolean through onPublicChanged. For drafts, the public tabs and the preset row are
 * hidden.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garlavio.data.G1Song;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.CreationEditBinding;

import kotlin.Unit;

import ui.TabSelector;

public final class SongActionSheet extends BottomSheetDialog {
    /**
     * Inflated once in the constructor; the proxy click handlers reach the icons through it.
     */
    public CreationEditBinding binding;
    public final Function2 onDeleteClicked;
    public final Function2 onEditClicked;
    public final Function2 onEditPresetClicked;
    public final Function3 onPublicChanged;
    public final G1Song song;
    /**
     * Holds the tab buttons bound in the constructor; updateTabs restyles them from the song's
     * current public flag.
     */
    public final TabSelector tabSelector = new TabSelector();

    /**
     * All four callbacks must be non-null; the two-argument ones get the sheet and the song, and
     * nothing here dismisses the sheet, so each caller decides whether to close it.
     */
    public SongActionSheet(Context context, G1Song song, Function2 whenOnEditClicked, Function2 whenOnEditPresetClicked, Function2 whenOnDeleteClicked, Function3 whenOnPublicChanged) {
        super(context, R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(whenOnEditClicked, "whenOnEditClicked");
        Intrinsics.checkNotNullParameter(whenOnEditPresetClicked, "whenOnEditPresetClicked");
        Intrinsics.checkNotNullParameter(whenOnDeleteClicked, "whenOnDeleteClicked");
        Intrinsics.checkNotNullParameter(whenOnPublicChanged, "whenOnPublicChanged");
        this.song = song;
        this.onEditClicked = whenOnEditClicked;
        this.onEditPresetClicked = whenOnEditPresetClicked;
        this.onDeleteClicked = whenOnDeleteClicked;
        this.onPublicChanged = whenOnPublicChanged;
        CreationEditBinding inflate = CreationEditBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        Window window = getWindow();
        if (window != null) {
            // 1 is FEATURE_NO_TITLE; features must be requested before setContentView, which runs
            // further down.
            window.requestFeature(1);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the full width and is
            // as tall as its content.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attributes != null) {
            // 80 is Gravity.BOTTOM, which pins the window to the bottom edge.
            attributes.gravity = 80;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // 512 is FLAG_LAYOUT_NO_LIMITS, which lets the window extend past the screen's decor
            // areas.
            window2.setFlags(512, 512);
        }
        YYConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        DialogUtils.setupBottomSheet(this, root, 0, 2, null);
        setContentView(this.binding.getRoot());
        this.binding.title.setText(song.getSheetTitle());
        updateTabs();
        CreationEditBinding creationEditBinding = this.binding;
        creationEditBinding.editIcon.setOnClickListener(view -> onEditClick(this, view));
        creationEditBinding.editText.setOnClickListener(view -> onEditProxyClick(this, view));
        creationEditBinding.editPresetIcon.setOnClickListener(view -> onEditPresetClick(this, view));
        creationEditBinding.editPresetText.setOnClickListener(view -> onEditPresetProxyClick(this, view));
        creationEditBinding.deleteIcon.setOnClickListener(view -> onDeleteClick(this, view));
        creationEditBinding.deleteText.setOnClickListener(view -> onDeleteProxyClick(this, view));
        // Only YYButton children of publicTabs become tabs, kept in child order, so their order on
        // screen decides which index means public.
        List arrayList = new ArrayList();
        ViewGroup viewGroup = creationEditBinding.publicTabs;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "publicTabs");
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof YYButton) {
                arrayList.add(childAt);
            }
        }
        // tab 0 means public, tab 1 means private
        final class PublicTabCallback extends Lambda implements Function1 {
            /**
             * super(1) declares a one-argument function, which matches invoke below.
             */
            public PublicTabCallback() {
                super(1);
            }

            /**
             * Passes true to the listener for tab 0 and false for any other index, together with
             * the sheet and the song.
             */
            public final void onTabSelected(int index) {
                Function3 listener = SongActionSheet.this.getOnPublicChanged();
                SongActionSheet sheet = SongActionSheet.this;
                listener.invoke(sheet, sheet.getSong(), index == 0);
            }

            @Override
            public Object invoke(Object o) {
                // The selector delivers the index boxed as a Number; returning Unit satisfies the
                // Kotlin function type.
                onTabSelected(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }
        // The first tab is 0 for a public song and 1 otherwise, so a private song opens on tab 1.
        this.tabSelector.bindTabs(arrayList, !this.song.isPublicSong() ? 1 : 0, new PublicTabCallback());
        // For drafts, the tabs are still bound above but are hidden along with the preset row, so
        // neither can be tapped.
        if (this.song.isDraft()) {
            LinearLayout linearLayout = this.binding.publicTabs;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "publicTabs");
            ViewUtils.gone(linearLayout);
            LinearLayout linearLayout2 = this.binding.setPresetLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "setPresetLayout");
            ViewUtils.gone(linearLayout2);
        }
    }

    public static final void onEditClick(SongActionSheet songActionSheet, View view) {
        Intrinsics.checkNotNullParameter(songActionSheet, "this$0");
        songActionSheet.onEditClicked.invoke(songActionSheet, songActionSheet.song);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * performClick on the icon runs onEditClick, so the callback fires once and both views are
     * tracked.
     */
    public static final void onEditProxyClick(SongActionSheet songActionSheet, View view) {
        Intrinsics.checkNotNullParameter(songActionSheet, "this$0");
        songActionSheet.binding.editIcon.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onEditPresetClick(SongActionSheet songActionSheet, View view) {
        Intrinsics.checkNotNullParameter(songActionSheet, "this$0");
        songActionSheet.onEditPresetClicked.invoke(songActionSheet, songActionSheet.song);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clicking the preset label goes through the preset icon's handler, so onEditPresetClicked
     * fires only once.
     */
    public static final void onEditPresetProxyClick(SongActionSheet songActionSheet, View view) {
        Intrinsics.checkNotNullParameter(songActionSheet, "this$0");
        songActionSheet.binding.editPresetIcon.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onDeleteClick(SongActionSheet songActionSheet, View view) {
        Intrinsics.checkNotNullParameter(songActionSheet, "this$0");
        songActionSheet.onDeleteClicked.invoke(songActionSheet, songActionSheet.song);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clicking the delete label goes through the delete icon's handler, so the delete callback is
     * invoked once.
     */
    public static final void onDeleteProxyClick(SongActionSheet songActionSheet, View view) {
        Intrinsics.checkNotNullParameter(songActionSheet, "this$0");
        songActionSheet.binding.deleteIcon.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final G1Song getSong() {
        return this.song;
    }

    public final Function3 getOnPublicChanged() {
        return this.onPublicChanged;
    }

    /**
     * Uses the same public-to-index mapping as the initial bind, so calling it after the song's
     * public flag changes keeps the highlighted tab in step.
     */
    public final void updateTabs() {
        this.tabSelector.updateTabStyles(!this.song.isPublicSong() ? 1 : 0);
    }
}
