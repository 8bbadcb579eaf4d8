/*
 * Backs a two-page pager whose page count and order come from the factory list, with the courses
 * page first and the info page second.
 */
package pager;

import androidx.appcompat.app.AppCompatActivity;

import com.garlavio.base.page.BasePageFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BasePageAdapter;

public final class PagerAdapter extends BasePageAdapter {
    public final List<Function0<? extends BasePageFragment>> pageFactories = CollectionsKt.listOf(FirstPageFactory.instance, SecondPageFactory.instance);

    public PagerAdapter(@NotNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public BasePageFragment createFragment(int index) {
        // Each call invokes the factory and so yields a new fragment; an index outside the list
        // throws.
        return (BasePageFragment) ((Function0) this.pageFactories.get(index)).invoke();
    }

    @Override
    public int getItemCount() {
        return this.pageFactories.size();
    }
}
