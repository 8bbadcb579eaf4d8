/*
 * Binds the fragment_collections layout, a LinearLayout holding three YYButtons and a ViewPager2,
 * to final fields. bind checks the four child ids in order (by_synth, samples, songs, view_pager)
 * and builds the binding only when all of them exist. inflate inflates the layout, attaches it on
 * request, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * 收藏
 */
public final class FragmentCollectionsBinding implements ViewBinding {

    public final YYButton bySynth;
    public final YYButton samples;
    public final YYButton songs;
    public final ViewPager2 viewPager;
    public final LinearLayout rootView;

    public FragmentCollectionsBinding(LinearLayout rootView, YYButton bySynth, YYButton samples, YYButton songs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bySynth = bySynth;
        this.samples = samples;
        this.songs = songs;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run below rootView only, so the root's own id plays no part. The first null ends the
     * chain and leads to the throw.
     */
    public static FragmentCollectionsBinding bind(View rootView) {
        int id = R.id.by_synth;
        YYButton bySynth = (YYButton) ViewBindings.findChildViewById(rootView, R.id.by_synth);
        if (bySynth != null) {
            id = R.id.samples;
            YYButton samples = (YYButton) ViewBindings.findChildViewById(rootView, R.id.samples);
            if (samples != null) {
                id = R.id.songs;
                YYButton songs = (YYButton) ViewBindings.findChildViewById(rootView, R.id.songs);
                if (songs != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                    if (viewPager != null) {
                        // The three YYButton arguments share a type, so their order must follow
                        // the constructor's bySynth, samples, songs order. Otherwise the fields
                        // would point at the wrong buttons with no compile error.
                        return new FragmentCollectionsBinding((LinearLayout) rootView, bySynth, samples, songs, viewPager);
                    }
                }
            }
        }
        // The message names the first missing child. For example, it reports R.id.songs when
        // by_synth and samples were both found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentCollectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params are built for the root; attachment
        // happens in the branch below.
        View inflate = inflater.inflate(R.layout.fragment_collections, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
