/*
 * Shows a paged list of tabs. onCreate builds the recycler view and its adapter, subscribes to the
 * view model's result LiveData, requests the first page, and asks for more pages through a
 * load-more callback on the list. A result counts as the first page when its page number is 1 or
 * missing. Such a result hides the loading indicator, shows an error with a retry on failure, and
 * replaces the adapter's items on success. Later pages only append their items when they succeed.
 * Adapter and binding are assigned in onCreate, and their getters throw if read before that.
 */
package com.garlavio.tabs.pages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TabsAdapter;

import app.binding.TabsBinding;

import com.garlavio.data.Page;
import com.garlavio.data.TabsResult;
import com.garlavio.doriff.R;
import com.garlavio.tabs.viewmodel.TabsViewModel;

import app.navigation.DividerDecoration;

import dialog.DialogUtil;

import app.ext.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.util.List;

public final class TabsActivity extends Hilt_TabsActivity {
    public TabsAdapter adapter;
    public TabsBinding binding;
    /**
     * Creates the view model on the first getViewModel call and scopes it to this activity's
     * ViewModelStore. It uses the activity's default factory and default creation extras, because
     * extrasProducer is always null and the fallback branch is always taken.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TabsViewModel.class), new Function0() {
        @Override
        public final ViewModelStore invoke() {
            return TabsActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            return TabsActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        final Function0 extrasProducer = null;

        @Override
        public final CreationExtras invoke() {
            Function0 function0 = this.extrasProducer;
            if (function0 != null) {
                CreationExtras creationExtras = (CreationExtras) function0.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            return TabsActivity.this.getDefaultViewModelCreationExtras();
        }
    });

    public final TabsAdapter getAdapter() {
        TabsAdapter tabsAdapter = this.adapter;
        if (tabsAdapter != null) {
            return tabsAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final TabsBinding getBinding() {
        TabsBinding tabsBinding = this.binding;
        if (tabsBinding != null) {
            return tabsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final TabsViewModel getViewModel() {
        return (TabsViewModel) this.viewModel.getValue();
    }

    public final void setAdapter(TabsAdapter tabsAdapter) {
        Intrinsics.checkNotNullParameter(tabsAdapter, "<set-?>");
        this.adapter = tabsAdapter;
    }

    public final void setBinding(TabsBinding tabsBinding) {
        Intrinsics.checkNotNullParameter(tabsBinding, "<set-?>");
        this.binding = tabsBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        TabsBinding inflate = TabsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // Shown before the first request. It is hidden when a first-page result arrives, whether
        // that result succeeded or failed.
        LoadingDialogs.showLoading(this, R.id.loading, 0, 2, null);
        getBinding().titleBar.titleText.setText(getString(R.string.tabs));
        TabsActivity tabsActivity = this;
        setAdapter(new TabsAdapter(tabsActivity));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(tabsActivity));
        getBinding().recyclerView.addItemDecoration(new DividerDecoration(tabsActivity, 0, 0, 6, null));
        getBinding().recyclerView.setAdapter(getAdapter());
        TabsActivity tabsActivity2 = this;
        // With this activity as lifecycle owner, LiveData delivers results only while the activity
        // is at least started, and drops the observer when the activity is destroyed.
        getViewModel().getResultLiveData().observe(tabsActivity2, new FunctionObserver(new Function1() {
            public final void handleResult(TabsResult tabsResult) {
                Page page = tabsResult.getPage();
                Integer currentPage = page != null ? page.getCurrentPage() : null;
                // A missing page or page number defaults to 1. For example, page null gives
                // currentPage null, which becomes 1, so this is a first page. currentPage 3 gives
                // false, so the result is an appended page.
                boolean isFirstPage = (currentPage != null ? currentPage : 1) == 1;
                if (isFirstPage) {
                    LoadingDialogs.hideLoading(TabsActivity.this);
                    // Only first-page failures show the error view. A failed later page is ignored
                    // here, and the items already shown stay in place.
                    if (!tabsResult.isSucceed()) {
                        TabsActivity tabsActivity = TabsActivity.this;
                        DialogUtil.showError(tabsActivity, 0, 0, new Function0() {
                            // Retry clears the error, shows the loading indicator again and
                            // repeats the initial request with false. Its result comes back
                            // through this same observer.
                            public final void retry() {
                                DialogUtil.hideError(tabsActivity);
                                LoadingDialogs.showLoading(tabsActivity, R.id.loading, 0, 2, null);
                                tabsActivity.getViewModel().loadPage(false);
                            }

                            @Override
                            public Object invoke() {
                                retry();
                                return Unit.INSTANCE;
                            }
                        }, 3, (Object) null);
                    }
                }
                if (tabsResult.isSucceed()) {
                    TabsResult.Data data;
                    // Stays null when the result carries no data, and is then passed to the
                    // adapter as null.
                    List list = null;
                    if (isFirstPage) {
                        // Clears any error view left from an earlier failed attempt before the
                        // items are replaced.
                        DialogUtil.hideError(TabsActivity.this);
                        TabsAdapter adapter = TabsActivity.this.getAdapter();
                        data = tabsResult.getData();
                        if (data != null) {
                            list = data.getList();
                        }
                        adapter.setItems(list);
                        // Returning here keeps a first page from also being appended by the branch
                        // below.
                        return;
                    }
                    TabsAdapter adapter2 = TabsActivity.this.getAdapter();
                    data = tabsResult.getData();
                    if (data != null) {
                        list = data.getList();
                    }
                    adapter2.addItems(list);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleResult((TabsResult) obj);
                return Unit.INSTANCE;
            }
        }));
        // The initial load uses false, the same argument as retry. The load-more path below uses
        // true.
        getViewModel().loadPage(false);
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // The callback registered with ViewUtils.onLoadMore requests a page with true. Its result
        // arrives through the observer above and, when its page number is not 1, is appended to
        // the list.
        ViewUtils.onLoadMore(recyclerView, new Function0() {
            public final void refresh() {
                TabsActivity.this.getViewModel().loadPage(true);
            }

            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        });
    }
}
