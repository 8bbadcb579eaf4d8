/*
 * Pager adapter whose list holds fragment factories rather than fragments. Each createFragment
 * call runs the factory at that position, so a new fragment is built every time the pager asks for
 * one.
 */
package app.pager;

import androidx.appcompat.app.AppCompatActivity;

import adapter.BasePageAdapter;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PageAdapter extends BasePageAdapter {
    public final List fragments;

    public PageAdapter(AppCompatActivity appCompatActivity, List list) {
        super(appCompatActivity);
        this.fragments = list;
    }

    @Override
    public BasePageFragment createFragment(int n) {
        // Each element must be a Function0 that returns a BasePageFragment, or the casts fail with
        // ClassCastException.
        return (BasePageFragment)((Function0)this.fragments.get(n)).invoke();
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
