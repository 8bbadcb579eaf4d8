/*
 * Supplies a fixed list of guide question fragments to a page adapter. The page count is the list
 * size, and page i returns the fragment at index i, so the same instance comes back on each
 * request.
 */
package app.guide;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import guide.ui.GuideQuestionFragment;

import java.util.List;

import adapter.BasePageAdapter;

public final class GuidePagerAdapter extends BasePageAdapter {
    public final List<GuideQuestionFragment> fragments;

    public GuidePagerAdapter(AppCompatActivity activity, List<GuideQuestionFragment> fragments) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public GuideQuestionFragment createFragment(int i) {
        return (GuideQuestionFragment) this.fragments.get(i);
    }
}
