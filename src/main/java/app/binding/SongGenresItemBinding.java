/*
 * Binds layout_song_genres_item: two ImageFilterViews and two TextViews under a root of the
 * YYConstraintLayout class, and all four children are required. The single inflate method loads
 * the layout detached from viewGroup, optionally attaches it and only then binds it. So when a
 * lookup fails, the view may already have been added to the parent before the exception is thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongGenresItemBinding implements ViewBinding {
    public final ImageFilterView bg;
    public final TextView count;
    public final ImageFilterView foregroundImage;
    public final YYConstraintLayout rootLayout;
    public final TextView type;

    public SongGenresItemBinding(YYConstraintLayout yYConstraintLayout, ImageFilterView imageFilterView, TextView textView, ImageFilterView imageFilterView2, TextView textView2) {
        this.rootLayout = yYConstraintLayout;
        this.bg = imageFilterView;
        this.count = textView;
        this.foregroundImage = imageFilterView2;
        this.type = textView2;
    }

    public static SongGenresItemBinding bind(View view) {
        String resourceName;
        // Checks run in the order bg, count, foreground_image, type. The first null ends the
        // chain, and i, which holds that id, goes into the exception message. For example, a
        // missing count view produces an error naming the resource behind R.id.count.
        int i = R.id.bg;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, i);
        if (imageFilterView != null) {
            i = R.id.count;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.foreground_image;
                ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(view, i);
                if (imageFilterView2 != null) {
                    i = R.id.type;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root is cast to YYConstraintLayout so that getRoot can return that
                        // type. A root that is not a YYConstraintLayout throws ClassCastException
                        // here.
                        return new SongGenresItemBinding((YYConstraintLayout) view, imageFilterView, textView, imageFilterView2, textView2);
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passing attachToParent true with a null viewGroup throws when addView is called, after inflation has
     * already happened.
     */
    public static SongGenresItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_song_genres_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public YYConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
