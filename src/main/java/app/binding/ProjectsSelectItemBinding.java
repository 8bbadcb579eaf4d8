/*
 * Binds a selectable project row whose root is an app YYLinearLayout, holding a check image, an
 * index label and a title label. inflate builds the row and passes its root to bind. bind resolves
 * check_view, index and title in that order. It returns the binding only when all three exist and
 * otherwise throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectsSelectItemBinding implements ViewBinding {
    /**
     * The root type is written with its full package name because no import is used for it, and
     * bind casts the given view to this type.
     */
    @NonNull
    public final com.garlavio.ui.views.YYLinearLayout rootView;

    /**
     * This image view shows the row's checked state.
     */
    @NonNull
    public final AppCompatImageView checkView;

    /**
     * The index and title fields are separate TextViews, so one can be set without touching the
     * other.
     */
    @NonNull
    public final TextView index;

    @NonNull
    public final TextView title;

    public ProjectsSelectItemBinding(@NonNull com.garlavio.ui.views.YYLinearLayout rootView,
            @NonNull AppCompatImageView checkView, @NonNull TextView index, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.index = index;
        this.title = title;
    }

    @Override
    @NonNull
    public com.garlavio.ui.views.YYLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectsSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row root itself, not the parent, which bind requires for its
        // cast; the parent still determines the layout params.
        View root = inflater.inflate(R.layout.layout_lt_projects_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectsSelectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // check_view is looked up first, so if it is missing, index and title are never
            // searched.
            AppCompatImageView checkView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.check_view);
            if (checkView == null) {
                id = R.id.check_view;
                break missingId;
            }
            TextView index = (TextView) ViewBindings.findChildViewById(rootView, R.id.index);
            if (index == null) {
                // Leaving this branch falls out of the labelled block and reaches the throw with
                // id set to index.
                id = R.id.index;
            } else {
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title == null) {
                    id = R.id.title;
                } else {
                    // The cast throws ClassCastException if the row's root is not that layout
                    // class.
                    return new ProjectsSelectItemBinding((com.garlavio.ui.views.YYLinearLayout) rootView, checkView, index, title);
                }
            }
        }
        // The message uses the full resource name of whichever of the three ids failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
