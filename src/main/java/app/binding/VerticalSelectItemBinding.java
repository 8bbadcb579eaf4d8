/*
 * Binds a vertical select row made of a LinearLayout root, an image icon and a name label. inflate
 * builds the row and hands it to bind. bind finds icon_view, then item_name, and returns the
 * binding only when both exist. Otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerticalSelectItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the id icon_view, so a failure message names icon_view rather than icon.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView itemName;

    public VerticalSelectItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull TextView itemName) {
        this.rootView = rootView;
        this.icon = icon;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerticalSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the row root itself, which bind casts to LinearLayout; a
        // given parent only shapes the layout params.
        View root = inflater.inflate(R.layout.layout_vertical_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerticalSelectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This view is looked up first, so if both children are missing, icon_view is the one
            // reported.
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon_view);
            if (icon == null) {
                id = R.id.icon_view;
                break missingId;
            }
            TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_name);
            // A missing item_name falls out of the labelled block to the throw with id set.
            if (itemName == null) {
                id = R.id.item_name;
            } else {
                // The cast throws ClassCastException if the row's root is not a LinearLayout.
                return new VerticalSelectItemBinding((LinearLayout) rootView, icon, itemName);
            }
        }
        // Only failed lookups reach this line, and the id converts to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
