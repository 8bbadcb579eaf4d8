/*
 * Binds one icon item made of a ConstraintLayout root, a checked-state marker view and an image
 * view for the track type. Either inflate overload inflates the item layout and passes its root to
 * bind. bind requires both children: it checks setting_checked, then track_type_icon, and returns
 * the binding only when both are present. Otherwise it throws with the resource name of the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DemoTrackIconItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as a plain View because the binding only needs it as a View, without any narrower type.
     */
    @NonNull
    public final View settingChecked;

    @NonNull
    public final AppCompatImageView trackTypeIcon;

    public DemoTrackIconItemBinding(@NonNull ConstraintLayout rootView, @NonNull View settingChecked,
            @NonNull AppCompatImageView trackTypeIcon) {
        this.rootView = rootView;
        this.settingChecked = settingChecked;
        this.trackTypeIcon = trackTypeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DemoTrackIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoTrackIconItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the item root that bind casts, even when a
        // parent is given; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_demo_track_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DemoTrackIconItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked before track_type_icon, so that id wins in the message when both are
            // missing.
            View view = ViewBindings.findChildViewById(rootView, R.id.setting_checked);
            if (view == null) {
                id = R.id.setting_checked;
                break missingId;
            }
            // The cast assumes the view under this id is an AppCompatImageView; any other type
            // throws ClassCastException instead of returning null.
            AppCompatImageView trackTypeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.track_type_icon);
            if (trackTypeIcon == null) {
                id = R.id.track_type_icon;
            } else {
                return new DemoTrackIconItemBinding((ConstraintLayout) rootView, view, trackTypeIcon);
            }
        }
        // Only failed lookups reach here, and each of them assigned id before leaving the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
