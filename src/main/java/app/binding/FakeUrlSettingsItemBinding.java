/*
 * Binds a settings list item that shows a URL text and a checked icon inside a ConstraintLayout
 * root. inflate builds the item, optionally adds it to the parent, and calls bind. bind looks up
 * checked_icon and then url; each must exist, and if both are found the three views are stored in
 * final fields. A missing one ends in a NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FakeUrlSettingsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An ImageFilterView from the ConstraintLayout utils, so the layout must declare that exact
     * class or a subclass under checked_icon.
     */
    @NonNull
    public final ImageFilterView checkedIcon;

    @NonNull
    public final TextView url;

    public FakeUrlSettingsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView checkedIcon, @NonNull TextView url) {
        this.rootView = rootView;
        this.checkedIcon = checkedIcon;
        this.url = url;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FakeUrlSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root rather than the parent, so bind
        // receives the view it expects.
        View root = inflater.inflate(R.layout.layout_fake_url_settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FakeUrlSettingsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the first required view; a null here skips the url lookup entirely.
            ImageFilterView checkedIcon = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.checked_icon);
            if (checkedIcon == null) {
                id = R.id.checked_icon;
                break missingId;
            }
            TextView url = (TextView) ViewBindings.findChildViewById(rootView, R.id.url);
            // A missing url leaves the labelled block through the end of this if, reaching the
            // throw with id set to url.
            if (url == null) {
                id = R.id.url;
            } else {
                return new FakeUrlSettingsItemBinding((ConstraintLayout) rootView, checkedIcon, url);
            }
        }
        // The numeric id is converted to its resource name only on failure, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
