/*
 * Gives typed, final access to the views of the activity_g1_creation_basic__info_edit layout,
 * rooted at a ConstraintLayout. bind looks up nineteen child ids in a fixed order. As soon as each
 * of four views is found, it wraps that view in a nested binding: two PickTypeItemBinding, one
 * EditItemBinding and one TitleBinding. It returns a binding only when every lookup succeeds, and
 * otherwise throws naming the first id it could not resolve. inflate creates the layout without
 * attaching it, attaches it itself on request, and then passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * The binding is tied to the layout activity_g1_creation_basic__info_edit, not to a layout named
 * after the class, so any change to that layout's ids must be mirrored in bind.
 */
public final class SongsPage implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Two bindings of the same type, filled from a_style_layout and b_style_layout respectively.
     * Because they share a type, only bind's argument order keeps them from being swapped.
     */
    public final PickTypeItemBinding aStyleLayout;
    public final PickTypeItemBinding bStyleLayout;

    public final LinearLayout beatCountLayout;

    public final LinearLayout beatsLayout;
    /**
     * Held as a plain View, so bind accepts any view class under bg_cover without a cast.
     */
    public final View bgCover;
    public final YYButton connect;
    public final AppCompatImageView cover;
    public final YYConstraintLayout coverLayout;
    public final YYLinearLayout genreStyleLayout;
    public final TextView genreStyleText;
    public final SwitchCompat originalSwitch;
    public final YYLinearLayout pickContainer;
    public final TextView pickTitle;
    /**
     * A nested binding over the view with id song_title, not a direct text view.
     */
    public final EditItemBinding songTitle;
    public final LinearLayout timeSignatureTabs;
    public final TitleBinding title;
    public final LinearLayout typeItemTabs;

    public final TextView uploadImage;
    /**
     * Filled from the id v_3; the field and the id differ by the underscore.
     */
    public final AppCompatImageView v3;

    public SongsPage(ConstraintLayout rootView, PickTypeItemBinding aStyleLayout, PickTypeItemBinding bStyleLayout, LinearLayout beatCountLayout, LinearLayout beatsLayout, View bgCover, YYButton connect, AppCompatImageView cover, YYConstraintLayout coverLayout, YYLinearLayout genreStyleLayout, TextView genreStyleText, SwitchCompat originalSwitch, YYLinearLayout pickContainer, TextView pickTitle, EditItemBinding songTitle, LinearLayout timeSignatureTabs, TitleBinding title, LinearLayout typeItemTabs, TextView uploadImage, AppCompatImageView v3) {
        this.rootView = rootView;
        this.aStyleLayout = aStyleLayout;
        this.bStyleLayout = bStyleLayout;
        this.beatCountLayout = beatCountLayout;
        this.beatsLayout = beatsLayout;
        this.bgCover = bgCover;
        this.connect = connect;
        this.cover = cover;
        this.coverLayout = coverLayout;
        this.genreStyleLayout = genreStyleLayout;
        this.genreStyleText = genreStyleText;
        this.originalSwitch = originalSwitch;
        this.pickContainer = pickContainer;
        this.pickTitle = pickTitle;
        this.songTitle = songTitle;
        this.timeSignatureTabs = timeSignatureTabs;
        this.title = title;
        this.typeItemTabs = typeItemTabs;
        this.uploadImage = uploadImage;
        this.v3 = v3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step records its id in id before searching. A null result makes control fall through
     * every enclosing if to the single throw at the end, carrying the id that failed. The order of
     * the steps fixes which id is reported: if both a_style_layout and cover are missing, only
     * R.id.a_style_layout is named.
     */
    public static SongsPage bind(View rootView) {
        int id = R.id.a_style_layout;
        View aStyleLayoutView = ViewBindings.findChildViewById(rootView, R.id.a_style_layout);
        if (aStyleLayoutView != null) {
            // The nested binding is created right after its view is found. An exception from
            // PickTypeItemBinding.bind therefore leaves this method before b_style_layout is
            // searched.
            PickTypeItemBinding aStyleLayout = PickTypeItemBinding.bind(aStyleLayoutView);
            id = R.id.b_style_layout;
            View bStyleLayoutView = ViewBindings.findChildViewById(rootView, R.id.b_style_layout);
            if (bStyleLayoutView != null) {
                // This is the same early nesting for the second style item. Its view must be
                // distinct from the first one's, since each is found under its own id.
                PickTypeItemBinding bStyleLayout = PickTypeItemBinding.bind(bStyleLayoutView);
                id = R.id.beat_count_layout;
                LinearLayout beatCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.beat_count_layout);
                if (beatCountLayout != null) {
                    id = R.id.beats_layout;
                    LinearLayout beatsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.beats_layout);
                    if (beatsLayout != null) {
                        id = R.id.bg_cover;
                        // No cast is applied here, matching the View type of bgCover.
                        View bgCover = ViewBindings.findChildViewById(rootView, R.id.bg_cover);
                        if (bgCover != null) {
                            id = R.id.connect;
                            YYButton connect = (YYButton) ViewBindings.findChildViewById(rootView, R.id.connect);
                            if (connect != null) {
                                id = R.id.cover;
                                AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
                                if (cover != null) {
                                    id = R.id.cover_layout;
                                    // The lookup is by id alone, so cover and cover_layout are
                                    // both found below rootView whether or not one sits inside the
                                    // other.
                                    YYConstraintLayout coverLayout = (YYConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cover_layout);
                                    if (coverLayout != null) {
                                        id = R.id.genre_style_layout;
                                        YYLinearLayout genreStyleLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, R.id.genre_style_layout);
                                        if (genreStyleLayout != null) {
                                            id = R.id.genre_style_text;
                                            TextView genreStyleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.genre_style_text);
                                            if (genreStyleText != null) {
                                                id = R.id.original_switch;
                                                SwitchCompat originalSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.original_switch);
                                                if (originalSwitch != null) {
                                                    id = R.id.pick_container;
                                                    YYLinearLayout pickContainer = (YYLinearLayout) ViewBindings.findChildViewById(rootView, R.id.pick_container);
                                                    if (pickContainer != null) {
                                                        id = R.id.pick_title;
                                                        TextView pickTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.pick_title);
                                                        if (pickTitle != null) {
                                                            id = R.id.song_title;
                                                            View songTitleView = ViewBindings.findChildViewById(rootView, R.id.song_title);
                                                            if (songTitleView != null) {
                                                                // EditItemBinding.bind runs before
                                                                // time_signature_tabs is checked, so a failure
                                                                // inside it takes precedence over any missing later
                                                                // id.
                                                                EditItemBinding songTitle = EditItemBinding.bind(songTitleView);
                                                                id = R.id.time_signature_tabs;
                                                                LinearLayout timeSignatureTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.time_signature_tabs);
                                                                if (timeSignatureTabs != null) {
                                                                    id = R.id.title;
                                                                    View titleView = ViewBindings.findChildViewById(rootView, R.id.title);
                                                                    if (titleView != null) {
                                                                        // This is the same early nesting for the title view.
                                                                        // type_item_tabs, upload_image and v_3 are searched
                                                                        // only once TitleBinding.bind has returned.
                                                                        TitleBinding title = TitleBinding.bind(titleView);
                                                                        id = R.id.type_item_tabs;
                                                                        LinearLayout typeItemTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.type_item_tabs);
                                                                        if (typeItemTabs != null) {
                                                                            id = R.id.upload_image;
                                                                            TextView uploadImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.upload_image);
                                                                            if (uploadImage != null) {
                                                                                id = R.id.v_3;
                                                                                // Renaming either the field v3 or the id v_3 alone
                                                                                // breaks the match between them.
                                                                                AppCompatImageView v3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.v_3);
                                                                                if (v3 != null) {
                                                                                    // This line is reached only when all nineteen
                                                                                    // lookups returned non-null. Four arguments are
                                                                                    // LinearLayouts, three are TextViews, two are
                                                                                    // AppCompatImageViews and two are YYLinearLayouts,
                                                                                    // so the order must match the constructor exactly or
                                                                                    // fields will silently hold the wrong views.
                                                                                    return new SongsPage((ConstraintLayout) rootView, aStyleLayout, bStyleLayout, beatCountLayout, beatsLayout, bgCover, connect, cover, coverLayout, genreStyleLayout, genreStyleText, originalSwitch, pickContainer, pickTitle, songTitle, timeSignatureTabs, title, typeItemTabs, uploadImage, v3);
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
        // Worked case: if every view through genre_style_text resolves but original_switch is
        // absent, id was last set to R.id.original_switch. getResourceName turns it into the full
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * A convenience overload with a null parent and no attach, so the addView branch can never run
     * from it.
     */
    public static SongsPage inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SongsPage inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true. The parent is passed only
        // so LayoutInflater can build layout params for the root, and attaching happens explicitly
        // below.
        View inflate = inflater.inflate(R.layout.activity_g1_creation_basic__info_edit, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
