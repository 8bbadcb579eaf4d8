/*
 * Lays out six menu entries (tuner, metronome, complete, share, lessons and sheet), each a group
 * holding an R.id.image icon and an R.id.text label. onFinishInflate looks the entries up by id.
 * bindDetail then fills icons and labels from a VideoDetail and shows or hides the tuner and sheet
 * entries by its flags. It also wires every visible entry's click to the listener with a fixed
 * position, reporting each click to the analytics helper. setComplete swaps only the complete
 * entry's icon, so it can be called again after binding when the completed state changes.
 */
package com.garlavio.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.data.VideoDetail;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry lookups and binding tolerate missing entries: every access to an entry or its child views
 * is null-checked, so a layout lacking an id simply skips that entry.
 */
public final class VideoMenusLayout extends ConstraintLayout {

    /**
     * Positions passed are fixed per entry: 0 tuner, 1 metronome, 2 complete, 3 share, 4 lessons,
     * 5 sheet.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    /**
     * Each stays null when the inflated layout has no view with the matching id.
     */
    public ViewGroup tunerMenu, metronomeMenu, completeMenu, shareMenu, lessonsMenu, sheetMenu;

    public VideoMenusLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs after children are inflated, which is the earliest point findViewById can find the
        // entries.
        tunerMenu = findViewById(R.id.tuner_menu);
        completeMenu = findViewById(R.id.complete_menu);
        shareMenu = findViewById(R.id.share_menu);
        lessonsMenu = findViewById(R.id.lessons_menu);
        metronomeMenu = findViewById(R.id.metronome_menu);
        sheetMenu = findViewById(R.id.sheet_menu);

