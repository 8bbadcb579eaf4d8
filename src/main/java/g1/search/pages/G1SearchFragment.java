/*
 * Lists song collections that match the search keyword held by an activity-scoped
 * G1SearchViewModel. A change to the keyword makes G1SearchSongCollectionsViewModel fetch its
 * first page. Scrolling to the end asks for the next page. Each result either replaces the
 * adapter's rows, with an empty-state message when nothing came back, or appends to them. A failed
 * result shows a toast instead. The adapter and the empty-state controller are created lazily. The
 * controller is recreated with each new view because it wraps that view's layout.
 */
package g1.search.pages;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.G1SongCollectionsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.search.viewmodels.G1SearchSongCollectionsViewModel;
import com.garlavio.g1.search.viewmodels.G1SearchViewModel;

import chord.practice.SongCollectionAdapter;
import app.config.MessageView;
import app.binding.ActionItemBinding;
import app.binding.FragmentListBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.lifecycle.Observer;

public final class G1SearchFragment extends InjectableFragment {
    /**
     * Set in onCreateView and replaced each time the view is recreated.
     */
    public FragmentListBinding binding;
    public final Lazy searchViewModel$delegate;
    public final Lazy songCollectionsViewModel$delegate;
    public final Lazy songAdapter$delegate;
    /**
     * Reassigned in onCreateView, so it is not final.
     */
    public Lazy emptyStateController$delegate;
    private Function0 emptyStateFactory;

