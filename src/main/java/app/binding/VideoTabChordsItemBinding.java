/*
 * Binds layout_video_tab_chords_item, a RelativeLayout root with one required ImageView. inflate
 * loads it detached, attaches it on request and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoTabChordsItemBinding implements ViewBinding {
    public final ImageView image;
    public final RelativeLayout rootLayout;

    public VideoTabChordsItemBinding(RelativeLayout relativeLayout, ImageView imageView) {
        this.rootLayout = relativeLayout;
        this.image = imageView;
    }

    public static VideoTabChordsItemBinding bind(View view) {
        // With only one required id there is no i variable. The id is repeated in the exception
        // message, so both occurrences must change together.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            // The root must be a RelativeLayout, the type getRoot returns. Any other root class
            // throws ClassCastException here.
            return new VideoTabChordsItemBinding((RelativeLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
    }

    /**
     * The view is inflated detached. It is attached to viewGroup only if attachToParent is true, and bind runs
     * in either case.
     */
    public static VideoTabChordsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_video_tab_chords_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
