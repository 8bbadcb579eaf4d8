/*
 * Wraps an inflated list item whose root is a ConstraintLayout holding one required TextView.
 * inflate builds the view tree and hands its root to bind. bind looks up the child, stores both
 * views in final fields and returns the wrapper. If the child is missing, it throws instead of
 * returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChordLineStepCommonItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView defaultText;

    public ChordLineStepCommonItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView defaultText) {
        this.rootView = rootView;
        this.defaultText = defaultText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChordLineStepCommonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item's own root, which bind needs to
        // cast. When attachToRoot is true, LayoutInflater returns the parent instead; the parent
        // here only supplies layout params until addView runs.
        View root = inflater.inflate(R.layout.layout_chord_line_step_layout_common_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordLineStepCommonItemBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and lands on the throw below, with
        // id holding the view that was not found.
        missingId: {
            TextView defaultText = (TextView) ViewBindings.findChildViewById(rootView, R.id.default_text);
            if (defaultText == null) {
                id = R.id.default_text;
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ChordLineStepCommonItemBinding((ConstraintLayout) rootView, defaultText);
        }
        // getResourceName turns the numeric id into its full resource name so that the message
        // says which view was missing.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
