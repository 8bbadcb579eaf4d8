/*
 * Binds a song detail view tree that it does not inflate itself; the caller supplies an existing
 * root to bind. bind resolves twenty-two child ids in a fixed order. Twenty of them are required,
 * and the first one missing is named in the thrown NullPointerException. level_text and v3 are
 * fetched without a check, so their fields may be null. The root is kept as a plain View with no
 * cast, so any container type is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongDetailBinding implements ViewBinding {
    /**
     * This is stored as given, with no cast, so getRoot returns a plain View.
     */
    @NonNull
    public final View rootView;

    /**
     * The Group fields bpmGroup, chordTypeGroup, currentPointGroup and recordGroup are
     * ConstraintLayout groups, which let callers show or hide a set of views through one object.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final Group bpmGroup;

    @NonNull
    public final Group chordTypeGroup;

    @NonNull
    public final Group currentPointGroup;

    @NonNull
    public final TextView currentPointText;

    @NonNull
    public final TextView keyType;

    /**
     * This field is null when level_text is missing, so callers must check it before use.
     */
    @Nullable
    public final YYButton levelText;

    @NonNull
    public final Group recordGroup;

    @NonNull
    public final TextView recordPointText;

    @NonNull
    public final TextView songBpm;

    @NonNull
    public final TextView songSignature;

    @NonNull
    public final TextView songTitle;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final YYRoundedImageView userAvatarIcon;

    @NonNull
    public final TextView userName;

    /**
     * v0 and v1 are required but typed only as View, while v2 and vCP are TextViews; these names
     * are taken as they stand from the ids v0, v1, v2 and v_c_p.
     */
    @NonNull
    public final View v0;

    @NonNull
    public final View v1;

    @NonNull
    public final TextView v2;

    /**
     * This field is null when v3 is missing, and it is the second nullable field besides
     * levelText.
     */
    @Nullable
    public final YYConstraintLayout v3;

    @NonNull
    public final TextView vCP;

    /**
     * recordLabel and currentScoreLabel are looked up last, so a missing one is reported only
     * after every earlier id was found.
     */
    @NonNull
    public final TextView recordLabel;

    @NonNull
    public final TextView currentScoreLabel;

    /**
     * The constructor accepts null only for levelText and v3; all other arguments are expected to
     * be already resolved, as bind does.
     */
    public SongDetailBinding(@NonNull View rootView, @NonNull View bgView, @NonNull Group bpmGroup,
            @NonNull Group chordTypeGroup, @NonNull Group currentPointGroup,
            @NonNull TextView currentPointText, @NonNull TextView keyType, @Nullable YYButton levelText,
            @NonNull Group recordGroup, @NonNull TextView recordPointText, @NonNull TextView songBpm,
            @NonNull TextView songSignature, @NonNull TextView songTitle,
            @NonNull LinearLayout tagsLayout, @NonNull YYRoundedImageView userAvatarIcon,
            @NonNull TextView userName, @NonNull View v0, @NonNull View v1, @NonNull TextView v2,
            @Nullable YYConstraintLayout v3, @NonNull TextView vCP, @NonNull TextView recordLabel,
            @NonNull TextView currentScoreLabel) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.bpmGroup = bpmGroup;
        this.chordTypeGroup = chordTypeGroup;
        this.currentPointGroup = currentPointGroup;
        this.currentPointText = currentPointText;
        this.keyType = keyType;
        this.levelText = levelText;
        this.recordGroup = recordGroup;
        this.recordPointText = recordPointText;
        this.songBpm = songBpm;
        this.songSignature = songSignature;
        this.songTitle = songTitle;
        this.tagsLayout = tagsLayout;
        this.userAvatarIcon = userAvatarIcon;
        this.userName = userName;
        this.v0 = v0;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.vCP = vCP;
        this.recordLabel = recordLabel;
        this.currentScoreLabel = currentScoreLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no inflate method, so this root must come from elsewhere, such as a layout that
     * includes these views or a view inflated by the caller.
     */
    @NonNull
    public static SongDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first failure is handled through if/else instead of break, and each null leaves
            // the labelled block by falling through to its end.
            View bgView = ViewBindings.findChildViewById(rootView, R.id.bg_view);
            if (bgView == null) {
                id = R.id.bg_view;
            } else {
                // Every Group lookup uses a cast, so an id that exists with a different view type
                // throws ClassCastException rather than the missing-id message.
                Group bpmGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.bpm_group);
                if (bpmGroup == null) {
                    id = R.id.bpm_group;
                } else {
                    Group chordTypeGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.chord_type_group);
                    if (chordTypeGroup == null) {
                        id = R.id.chord_type_group;
                    } else {
                        Group currentPointGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.current_point_group);
                        if (currentPointGroup == null) {
                            id = R.id.current_point_group;
                        } else {
                            TextView currentPointText = (TextView) ViewBindings.findChildViewById(rootView, R.id.current_point_text);
                            if (currentPointText == null) {
                                id = R.id.current_point_text;
                            } else {
                                TextView keyType = (TextView) ViewBindings.findChildViewById(rootView, R.id.key_type);
                                if (keyType == null) {
                                    id = R.id.key_type;
                                } else {
                                    // Optional view: may be absent from some layout variants
                                    YYButton levelText = (YYButton) ViewBindings.findChildViewById(rootView, R.id.level_text);
                                    // A null levelText does not stop the chain, so recordGroup is
                                    // looked up whether or not level_text exists.
                                    Group recordGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.record_group);
                                    if (recordGroup == null) {
                                        id = R.id.record_group;
                                    } else {
                                        TextView recordPointText = (TextView) ViewBindings.findChildViewById(rootView, R.id.record_point_text);
                                        if (recordPointText == null) {
                                            id = R.id.record_point_text;
                                        } else {
                                            // songBpm, songSignature and songTitle are found under
                                            // separate ids and checked one after another in that
                                            // order.
                                            TextView songBpm = (TextView) ViewBindings.findChildViewById(rootView, R.id.song_bpm);
                                            if (songBpm == null) {
                                                id = R.id.song_bpm;
                                            } else {
                                                TextView songSignature = (TextView) ViewBindings.findChildViewById(rootView, R.id.song_signature);
                                                if (songSignature == null) {
                                                    id = R.id.song_signature;
                                                } else {
                                                    TextView songTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.song_title);
                                                    if (songTitle == null) {
                                                        id = R.id.song_title;
                                                    } else {
                                                        LinearLayout tagsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tags_layout);
                                                        if (tagsLayout == null) {
                                                            id = R.id.tags_layout;
                                                        } else {
                                                            // YYRoundedImageView is an app view class, and the
                                                            // layout must declare it or a subclass under
                                                            // user_avatar_icon for the cast to hold.
                                                            YYRoundedImageView userAvatarIcon = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, R.id.user_avatar_icon);
                                                            if (userAvatarIcon == null) {
                                                                id = R.id.user_avatar_icon;
                                                            } else {
                                                                TextView userName = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_name);
                                                                if (userName == null) {
                                                                    id = R.id.user_name;
                                                                } else {
                                                                    // v0 and v1 are fetched as plain Views, so any view
                                                                    // type is accepted for them.
                                                                    View v0 = ViewBindings.findChildViewById(rootView, R.id.v0);
                                                                    if (v0 == null) {
                                                                        id = R.id.v0;
                                                                    } else {
                                                                        View v1 = ViewBindings.findChildViewById(rootView, R.id.v1);
                                                                        if (v1 == null) {
                                                                            id = R.id.v1;
                                                                        } else {
                                                                            TextView v2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.v2);
                                                                            if (v2 == null) {
                                                                                id = R.id.v2;
                                                                            } else {
                                                                                // Optional view: may be absent from some layout variants
                                                                                YYConstraintLayout v3 = (YYConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.v3);
                                                                                // vCP is required again after the optional v3, so
                                                                                // the chain resumes its checks here.
                                                                                TextView vCP = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_c_p);
                                                                                if (vCP == null) {
                                                                                    id = R.id.v_c_p;
                                                                                } else {
                                                                                    TextView recordLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.record_label);
                                                                                    if (recordLabel == null) {
                                                                                        id = R.id.record_label;
                                                                                    } else {
                                                                                        TextView currentScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.current_score_label);
                                                                                        if (currentScoreLabel == null) {
                                                                                            id = R.id.current_score_label;
                                                                                        } else {
                                                                                            // The root is passed through without a cast.
                                                                                            // Reaching this line means every required id
                                                                                            // resolved, while levelText and v3 may still be
                                                                                            // null.
                                                                                            return new SongDetailBinding(rootView, bgView, bpmGroup, chordTypeGroup, currentPointGroup, currentPointText, keyType, levelText, recordGroup, recordPointText, songBpm, songSignature, songTitle, tagsLayout, userAvatarIcon, userName, v0, v1, v2, v3, vCP, recordLabel, currentScoreLabel);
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
        // If, say, key_type and song_title are both missing, the chain stops at key_type, so only
        // key_type appears in this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
