package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter of fragment pages, kept by the given activity's or fragment's fragment manager and
 * lifecycle; subclasses give the page count and build each page.
 */
public abstract class BasePageAdapter extends FragmentStateAdapter {

    public BasePageAdapter(FragmentActivity activity) {
        super(activity);
    }

    public BasePageAdapter(Fragment fragment) {
        super(fragment);
    }
}
