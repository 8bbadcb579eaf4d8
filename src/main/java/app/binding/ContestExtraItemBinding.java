/*
 * Gives typed access to a contest extra item's image, play icon and selection frame. bind resolves
 * the three children in order and either returns a fully populated instance or throws naming the
 * first missing ID; inflate creates the tree from the layout resource first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContestExtraItemBinding implements ViewBinding {
    public final ImageFilterView image;
    public final ImageFilterView playIcon;
    public final ConstraintLayout rootView;
    public final View selectedFrame;

    public ContestExtraItemBinding(ConstraintLayout constraintLayout, ImageFilterView imageFilterView, ImageFilterView imageFilterView2, View view) {
        this.rootView = constraintLayout;
        this.image = imageFilterView;
        this.playIcon = imageFilterView2;
        this.selectedFrame = view;
    }

    /**
     * For example, if image and play_icon exist but selected_frame does not, i ends as
     * R.id.selected_frame and that name appears in the exception.
     */
    public static ContestExtraItemBinding bind(View view) {
        int i = R.id.image;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, i);
        if (imageFilterView != null) {
            i = R.id.play_icon;
            ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(view, i);
            if (imageFilterView2 != null) {
                i = R.id.selected_frame;
                View findViewById = ViewBindings.findChildViewById(view, i);
                if (findViewById != null) {
                    return new ContestExtraItemBinding((ConstraintLayout) view, imageFilterView, imageFilterView2, findViewById);
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    public static ContestExtraItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attachment is done by addView only when z is true, after inflating with false so the
        // parent's layout params are still used.
        View inflate = layoutInflater.inflate(R.layout.layout_contest_extra_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