        // Only the complete and share labels get ViewUtils.applyStyle; the cast assumes R.id.text
        // is a TextView in those entries.
        if (completeMenu != null) ViewUtils.applyStyle((TextView) completeMenu.findViewById(R.id.text));
        if (shareMenu != null) ViewUtils.applyStyle((TextView) shareMenu.findViewById(R.id.text));
    }

    /**
     * Expects a non-null detail whose getVideoInfo() is non-null; calling it again replaces each
     * entry's click listener with one bound to the new listener.
     */
    public final void bindDetail(VideoDetail detail, OnMenuItemClickListener listener)
    {
        // Comparing with true via Intrinsics.areEqual means only an exact true shows the tuner;
        // anything else hides it, including null if the getter returns a boxed value.
        if (Intrinsics.areEqual(detail.hasTuner(), true)) {
            if (tunerMenu != null) tunerMenu.setVisibility(VISIBLE);

            View tuner_menu = tunerMenu;
            if (tuner_menu != null) {
                ImageView imageView = (ImageView) tuner_menu.findViewById(R.id.image);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_video_menu_tuner);
                }
            }

            View tuner_menu2 = tunerMenu;
            if (tuner_menu2 != null) {
                TextView textView = (TextView) tuner_menu2.findViewById(R.id.text);
                if (textView != null) {
                    textView.setText(R.string.tuner);
                }
            }

            View tuner_menu3 = tunerMenu;
            if (tuner_menu3 != null) {
                // The lambda captures the listener passed to this bind, so clicks always go to the
                // most recently bound listener.
                tuner_menu3.setOnClickListener(view -> {
                    listener.onMenuItemClick(0);
                    // Analytics tracking runs after the menu callback, on every click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        } else {
            if (tunerMenu != null) tunerMenu.setVisibility(GONE);
        }

        // The metronome entry is always shown, unlike tuner and sheet, which depend on the detail.
        View metronome_menu = metronomeMenu;
        if (metronome_menu != null) {
            metronome_menu.setVisibility(VISIBLE);
        }

        View metronome_menu2 = metronomeMenu;
        if (metronome_menu2 != null) {
            ImageView imageView = (ImageView) metronome_menu2.findViewById(R.id.image);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_video_menu_metronome);
            }
        }

        View metronome_menu3 = metronomeMenu;
        if (metronome_menu3 != null) {
            TextView textView = (TextView) metronome_menu3.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(R.string.metronome);
            }
        }

        View metronome_menu4 = metronomeMenu;
        if (metronome_menu4 != null) {
            metronome_menu4.setOnClickListener(view -> {
                listener.onMenuItemClick(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // The completion icon is chosen by setComplete from the video's completed flag; the
        // complete entry itself is never hidden here.
        setComplete(detail.getVideoInfo().getVideoIsCompleted());

        View complete_menu = completeMenu;
        if (complete_menu != null) {
            TextView textView = (TextView) complete_menu.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(R.string.complete);
            }
        }

        View complete_menu2 = completeMenu;
        if (complete_menu2 != null) {
            complete_menu2.setOnClickListener(view -> {
                // Position 2 is reported whether or not the video is already complete; the
                // listener decides what to do.
                listener.onMenuItemClick(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // Share and lessons are never toggled here, so their visibility is whatever the layout
        // declares.
        View share_menu = shareMenu;
        if (share_menu != null) {
            ImageView imageView = (ImageView) share_menu.findViewById(R.id.image);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_video_menu_share);
            }
        }

        View share_menu2 = shareMenu;
        if (share_menu2 != null) {
            TextView textView = (TextView) share_menu2.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(R.string.share);
            }
        }

        View share_menu3 = shareMenu;
        if (share_menu3 != null) {
            share_menu3.setOnClickListener(view -> {
                listener.onMenuItemClick(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        View lessons_menu = lessonsMenu;
        if (lessons_menu != null) {
            ImageView imageView = (ImageView) lessons_menu.findViewById(R.id.image);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_video_menu_lessons);
            }
        }

        View lessons_menu2 = lessonsMenu;
        if (lessons_menu2 != null) {
            TextView textView = (TextView) lessons_menu2.findViewById(R.id.text);
            if (textView != null) {
                // The lessons entry is labelled with the video_list string, not a lessons string.
                textView.setText(R.string.video_list);
            }
        }

        View lessons_menu3 = lessonsMenu;
        if (lessons_menu3 != null) {
            lessons_menu3.setOnClickListener(view -> {
                listener.onMenuItemClick(4);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // Same exact-true check as the tuner: any result other than true hides the sheet entry.
        if (Intrinsics.areEqual(detail.hasSheet(), true)) {
            View sheet_menu = sheetMenu;
            if (sheet_menu != null) {
                sheet_menu.setVisibility(VISIBLE);
            }

            View sheet_menu2 = sheetMenu;
            if (sheet_menu2 != null) {
                ImageView imageView = (ImageView) sheet_menu2.findViewById(R.id.image);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_music_sheet_tool);
                }
            }

            View sheet_menu3 = sheetMenu;
            if (sheet_menu3 != null) {
                TextView textView = (TextView) sheet_menu3.findViewById(R.id.text);
                if (textView != null) {
                    textView.setText(R.string.music_sheet);
                }
            }

            View sheet_menu4 = sheetMenu;
            if (sheet_menu4 != null) {
                sheet_menu4.setOnClickListener(view -> {
                    listener.onMenuItemClick(5);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        } else {
            View sheet_menu5 = sheetMenu;
            if (sheet_menu5 != null) {
                // Hiding only changes visibility; a click listener set by an earlier bind is left
                // in place.
                sheet_menu5.setVisibility(GONE);
            }
        }
    }

    /**
     * Picks the completed icon when true and the plain complete icon otherwise; it does nothing if
     * the complete entry or its image view is missing.
     */
    public final void setComplete(boolean isComplete)
    {
        View complete_menu = completeMenu;
        if (complete_menu != null) {
            ImageView imageView = (ImageView) complete_menu.findViewById(R.id.image);
            if (imageView != null) {
                imageView.setImageResource(isComplete ? R.drawable.ic_video_menu_completed : R.drawable.ic_video_menu_complete);
            }
        }
    }
}
