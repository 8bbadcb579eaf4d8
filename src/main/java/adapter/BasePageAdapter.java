package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter of fragment pages, kept by the given activity's or fragment's fragment manager and
 * lifecycle; subclasses give the page count and build each page. A notifyDataSetChanged rebuilds
 * the pages in full (their callers map positions anew, such as the DED-260's set list): each page
 * is kept under an id of the data set's generation, which FragmentStateAdapter then no longer holds.
 */
public abstract class BasePageAdapter extends FragmentStateAdapter {

    private long generation;

    public BasePageAdapter(FragmentActivity activity) {
        super(activity);
        watchDataSet();
    }

    public BasePageAdapter(Fragment fragment) {
        super(fragment);
        watchDataSet();
    }

    private void watchDataSet() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                generation++;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return (generation << 32) + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemId >>> 32 == generation && (itemId & 0xFFFFFFFFL) < getItemCount();
    }
}