    public G1SearchFragment() {
        // Both view models come from the activity's store, factory and extras. They therefore
        // outlive this fragment's view and are shared with anything else in the activity that asks
        // for the same class.
        this.searchViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(G1SearchViewModel.class), new SearchStoreOwner(this),
                new SearchExtrasProvider(null, this), new SearchFactoryProvider(this));
        this.songCollectionsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(G1SearchSongCollectionsViewModel.class), new SongsStoreOwner(this),
                new SongsExtrasProvider(null, this), new SongsFactoryProvider(this));

        // Lazy, so requireContext runs on first use, once the fragment is attached, rather than
        // during construction. Taps on a row go to SongCollectionClickAction.
        final class SongAdapterFactory extends Lambda implements Function0 {
            public SongAdapterFactory() {
                super(0);
            }

            @Override
            public final SongCollectionAdapter invoke() {
                Context context = G1SearchFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ArrayList list = new ArrayList<>();
                SongCollectionClickAction onClick = new SongCollectionClickAction(G1SearchFragment.this);
                return new SongCollectionAdapter(context, list, onClick, 0, 8, null);
            }
        }
        this.songAdapter$delegate = LazyKt.lazy(new SongAdapterFactory());

        final class EmptyStateFactory extends Lambda implements Function0 {
            public EmptyStateFactory() {
                super(0);
            }

            @Override
            public final MessageView invoke() {
                // Reads binding only when the lazy is first resolved, which happens in the
                // collections observer after onCreateView has set it.
                FragmentListBinding listBinding = G1SearchFragment.bindingOf(G1SearchFragment.this);
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    listBinding = null;
                }
                ActionItemBinding emptyLayout = listBinding.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                MessageView messageView = new MessageView(emptyLayout);
                messageView.setContentRes(R.string.no_result_tips);
                return messageView;
            }
        }
        this.emptyStateFactory = new EmptyStateFactory();
        this.emptyStateController$delegate = LazyKt.lazy(this.emptyStateFactory);
    }

    /**
     * Static accessors through which the anonymous observers and callbacks reach this fragment's
     * private state.
     */
    public static final G1SearchViewModel searchViewModelOf(G1SearchFragment fragment) {
        return fragment.getSearchViewModel();
    }

    public static final SongCollectionAdapter songAdapterOf(G1SearchFragment fragment) {
        return fragment.getSongAdapter();
    }

    public static final FragmentListBinding bindingOf(G1SearchFragment fragment) {
        return fragment.binding;
    }

    public static final G1SearchSongCollectionsViewModel songCollectionsViewModelOf(G1SearchFragment fragment) {
        return fragment.getSongCollectionsViewModel();
    }

    private final SongCollectionAdapter getSongAdapter() {
        return (SongCollectionAdapter) this.songAdapter$delegate.getValue();
    }

    public final G1SearchViewModel getSearchViewModel() {
        return (G1SearchViewModel) this.searchViewModel$delegate.getValue();
    }

    public final G1SearchSongCollectionsViewModel getSongCollectionsViewModel() {
        return (G1SearchSongCollectionsViewModel) this.songCollectionsViewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentListBinding listBinding = FragmentListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(listBinding, "inflate(...)");
        this.binding = listBinding;
        // A recreated view gets its own empty-state controller.
        this.emptyStateController$delegate = LazyKt.lazy(this.emptyStateFactory);
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }

        return listBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // observer is added with each new view.
        this.getSongCollectionsViewModel()
                .getCollections()
                .observe(this.getViewLifecycleOwner(), new Observer() {

                    public void onCollectionsResult(G1SongCollectionsResult value) {
                        Intrinsics.checkNotNullParameter(value, "value");
                        // On success page 1 replaces the rows and shows the empty view when none
                        // came; a later page appends.
                        if (value.isSucceed()) {
                            Page page = value.getPage();
                            G1SongCollectionsResult.Data data = value.getData();
                            List list = data != null ? data.getList() : null;
                            // A missing page or page number counts as page 1. For example, a
                            // result with currentPage 1 replaces the rows, while currentPage 3
                            // appends.
                            if (page == null || page.getCurrentPage() == null || page.getCurrentPage() == 1) {
                                G1SearchFragment.songAdapterOf(G1SearchFragment.this).setItems(list);
                                ((MessageView) G1SearchFragment.this.emptyStateController$delegate.getValue())
                                        .setVisible(G1SearchFragment.songAdapterOf(G1SearchFragment.this).getItemCount() == 0);
                            } else {
                                G1SearchFragment.songAdapterOf(G1SearchFragment.this).appendItems(list);
                            }
                            return;
                        }
                        // Any result not marked as succeeded leaves the list as it is and shows a
                        // toast with the result's user-facing message.
                        ToastUtils.showToast(G1SearchFragment.this, value.msgForUi(), 0, 2, null);
                    }

                    @Override
                    public void onChanged(Object value) {
                        this.onCollectionsResult((G1SongCollectionsResult) value);
                    }
                });
        this.getSearchViewModel()
                .getKeyword()
                .observe(this.getViewLifecycleOwner(), new Observer() {

                    public void onKeywordChanged(String value) {
                        Intrinsics.checkNotNullParameter(value, "value");
                        // An empty keyword triggers no search. The false argument here contrasts
                        // with the true passed by the load-more callback below.
                        if (!TextUtils.isEmpty(value)) {
                            G1SearchFragment.songCollectionsViewModelOf(G1SearchFragment.this)
                                    .searchCollections(value, false);
                        }

                    }

                    @Override
                    public void onChanged(Object value) {
                        this.onKeywordChanged((String) value);
                    }
                });

        FragmentListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }

        listBinding.list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }

        // Every row gets 16dp on its left, right and top. Only the row whose position equals the
        // item count minus one gets a 20dp bottom: with 3 items, position 2 gets it and positions
        // 0 and 1 get 0.
        listBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int spacing = DimensionUtilsKt.dpToPx(16);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int spacing = this.spacing;
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                // Extra space below the last item
                if (position == G1SearchFragment.songAdapterOf(G1SearchFragment.this)
                        .getItemCount() - 1) {
                    outRect.bottom = DimensionUtilsKt.dpToPx(20);
                } else {
                    outRect.bottom = 0;
                }

            }
        });
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }

        listBinding.list.setAdapter(this.getSongAdapter());
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }

        RecyclerView recyclerView = listBinding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // Asks for more results for the keyword currently held by the search view model. The
        // response arrives through the collections observer above, which appends every page after
        // the first.
        ViewUtils.setOnLoadMore(recyclerView, new Function0() {
            @Override
            public Object invoke() {
                G1SearchFragment.songCollectionsViewModelOf(G1SearchFragment.this)
                        .searchCollections(
                                (String) G1SearchFragment.searchViewModelOf(G1SearchFragment.this)
                                        .getKeyword()
                                        .getValue(), true);
                return Unit.INSTANCE;
            }
        });
    }

}
