/*
 * Shows one tab, with its name as the title and its image URLs as a vertical thumbnail list. The
 * Intent brings a Tab, a tab id, or both, and the passed tab's images are shown at once. When an
 * id is present, the detail is fetched through TabDetailViewModel, and its result LiveData either
 * redraws the list or, on failure, shows an error view whose retry repeats the fetch. Tapping a
 * thumbnail opens ImagePreviewActivity with all URLs, starting at that position, with the attached
 * thumbnails as shared elements.
 */
package com.garlavio.tabs.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ThumbnailAdapter;

import app.binding.TabDetailBinding;

import com.garlavio.data.Tab;
import com.garlavio.data.TabDetailResult;
import com.garlavio.doriff.R;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.tabs.viewmodel.TabDetailViewModel;

import dialog.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import kotlin.collections.CollectionsKt;

public final class TabDetailActivity extends Hilt_TabDetailActivity {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreate and read through getBinding, which throws if it is read before then.
     */
    public TabDetailBinding binding;
    /**
     * Starts as the Tab from the Intent. A fetched Tab replaces it only when the fetched one has
     * an image URL list. The click handler reads its URLs from here.
     */
    public Tab tab;
    public String tabId;
    public final Lazy viewModel$delegate;

    public TabDetailActivity() {
        ViewModelFactoryGetter viewModelFactoryGetter = new ViewModelFactoryGetter(this);
        // The ViewModel is resolved on the first getViewModel call. Its store and factory come
        // from this activity, and the factory is the Hilt wrapper from the base class. The null
        // extras producer means the default extras are used.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TabDetailViewModel.class),
                new ViewModelStoreGetter(this), viewModelFactoryGetter, new CreationExtrasGetter(null, this));
    }

    /**
     * A null list does nothing. Otherwise each call installs a new vertical layout manager and a
     * new ThumbnailAdapter over a fresh mutable copy of the list, so later changes to the given
     * list do not reach the adapter.
     */
    private final void showTabImages(List<String> list) {
        if (list != null) {
            getBinding().list.setLayoutManager(new LinearLayoutManager(this, 1, false));
            String[] imageUrls;
            final class ImageClickHandler extends Lambda implements Function1 {
                ImageClickHandler() {
                    super(1);
                }

                /**
                 * Receives the tapped adapter position. It builds a shared-element pair for each
                 * attached child whose URL can be found, then starts the preview at that position.
                 */
                public final void onImageClick(int position) {
                    RecyclerView.LayoutManager layoutManager = TabDetailActivity.this.getBinding().list
                            .getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    ArrayList sharedElements = new ArrayList<>();
                    // Only attached children are walked, so only the thumbnails currently laid out
                    // get shared-element pairs.
                    int childCount = layoutManager.getChildCount();
                    TabDetailActivity activity = TabDetailActivity.this;
                    for (int index = 0; index < childCount; index++) {
                        View child = layoutManager.getChildAt(index);
                        if (child != null) {
                            View imageView = child.findViewById(R.id.image);
                            Tab tab = activity.getTab();
                            List<String> tabsImageUrlList;
                            String url;
                            if (tab != null && (tabsImageUrlList = tab.getTabsImageUrlList()) != null) {
                                // The URL is read by the child's adapter position.
                                url = tabsImageUrlList.get(layoutManager.getPosition(child));
                            } else {
                                url = null;
                            }
                            // A child with no URL, because there is no tab or no list, gets no
                            // transition name and no pair.
                            if (url != null) {
                                // The URL serves as both the view's transition name and the shared
                                // name in the pair.
                                imageView.setTransitionName(url);
                                sharedElements.add(new Pair(imageView, imageView.getTransitionName()));
                            }
                        }
                    }
                    ImagePreviewActivity.Companion companion = ImagePreviewActivity.Companion;
                    TabDetailActivity activity2 = TabDetailActivity.this;
                    Tab tab2 = activity2.getTab();
                    List<String> tabsImageUrlList2;
                    List previewUrls;
                    // With no tab or no URL list, the preview starts with an empty list, but the
                    // tapped position is still passed on.
                    if (tab2 == null || (tabsImageUrlList2 = tab2.getTabsImageUrlList()) == null
                            || (previewUrls = CollectionsKt.toMutableList((Collection) tabsImageUrlList2)) == null) {
                        previewUrls = new ArrayList<>();
                    }
                    Pair[] pairs = (Pair[]) sharedElements.toArray(new Pair[0]);
                    // The pairs array is copied and passed as the vararg of shared elements.
                    companion.start(activity2, previewUrls, position, false, Arrays.copyOf(pairs, pairs.length));
                }

                @Override
                public Object invoke(Object o) {
                    // The adapter passes the position as a boxed Number.
                    onImageClick(((Number) o).intValue());
                    return Unit.INSTANCE;
                }
            }
            getBinding().list.setAdapter(new ThumbnailAdapter(this,
                    CollectionsKt.mutableListOf(Arrays.copyOf(imageUrls = list.toArray(new String[0]), imageUrls.length)),
                    new ImageClickHandler()));
        }
    }

    /**
     * Static accessors let helper classes such as RetryAction and ResultHandler reach the view
     * model and the private showTabImages.
     */
    public static final TabDetailViewModel viewModelOf(TabDetailActivity activity) {
        return activity.getViewModel();
    }

    public static final void showTabImagesOf(TabDetailActivity activity, List list) {
        activity.showTabImages(list);
    }

    public final TabDetailBinding getBinding() {
        TabDetailBinding tabDetailBinding = this.binding;
        if (tabDetailBinding != null) {
            return tabDetailBinding;
        }
        // Throws UninitializedPropertyAccessException when binding is unset, so the return after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final Tab getTab() {
        return this.tab;
    }

    public final String getTabId() {
        return this.tabId;
    }

    /**
     * The first call creates the ViewModel, or fetches it from this activity's ViewModelStore, so
     * it survives configuration changes.
     */
    public final TabDetailViewModel getViewModel() {
        return (TabDetailViewModel) this.viewModel$delegate.getValue();
    }

    public final void setBinding(TabDetailBinding tabDetailBinding) {
        this.binding = tabDetailBinding;
    }

    public static final class Companion {
        public Companion() {
        }

        // Default arguments of start: mask bit 2 drops the tab, bit 4 drops the id.
        public static void start$default(Companion companion, Context context, Tab tab, String tabId, int mask,
                Object marker) {
            companion.start(context, (mask & 2) != 0 ? null : tab, (mask & 4) != 0 ? null : tabId);
        }

        public final void start(Context context, Tab tab, String tabId) {
            // The extra keys "tab" and "tab_id" must match the ones read in onCreate, and either
            // value may be null.
            context.startActivity(new Intent(context, TabDetailActivity.class).putExtra("tab", tab).putExtra("tab_id", tabId));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.tab = (Tab) getIntent().getParcelableExtra("tab");
        this.tabId = getIntent().getStringExtra("tab_id");
        // For example, an Intent with no tab and an empty id finishes the activity at once, before
        // any layout is set.
        if (this.tab == null && TextUtils.isEmpty(this.tabId)) {
            finish();
            return;
        }
        setStatusBarDefault();
        TabDetailBinding inflate = TabDetailBinding.inflate(LayoutInflater.from(this));
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        TextView textView = getBinding().title.titleText;
        Tab tab = this.tab;
        // The title comes only from the Intent's tab, so with only an id it stays blank, and a
        // fetched tab never changes it.
        textView.setText(tab != null ? tab.getTabsName() : null);
        Tab tab2 = this.tab;
        if (tab2 != null) {
            List<String> tabsImageUrlList = tab2.getTabsImageUrlList();
            if (tabsImageUrlList != null) {
                showTabImages(tabsImageUrlList);
            }
        }
        // A fetch starts only when an id is present; a tab on its own shows just its own URLs.
        if (!TextUtils.isEmpty(this.tabId)) {
            LoadingDialogs.showLoading(this, 0, 0, 3, null);
            getViewModel().loadTabDetail(this.tabId);
        }
        // The observer is registered even when no fetch was started.
        LiveData resultLiveData = getViewModel().getResultLiveData();
        final class ResultHandler extends Lambda implements Function1 {
            ResultHandler() {
                super(1);
            }

            public final void onResult(TabDetailResult result) {
                // Every result clears the error view and the loading indicator first.
                DialogUtil.hideErrorView(TabDetailActivity.this);
                LoadingDialogs.hideLoading(TabDetailActivity.this);
                if (result.isSucceed()) {
                    TabDetailActivity activity = TabDetailActivity.this;
                    Tab data = result.getData();
                    // A result without a URL list keeps the current tab for click lookups, and
                    // showTabImages then ignores the null list, so the current thumbnails stay.
                    if (data != null && data.getTabsImageUrlList() != null) {
                        activity.tab = data;
                    }
                    TabDetailActivity.showTabImagesOf(activity, data != null ? data.getTabsImageUrlList() : null);
                    return;
                }
                TabDetailActivity activity = TabDetailActivity.this;
                // On failure, the error view's retry runs RetryAction, which fetches by the same
                // tab id.
                DialogUtil.showErrorView(activity, 0, 0, new RetryAction(activity), 3, null);
            }

            @Override
            public Object invoke(Object o) {
                onResult((TabDetailResult) o);
                return Unit.INSTANCE;
            }
        }
        ResultHandler resultHandler = new ResultHandler();
        // The activity is the lifecycle owner, so results arrive only while it is at least
        // started, and the observer is removed on destroy.
        resultLiveData.observe(this, new ObserverWrapper(resultHandler));
    }
}
