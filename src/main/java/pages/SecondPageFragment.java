package pages;

import com.garlavio.base.page.BasePageFragment;

/**
 * Second page of a two-page pager; made by pager.SecondPageFactory.
 */
public final class SecondPageFragment extends BasePageFragment {
}
