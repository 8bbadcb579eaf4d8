/*
 * Wraps the dialog_bottom_list_item layout, a LinearLayout holding one AppCompatImageView and one
 * TextView, in typed final fields. inflate builds the layout, attaches it only on request and
 * passes it to bind. bind looks up both children by id and either returns a filled binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DialogBottomListItemBinding implements ViewBinding {

    public final AppCompatImageView image;
    public final TextView name;
    public final LinearLayout rootView;

    public DialogBottomListItemBinding(LinearLayout rootView, AppCompatImageView image, TextView name) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The image is looked up before the name, and ViewBindings.findChildViewById searches only
     * below rootView, so the root itself can never match either id.
     */
    public static DialogBottomListItemBinding bind(View rootView) {
        int id = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                return new DialogBottomListItemBinding((LinearLayout) rootView, image, name);
            }
        }
        // id holds the last id tried, so the message names the first absent child. If image is
        // found but name is absent, the message reports R.id.name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogBottomListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.dialog_bottom_list_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
