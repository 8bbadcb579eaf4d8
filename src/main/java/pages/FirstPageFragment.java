package pages;

import com.garlavio.base.page.BasePageFragment;

/**
 * First page of a two-page pager; made by pager.FirstPageFactory.
 */
public final class FirstPageFragment extends BasePageFragment {
}
