/*
 * Wraps the layout activity_fk_presets in typed, final view references. inflate builds the view
 * tree without attaching it, adds it to the parent only on request, and then hands it to bind.
 * bind resolves all five child ids and throws as soon as one is absent. The object is built once
 * per inflated tree and keeps the references bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FkPresetsBinding implements ViewBinding {
    public final YYButton editCustom;
    public final YYButton newPreset;
    public final LinearLayout presetTypeLayout;
    public final LinearLayout rootLayout;
    public final TitleBarBinding2 titleBar;
    public final ViewPager2 viewPager;

    public FkPresetsBinding(LinearLayout linearLayout, YYButton yYButton, YYButton yYButton2, LinearLayout linearLayout2, TitleBarBinding2 titleBarBinding2, ViewPager2 viewPager2) {
        this.rootLayout = linearLayout;
        this.editCustom = yYButton;
        this.newPreset = yYButton2;
        this.presetTypeLayout = linearLayout2;
        this.titleBar = titleBarBinding2;
        this.viewPager = viewPager2;
    }

    public static FkPresetsBinding bind(View view) {
        String resourceName;
        // Lookups run in a fixed order, and i always holds the id being tried. When one returns
        // null, control falls out of the nested ifs to the throw with i naming that first missing
        // id, and later ids are never searched.
        int i = R.id.edit_custom;
        YYButton yYButton = (YYButton) ViewBindings.findChildViewById(view, i);
        if (yYButton != null) {
            i = R.id.new_preset;
            YYButton yYButton2 = (YYButton) ViewBindings.findChildViewById(view, i);
            if (yYButton2 != null) {
                i = R.id.preset_type_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.title;
                    View findChildView = ViewBindings.findChildViewById(view, i);
                    if (findChildView != null) {
                        // The view found under R.id.title is stored as the TitleBarBinding2 that
                        // its bind returns, not as a plain View.
                        TitleBarBinding2 bind = TitleBarBinding2.bind(findChildView);
                        i = R.id.view_pager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                        if (viewPager2 != null) {
                            // Every child has been found by this point. The root itself is cast to
                            // LinearLayout, so a root of any other class throws ClassCastException
                            // here.
                            return new FkPresetsBinding((LinearLayout) view, yYButton, yYButton2, linearLayout, bind, viewPager2);
                        }
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FkPresetsBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater has no ViewGroup to generate layout params from, so the
        // layout_ attributes on the root are not applied until a caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
     */
    public static FkPresetsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than viewGroup, which is the view bind has to receive.
        View inflate = layoutInflater.inflate(R.layout.activity_fk_presets, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
