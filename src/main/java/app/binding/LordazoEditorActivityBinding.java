/*
 * Binds the editor activity's layout, which is a ConstraintLayout root with editing buttons, two
 * RecyclerViews, a display type picker, a name label and an included title bar. The inflate
 * overloads produce the view tree, and bind resolves all fifteen child ids in one fixed order.
 * Each lookup sits one level deeper than the previous one, so the constructor is reached only when
 * every id resolved. The first id that fails is named in the thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the lordazo editor screen: editing tools, two lists, a display type picker and an
 * included title bar.
 */
public final class LordazoEditorActivityBinding implements ViewBinding {
    /**
     * The layout root, which bind casts from the given view; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * YYConstraintLayout and YYLinearLayout are app view classes, and the casts in bind need the
     * layout to declare these exact types or subclasses under these ids.
     */
    @NonNull
    public final YYConstraintLayout bottomLayout;

    @NonNull
    public final YYLinearLayout chordLayout;

    /**
     * One of the two lists; colorListView and list are separate RecyclerViews that callers set up
     * independently.
     */
    @NonNull
    public final RecyclerView colorListView;

    /**
     * The delete, setting, stepBack, stepForward and wipe image views are the editor's tool
     * buttons.
     */
    @NonNull
    public final AppCompatImageView delete;

    @NonNull
    public final TextView displayType;

    /**
     * displayType, displayTypeIcon and displayTypeLayout come from three separate ids, so each one
     * can be updated without searching inside the others.
     */
    @NonNull
    public final AppCompatImageView displayTypeIcon;

    @NonNull
    public final YYLinearLayout displayTypeLayout;

    @NonNull
    public final YYLinearLayout lineLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatImageView setting;

    @NonNull
    public final AppCompatImageView stepBack;

    @NonNull
    public final AppCompatImageView stepForward;

    /**
     * This is a nested binding rather than a view, built from the include found under
     * title_layout.
     */
    @NonNull
    public final TitleBinding titleLayout;

    @NonNull
    public final AppCompatImageView wipe;

    /**
     * The constructor takes every view already resolved and does no lookups of its own; bind is
     * the normal way to get an instance with all fields non-null.
     */
    public LordazoEditorActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull YYConstraintLayout bottomLayout, @NonNull YYLinearLayout chordLayout,
            @NonNull RecyclerView colorListView, @NonNull AppCompatImageView delete,
            @NonNull TextView displayType, @NonNull AppCompatImageView displayTypeIcon,
            @NonNull YYLinearLayout displayTypeLayout, @NonNull YYLinearLayout lineLayout,
            @NonNull RecyclerView list, @NonNull TextView name, @NonNull AppCompatImageView setting,
            @NonNull AppCompatImageView stepBack, @NonNull AppCompatImageView stepForward,
            @NonNull TitleBinding titleLayout, @NonNull AppCompatImageView wipe) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chordLayout = chordLayout;
        this.colorListView = colorListView;
        this.delete = delete;
        this.displayType = displayType;
        this.displayTypeIcon = displayTypeIcon;
        this.displayTypeLayout = displayTypeLayout;
        this.lineLayout = lineLayout;
        this.list = list;
        this.name = name;
        this.setting = setting;
        this.stepBack = stepBack;
        this.stepForward = stepForward;
        this.titleLayout = titleLayout;
        this.wipe = wipe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LordazoEditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the root gets no parent-derived layout params
        // until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LordazoEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the editor root, which bind casts to
        // ConstraintLayout; when a parent is given, it only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_lordazo_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LordazoEditorActivityBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order matches the field order: bottom_layout, chord_layout, color_list_view
        // and so on down to wipe. If, say, delete and name are both missing, control leaves at
        // delete and the message names delete.
        missingId: {
            // Only this first failure uses break; the later ones assign id in the if arm, and the
            // nested else structure carries control out of the block just the same.
            YYConstraintLayout bottomLayout = (YYConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
            if (bottomLayout == null) {
                id = R.id.bottom_layout;
                break missingId;
            }
            YYLinearLayout chordLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, R.id.chord_layout);
            if (chordLayout == null) {
                id = R.id.chord_layout;
            } else {
                // Each cast throws ClassCastException when the view under the id has another type,
                // which differs from the null case that produces the missing-id message.
                RecyclerView colorListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.color_list_view);
                if (colorListView == null) {
                    id = R.id.color_list_view;
                } else {
                    AppCompatImageView delete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.delete);
                    if (delete == null) {
                        id = R.id.delete;
                    } else {
                        TextView displayType = (TextView) ViewBindings.findChildViewById(rootView, R.id.display_type);
                        if (displayType == null) {
                            id = R.id.display_type;
                        } else {
                            AppCompatImageView displayTypeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.display_type_icon);
                            if (displayTypeIcon == null) {
                                id = R.id.display_type_icon;
                            } else {
                                YYLinearLayout displayTypeLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, R.id.display_type_layout);
                                if (displayTypeLayout == null) {
                                    id = R.id.display_type_layout;
                                } else {
                                    YYLinearLayout lineLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, R.id.line_layout);
                                    if (lineLayout == null) {
                                        id = R.id.line_layout;
                                    } else {
                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
                                        if (list == null) {
                                            id = R.id.list;
                                        } else {
                                            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                            if (name == null) {
                                                id = R.id.name;
                                            } else {
                                                AppCompatImageView setting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.setting);
                                                if (setting == null) {
                                                    id = R.id.setting;
                                                } else {
                                                    AppCompatImageView stepBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.step_back);
                                                    if (stepBack == null) {
                                                        id = R.id.step_back;
                                                    } else {
                                                        AppCompatImageView stepForward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.step_forward);
                                                        if (stepForward == null) {
                                                            id = R.id.step_forward;
                                                        } else {
                                                            // The include's root is found as a plain View and
                                                            // then handed to TitleBinding.bind, which resolves
                                                            // the views inside it.
                                                            View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
                                                            if (titleLayout == null) {
                                                                id = R.id.title_layout;
                                                            } else {
                                                                // TitleBinding.bind runs before wipe is looked up,
                                                                // so the title bar is bound even on a path that then
                                                                // fails on a missing wipe. Any exception from that
                                                                // call therefore comes before the wipe check.
                                                                TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);
                                                                AppCompatImageView wipe = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.wipe);
                                                                if (wipe == null) {
                                                                    id = R.id.wipe;
                                                                } else {
                                                                    // This is reached only after all fifteen lookups
                                                                    // returned non-null, so every @NonNull field is
                                                                    // filled.
                                                                    return new LordazoEditorActivityBinding((ConstraintLayout) rootView, bottomLayout, chordLayout, colorListView, delete, displayType, displayTypeIcon, displayTypeLayout, lineLayout, list, name, setting, stepBack, stepForward, binding_titleLayout, wipe);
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
        // Every failing branch above assigned id before falling out of the block, so id is always
        // set here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
