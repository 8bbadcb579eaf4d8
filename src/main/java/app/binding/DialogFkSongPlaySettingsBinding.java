/*
 * Gives typed, final access to the views of the dialog_fk_song_play_settings layout, whose root is
 * a YYConstraintLayout. inflate builds the layout without attaching it, adds it to the parent
 * itself when asked, and hands it to bind. bind looks up thirteen children by id in a fixed order
 * and wraps two of them in TabsItemBinding. It returns the binding only when every lookup
 * succeeds, and otherwise throws naming the first id that was not found, so a caller gets a
 * complete binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogFkSongPlaySettingsBinding implements ViewBinding {

    /**
     * bind casts the view it is given to this type. The cast runs only after every child is found,
     * so a root of another class fails with ClassCastException rather than with the missing-view
     * message.
     */
    public final YYConstraintLayout rootView;
    public final LinearLayout autoDrumStateLayout;
    public final SwitchCompat autoDrumSwitch;

    public final LinearLayout autoStyleStateLayout;
    public final SwitchCompat autoStyleSwitch;
    public final LinearLayout bassStateLayout;
    public final SwitchCompat bassSwitch;
    /**
     * Nested bindings, built inside bind from the views with ids chord_key_type_layout and
     * natation_style_layout, rather than plain view references.
     */
    public final TabsItemBinding chordKeyTypeLayout;
    public final SwitchCompat landscapeSwitch;
    public final LinearLayout metronomeStateLayout;
    public final TabsItemBinding natationStyleLayout;
    public final YYLinearLayout presetLayout;
    public final LinearLayout trackSettingLayout;
    public final View v0;

    public DialogFkSongPlaySettingsBinding(YYConstraintLayout rootView, LinearLayout autoDrumStateLayout, SwitchCompat autoDrumSwitch, LinearLayout autoStyleStateLayout, SwitchCompat autoStyleSwitch, LinearLayout bassStateLayout, SwitchCompat bassSwitch, TabsItemBinding chordKeyTypeLayout, SwitchCompat landscapeSwitch, LinearLayout metronomeStateLayout, TabsItemBinding natationStyleLayout, YYLinearLayout presetLayout, LinearLayout trackSettingLayout, View v0) {
        this.rootView = rootView;
        this.autoDrumStateLayout = autoDrumStateLayout;
        this.autoDrumSwitch = autoDrumSwitch;
        this.autoStyleStateLayout = autoStyleStateLayout;
        this.autoStyleSwitch = autoStyleSwitch;
        this.bassStateLayout = bassStateLayout;
        this.bassSwitch = bassSwitch;
        this.chordKeyTypeLayout = chordKeyTypeLayout;
        this.landscapeSwitch = landscapeSwitch;
        this.metronomeStateLayout = metronomeStateLayout;
        this.natationStyleLayout = natationStyleLayout;
        this.presetLayout = presetLayout;
        this.trackSettingLayout = trackSettingLayout;
        this.v0 = v0;
    }

    @Override
    public YYConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step stores its id in id before searching. When a find returns null, control skips
     * every enclosing if and reaches the single throw with that id still set. The order of the
     * steps therefore decides which id is reported when several are absent.
     */
    public static DialogFkSongPlaySettingsBinding bind(View rootView) {
        int id = R.id.auto_drum_state_layout;
        LinearLayout autoDrumStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.auto_drum_state_layout);
        if (autoDrumStateLayout != null) {
            id = R.id.auto_drum_switch;
            SwitchCompat autoDrumSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.auto_drum_switch);
            if (autoDrumSwitch != null) {
                id = R.id.auto_style_state_layout;
                LinearLayout autoStyleStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.auto_style_state_layout);
                if (autoStyleStateLayout != null) {
                    id = R.id.auto_style_switch;
                    SwitchCompat autoStyleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.auto_style_switch);
                    if (autoStyleSwitch != null) {
                        id = R.id.bass_state_layout;
                        LinearLayout bassStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bass_state_layout);
                        if (bassStateLayout != null) {
                            id = R.id.bass_switch;
                            SwitchCompat bassSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.bass_switch);
                            if (bassSwitch != null) {
                                id = R.id.chord_key_type_layout;
                                View chordKeyTypeLayoutView = ViewBindings.findChildViewById(rootView, R.id.chord_key_type_layout);
                                if (chordKeyTypeLayoutView != null) {
                                    // The sub-binding is built as soon as its view is found,
                                    // before landscape_switch is checked. Any exception from
                                    // TabsItemBinding.bind leaves this method ahead of the later
                                    // lookups.
                                    TabsItemBinding chordKeyTypeLayout = TabsItemBinding.bind(chordKeyTypeLayoutView);
                                    id = R.id.landscape_switch;
                                    SwitchCompat landscapeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.landscape_switch);
                                    if (landscapeSwitch != null) {
                                        id = R.id.metronome_state_layout;
                                        LinearLayout metronomeStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.metronome_state_layout);
                                        if (metronomeStateLayout != null) {
                                            // The field natationStyleLayout is filled from the
                                            // id natation_style_layout, so renaming one side alone
                                            // breaks the match.
                                            id = R.id.natation_style_layout;
                                            View naturationStyleLayoutView = ViewBindings.findChildViewById(rootView, R.id.natation_style_layout);
                                            if (naturationStyleLayoutView != null) {
                                                // This is the same early nesting as for
                                                // chord_key_type_layout, so a failure inside
                                                // TabsItemBinding.bind surfaces before preset_layout
                                                // is searched.
                                                TabsItemBinding natationStyleLayout = TabsItemBinding.bind(naturationStyleLayoutView);
                                                id = R.id.preset_layout;
                                                YYLinearLayout presetLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, R.id.preset_layout);
                                                if (presetLayout != null) {
                                                    id = R.id.track_setting_layout;
                                                    LinearLayout trackSettingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.track_setting_layout);
                                                    if (trackSettingLayout != null) {
                                                        id = R.id.v0;
                                                        View v0 = ViewBindings.findChildViewById(rootView, R.id.v0);
                                                        if (v0 != null) {
                                                            // This line is reached only when all thirteen
                                                            // lookups returned non-null. Five parameters are
                                                            // LinearLayouts and four are SwitchCompats, so a
                                                            // swapped argument here would still compile and
                                                            // would silently point a field at the wrong view.
                                                            return new DialogFkSongPlaySettingsBinding((YYConstraintLayout) rootView, autoDrumStateLayout, autoDrumSwitch, autoStyleStateLayout, autoStyleSwitch, bassStateLayout, bassSwitch, chordKeyTypeLayout, landscapeSwitch, metronomeStateLayout, natationStyleLayout, presetLayout, trackSettingLayout, v0);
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
        // Worked case: if auto_drum_state_layout and auto_drum_switch are found but
        // auto_style_state_layout is not, id was last set to R.id.auto_style_state_layout.
        // getResourceName then turns that id into the full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogFkSongPlaySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater build the root's layout
        // params from the parent without adding the view. Attaching is done explicitly below, and
        // bind then runs on the same view either way.
        View inflate = inflater.inflate(R.layout.dialog_fk_song_play_settings, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; with true and a null parent,
            // this call throws NullPointerException.
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
