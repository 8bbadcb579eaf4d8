/*
 * Binds the classroom layout's FrameLayout container and its title section, which bind resolves
 * into a TitleMenuBinding; a missing child ends bind with an exception naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicProductionClassroomBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout rootView;
    public final TitleMenuBinding title;

    public MusicProductionClassroomBinding(LinearLayout linearLayout, FrameLayout frameLayout, TitleMenuBinding binding) {
        this.rootView = linearLayout;
        this.container = frameLayout;
        this.title = binding;
    }

    public static MusicProductionClassroomBinding bind(View view) {
        int i = R.id.container;
        // container is checked before title, so if both are absent only container is reported.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.title;
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                // TitleMenuBinding.bind runs inline as a constructor argument, after both null
                // checks have passed.
                return new MusicProductionClassroomBinding((LinearLayout) view, frameLayout, TitleMenuBinding.bind(findViewById));
            }
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    public static MusicProductionClassroomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the parent's layout params apply; addView is called only
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_music_production_classroom, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
