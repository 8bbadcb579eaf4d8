/*
 * ViewPager2 adapter that serves pages straight from a list of ready Fragment objects:
 * createFragment returns the element at the page position and getItemCount the list's size.
 */
package app.gallery;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FragmentListAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final List<Fragment> fragments;
    public FragmentListAdapter(AppCompatActivity activity, List<Fragment> fragments) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        // Stored by reference, not copied, so the caller's later edits change the pages and their
        // count.
        this.fragments = fragments;
    }
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
