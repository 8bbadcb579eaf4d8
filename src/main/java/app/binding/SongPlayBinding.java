/*
 * Holds typed references for the activity_g1_song_play4_2 layout in thirty-five final fields,
 * three of which are nested bindings for included layouts. bind walks the ids in a fixed order and
 * splits them into two kinds. Required ids are null-checked and recorded in i, so a failure names
 * the first one missing. Optional ids are looked up without a check and may leave their fields
 * null. inflate loads the layout detached, attaches it on request and then binds it, so the object
 * mirrors the tree only as bind found it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.recycler.SnapRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongPlayBinding implements ViewBinding {
    public final ImageView back;
    /**
     * Filled from R.id.v_b without a null check, so this may be null when the layout has no such
     * view.
     */
    public final Barrier barrier;
    /**
     * Filled from R.id.v_i. Unlike v5, v_b and v_t_0, this id is required, and bind fails without
     * it.
     */
    public final ConstraintLayout contentLayout;
    public final View cover2;
    public final YYButton connect;
    public final AppCompatImageView collect;
    /**
     * Required. A missing chord_list stops bind before the chord include is even searched.
     */
    public final SnapRecyclerView chordList;
    /**
     * Wraps the view included under R.id.chord_lottie_layout. That id is required, so this is
     * never null once bind returns.
     */
    public final ChordLottieBinding chordLottieLayout;
    /**
     * Filled from R.id.v5 with no null check, so callers must test it before use.
     */
    public final View dividerView;
    public final View infoBg;
    /**
     * A ConstraintLayout Group under a required id. Setting its visibility affects every widget it
     * references in the layout.
     */
    public final Group keyAndBpmGroup;
    public final YYButton keyType;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView leadInLineAnimView;
    public final YYLinearLayout leadSingLayout;
    public final TextView leadSingText;
    /**
     * May be null, because bind searches R.id.line without checking the result.
     */
    public final View line;
    /**
     * Wraps the required lyric_lottie_layout include through SwipeTipBinding.bind, so it is never
     * null after a successful bind.
     */
    public final SwipeTipBinding lyricLottieLayout;
    public final RecyclerView lyricsList;
    public final AppCompatImageView more;
    public final AppCompatImageView moreSettings;
    /**
     * playMidi and playMidiSwitch may both be null, since bind accepts their absence.
     */
    public final YYButton playMidi;
    public final YYButton playMidiSwitch;
    public final YYButton playType;
    /**
     * Stored as a plain View with no cast, so any view class under prepare_select_view satisfies
     * bind.
     */
    public final View prepareSelectView;
    public final YYButton songBpm;
    public final AppCompatImageView songInfoIcon;
    /**
     * Null when R.id.song_info_layout is absent, because SongInfoBinding.bind is called only on a
     * view that was found.
     */
    public final SongInfoBinding songInfoLayout;
    public final TextView songTitle;
    /**
     * Filled from R.id.v_s, which is required, so this is non-null after bind.
     */
    public final Space space;
    public final View swipeActionView;
    public final Group swipeTipGroup;
    /**
     * Filled from R.id.v_t_0, the last optional lookup, and possibly null.
     */
    public final LinearLayout tabsLayout;
    public final AppCompatTextView testFailed;
    public final AppCompatTextView testSuc;

    /**
     * Parameters follow the order in which bind looks up ids, not the field order, and the
     * v-prefixed ids come last. Swapping two arguments of the same type, such as two of the six
     * YYButtons or the several plain Views, still compiles but assigns the views to the wrong
     * fields.
     */
    public SongPlayBinding(ConstraintLayout constraintLayout, ImageView imageView, SnapRecyclerView snapRecyclerView, ChordLottieBinding chordLottieBinding, AppCompatImageView appCompatImageView, YYButton yYButton, View view, View view2, Group group, YYButton yYButton2, LottieAnimationView lottieAnimationView, YYLinearLayout yYLinearLayout, TextView textView, View view3, SwipeTipBinding swipeTipBinding, RecyclerView recyclerView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, YYButton yYButton3, YYButton yYButton4, YYButton yYButton5, View view4, YYButton yYButton6, AppCompatImageView appCompatImageView4, SongInfoBinding songInfoBinding, TextView textView2, View view5, Group group2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view6, Barrier barrier, ConstraintLayout constraintLayout2, Space space, LinearLayout linearLayout) {
        this.rootLayout = constraintLayout;
        this.back = imageView;
        this.chordList = snapRecyclerView;
        this.chordLottieLayout = chordLottieBinding;
        this.collect = appCompatImageView;
        this.connect = yYButton;
        this.cover2 = view;
        this.infoBg = view2;
        this.keyAndBpmGroup = group;
        this.keyType = yYButton2;
        this.leadInLineAnimView = lottieAnimationView;
        this.leadSingLayout = yYLinearLayout;
        this.leadSingText = textView;
        this.line = view3;
        this.lyricLottieLayout = swipeTipBinding;
        this.lyricsList = recyclerView;
        this.more = appCompatImageView2;
        this.moreSettings = appCompatImageView3;
        this.playMidi = yYButton3;
        this.playMidiSwitch = yYButton4;
        this.playType = yYButton5;
        this.prepareSelectView = view4;
        this.songBpm = yYButton6;
        this.songInfoIcon = appCompatImageView4;
        this.songInfoLayout = songInfoBinding;
        this.songTitle = textView2;
        this.swipeActionView = view5;
        this.swipeTipGroup = group2;
        this.testFailed = appCompatTextView;
        this.testSuc = appCompatTextView2;
        this.dividerView = view6;
        this.barrier = barrier;
        this.contentLayout = constraintLayout2;
        this.space = space;
        this.tabsLayout = linearLayout;
    }

    public static SongPlayBinding bind(View view) {
        View findChildView;
        View findChildView2;
        View findChildView3;
        View findChildView4;
        View findChildView5;
        View findChildView6;
        View findChildView7;
        String resourceName;
        // i tracks the current required id. Optional lookups pass their id directly and leave i
        // untouched, so the error path never names an optional id.
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.chord_list;
            SnapRecyclerView snapRecyclerView = (SnapRecyclerView) ViewBindings.findChildViewById(view, i);
            // The chord include is fetched in the same condition and then wrapped by
            // ChordLottieBinding.bind. When chord_list is missing, the && stops before
            // chord_lottie_layout is looked up, and i still holds R.id.chord_list.
            if (snapRecyclerView != null && (findChildView5 = ViewBindings.findChildViewById(view, (i = R.id.chord_lottie_layout))) != null) {
                ChordLottieBinding bind = ChordLottieBinding.bind(findChildView5);
                i = R.id.collect;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = R.id.connect;
                    YYButton yYButton = (YYButton) ViewBindings.findChildViewById(view, i);
                    // Three required ids are checked in one condition, with i assigned inline each
                    // time. If cover_2 is missing, i is R.id.cover_2 and info_bg is never
                    // searched. Both cover_2 and info_bg are kept as untyped Views.
                    if (yYButton != null && (findChildView6 = ViewBindings.findChildViewById(view, (i = R.id.cover_2))) != null && (findChildView7 = ViewBindings.findChildViewById(view, (i = R.id.info_bg))) != null) {
                        i = R.id.key_and_bpm_group;
                        Group group = (Group) ViewBindings.findChildViewById(view, i);
                        if (group != null) {
                            i = R.id.key_type;
                            YYButton yYButton2 = (YYButton) ViewBindings.findChildViewById(view, i);
                            if (yYButton2 != null) {
                                i = R.id.lead_in_line_anim_view;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                if (lottieAnimationView != null) {
                                    i = R.id.lead_sing_layout;
                                    YYLinearLayout yYLinearLayout = (YYLinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (yYLinearLayout != null) {
                                        i = R.id.lead_sing_text;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            // the line view is optional in this layout
                                            findChildView4 = ViewBindings.findChildViewById(view, R.id.line);
                                            // i changes only here. Until this line it still holds
                                            // R.id.lead_sing_text, even though line was searched
                                            // in between.
                                            i = R.id.lyric_lottie_layout;
                                            findChildView = ViewBindings.findChildViewById(view, i);
                                            if (findChildView != null) {
                                                // The lyric include is required and is wrapped as a
                                                // SwipeTipBinding before the lookups continue.
                                                SwipeTipBinding bind2 = SwipeTipBinding.bind(findChildView);
                                                i = R.id.lyrics_list;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                if (recyclerView != null) {
                                                    i = R.id.more;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatImageView2 != null) {
                                                        i = R.id.more_settings;
                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatImageView3 != null) {
                                                            // Both lookups skip the null check and leave i
                                                            // alone, so a layout without these buttons still
                                                            // binds and the fields stay null.
                                                            YYButton yYButton3 = (YYButton) ViewBindings.findChildViewById(view, R.id.play_midi);
                                                            YYButton yYButton4 = (YYButton) ViewBindings.findChildViewById(view, R.id.play_midi_switch);
                                                            i = R.id.play_type;
                                                            YYButton yYButton5 = (YYButton) ViewBindings.findChildViewById(view, i);
                                                            // play_type and prepare_select_view are checked
                                                            // together. The second is assigned inside the
                                                            // condition so that i names it if it is the one
                                                            // missing.
                                                            if (yYButton5 != null && (findChildView3 = ViewBindings.findChildViewById(view, (i = R.id.prepare_select_view))) != null) {
                                                                i = R.id.song_bpm;
                                                                YYButton yYButton6 = (YYButton) ViewBindings.findChildViewById(view, i);
                                                                if (yYButton6 != null) {
                                                                    i = R.id.song_info_icon;
                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (appCompatImageView4 != null) {
                                                                        View findChildView8 = ViewBindings.findChildViewById(view, R.id.song_info_layout);
                                                                        // The info include is optional: when it is absent,
                                                                        // bind3 is null and SongInfoBinding.bind is never
                                                                        // called. The chord and lyric includes, by contrast,
                                                                        // are required.
                                                                        SongInfoBinding bind3 = findChildView8 != null ? SongInfoBinding.bind(findChildView8) : null;
                                                                        i = R.id.song_title;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        // swipe_action_view follows the same inline pattern
                                                                        // as cover_2 and is stored as a plain View.
                                                                        if (textView2 != null && (findChildView2 = ViewBindings.findChildViewById(view, (i = R.id.swipe_action_view))) != null) {
                                                                            i = R.id.swipe_tip_group;
                                                                            Group group2 = (Group) ViewBindings.findChildViewById(view, i);
                                                                            if (group2 != null) {
                                                                                i = R.id.test_failed;
                                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (appCompatTextView != null) {
                                                                                    i = R.id.test_suc;
                                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (appCompatTextView2 != null) {
                                                                                        // v5 and v_b are optional lookups. The v_i and v_s
                                                                                        // lookups that follow are required and update i.
                                                                                        View findChildView9 = ViewBindings.findChildViewById(view, R.id.v5);
                                                                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.v_b);
                                                                                        i = R.id.v_i;
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (constraintLayout2 != null) {
                                                                                            i = R.id.v_s;
                                                                                            Space space = (Space) ViewBindings.findChildViewById(view, i);
                                                                                            if (space != null) {
                                                                                                // v_t_0 is the final optional lookup, and the
                                                                                                // constructor call follows with no further check.
                                                                                                // Seven fields may therefore be null: line,
                                                                                                // playMidi, playMidiSwitch, songInfoLayout,
                                                                                                // dividerView, barrier and tabsLayout.
                                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.v_t_0);
                                                                                                // Arguments are passed by position. findChildView6
                                                                                                // and findChildView7 become cover2 and infoBg,
                                                                                                // findChildView3 becomes prepareSelectView,
                                                                                                // findChildView2 becomes swipeActionView and
                                                                                                // findChildView9 becomes dividerView. The root is
                                                                                                // cast to ConstraintLayout.
                                                                                                return new SongPlayBinding((ConstraintLayout) view, imageView, snapRecyclerView, bind, appCompatImageView, yYButton, findChildView6, findChildView7, group, yYButton2, lottieAnimationView, yYLinearLayout, textView, findChildView4, bind2, recyclerView, appCompatImageView2, appCompatImageView3, yYButton3, yYButton4, yYButton5, findChildView3, yYButton6, appCompatImageView4, bind3, textView2, findChildView2, group2, appCompatTextView, appCompatTextView2, findChildView9, barrier, constraintLayout2, space, linearLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed if. For example, with every view present except
        // test_suc, i is R.id.test_suc and the message names that resource.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SongPlayBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the screen detached from any parent, then attaches it to viewGroup only when attachToParent is
     * true.
     */
    public static SongPlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root, which bind then
        // casts to ConstraintLayout. viewGroup only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_g1_song_play4_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the same object that was passed to bind, so it is also the view added to
        // viewGroup when attachToParent was true.
        return this.rootLayout;
    }
}
