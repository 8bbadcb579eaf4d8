package app.gallery;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import fx.t_2;

import java.util.List;

/**
 * Serves a fixed list of fragments, one per position, in list order.
 */
public final class FragmentListAdapter extends n7.a_2 {
    public final List<Fragment> fragments;
    public FragmentListAdapter(AppCompatActivity activity, List<Fragment> fragments) {
        super(activity);
        t_2.g(activity, "activity");
        t_2.g(fragments, "fragments");
        this.fragments = fragments;
    }
    @Override
    public Fragment N(int position) {
        return fragments.get(position);
    }
    @Override
    public int i() {
        return fragments.size();
    }
}
