/*
 * Shows a paged list of song collections. The view model and adapter are built lazily on first
 * use, and onCreate inflates the list layout, wires the list, observes the view model's
 * collections LiveData and then asks for the first load. Each successful result either replaces
 * the adapter's items or appends to them, depending on its page number, and a failed result shows
 * a toast. Tapping a collection logs an analytics event and then opens G1CollectionSongsActivity
 * for that collection's id. The Companion's IntentBuilder creates the Intent that starts this
 * screen.
 */
package com.garlavio.g1.songs.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListActivityBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import chord.practice.SongCollectionAdapter;

import analytics.AnalyticsTracker;

import com.garlavio.data.G1SongCollection;
import com.garlavio.data.G1SongCollectionsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.viewmodels.G1CollectionsViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.Lazy;

@AndroidEntryPoint
public final class G1CollectionsActivity extends Hilt_G1CollectionsActivity {

    /**
     * Single shared instance; callers go through it, or through the static builder below, to get
     * an IntentBuilder for this screen.
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned in onCreate and null before that; every later read re-checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public ListActivityBinding binding;
    /**
     * Resolves G1CollectionsViewModel from this activity's ViewModelStore on the first getValue
     * and returns the same instance after that.
     */
    public final Lazy viewModelLazy;
    /**
     * The adapter is built on the first getAdapter call and reused afterwards; the item decoration
     * and the result observer both reach it through adapterOf.
     */
    public final Lazy adapterLazy;

    public G1CollectionsActivity() {
        Function0 factoryProvider = new ViewModelFactoryProvider(this);
        // The extras provider gets a null producer, so it always falls back to the activity's
        // default creation extras.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1CollectionsViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
        this.adapterLazy = kotlin.LazyKt.lazy(new Function0() {
            @Override
            public SongCollectionAdapter invoke() {
                final G1CollectionsActivity activity = G1CollectionsActivity.this;
                // The adapter starts with an empty list; rows only appear once the observer in
                // onCreate delivers a result.
                return new SongCollectionAdapter(activity, new ArrayList(), new Function1() {
                    // Logs SongListClick with the collection's id, title and song count before it
                    // starts the songs screen for that same id, so the event is recorded even if
                    // the launch fails.
                    public final void handle(G1SongCollection collection) {
                        Intrinsics.checkNotNullParameter(collection, "it");
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        Bundle bundle = new Bundle();
                        bundle.putInt("song_list_id", collection.getCollectionId());
                        bundle.putString("song_list_name", collection.getTitle());
                        bundle.putInt("song_count", collection.getListTotal());
                        Unit unit = Unit.INSTANCE;
                        AnalyticsTracker.logEvent$default(analyticsTracker, "SongListClick", bundle, false, 4, null);
                        G1CollectionSongsActivity.Companion.createBuilder(activity).collectionId(collection.getCollectionId()).start();
                    }

                    @Override
                    public Object invoke(Object obj) {
                        // The adapter calls back through the generic invoke, so the item is cast
                        // to G1SongCollection here.
                        handle((G1SongCollection) obj);
                        return Unit.INSTANCE;
                    }
                }, 0, 8, null);
            }
        });
    }

    /**
     * Forwards each LiveData value to the wrapped Kotlin function; equals and hashCode use only
     * that function, so two wrappers around one function compare equal.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final boolean equals(Object obj) {
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }
    }

    /**
     * Supplies the activity's default ViewModelProvider.Factory to ViewModelLazy when the view
     * model is first requested.
     */
    static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        private final androidx.activity.ComponentActivity owner;

        ViewModelFactoryProvider(androidx.activity.ComponentActivity owner) {
            super(0);
            this.owner = owner;
        }

        public final ViewModelProvider.Factory invoke() {
            return owner.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model lives as long as that store does.
     */
    static final class ViewModelStoreProvider extends Lambda implements Function0 {
        private final androidx.activity.ComponentActivity owner;

        ViewModelStoreProvider(androidx.activity.ComponentActivity owner) {
            super(0);
            this.owner = owner;
        }

        public final ViewModelStore invoke() {
            return owner.getViewModelStore();
        }
    }

    /**
     * Returns the producer's extras only when the producer and its result are both non-null; in
     * every other case it uses the owner's default extras.
     */
    static final class CreationExtrasProvider extends Lambda implements Function0 {
        private final Function0 extrasProducer;
        private final androidx.activity.ComponentActivity owner;

        CreationExtrasProvider(Function0 extrasProducer, androidx.activity.ComponentActivity owner) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.owner = owner;
        }

        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            if (producer == null) {
                return this.owner.getDefaultViewModelCreationExtras();
            }
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras == null) {
                return this.owner.getDefaultViewModelCreationExtras();
            }
            return extras;
        }
    }

    /**
     * Static access used by the anonymous decoration and observer classes to reach the lazily
     * built adapter.
     */
    public static final SongCollectionAdapter adapterOf(G1CollectionsActivity activity) {
        return activity.getAdapter();
    }

    public static final G1CollectionsViewModel viewModelOf(G1CollectionsActivity activity) {
        return activity.getViewModel();
    }

    /**
     * The first call builds the adapter; later calls return that same instance.
     */
    public final SongCollectionAdapter getAdapter() {
        return (SongCollectionAdapter) adapterLazy.getValue();
    }

    public final G1CollectionsViewModel getViewModel() {
        return (G1CollectionsViewModel) viewModelLazy.getValue();
    }

    /**
     * Setup order: set the content view, set the title, set the layout manager, add the decoration
     * and set the adapter, then observe the results before the first load request, so that load's
     * result has a registered observer.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListActivityBinding inflate = ListActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;

        // The binding was assigned a non-null value just above, so this branch does not run; the
        // same guard comes before each later access.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ListActivityBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.title.titleText.setText(getString(R.string.popular_collections));
        ListActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.list.setLayoutManager(new LinearLayoutManager(this));
        ListActivityBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // Every item gets 16dp on the left, right and top. Only the item at the adapter's last
        // position gets 20dp below it, and the rest get 0; with 5 items, position 4 gets the 20dp.
        binding3.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The 16dp is converted to pixels once, when the decoration is created, and reused for
            // every item.
            private final int spacing = DimensionUtilsKt.dpToPx(16);

            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                // The position is compared with the adapter's current count, so after items are
                // appended the previously last row loses its extra bottom space the next time
                // offsets are measured.
                int position = parent.getChildAdapterPosition(view);
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                // The last item gets extra space below it.
                if (position == adapterOf(G1CollectionsActivity.this).getItemCount() - 1) {
                    outRect.bottom = DimensionUtilsKt.dpToPx(20);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        ListActivityBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.list.setAdapter(getAdapter());
        G1CollectionsViewModel viewModel = getViewModel();
        LiveData collectionsLiveData = viewModel.getCollectionsLiveData();
        Function1 handleCollectionsResult = new Function1() {
            // The page number falls back to 0 when the page or its current page is null. A value
            // above 1 appends and anything else replaces: currentPage 3 calls appendItems, while
            // 1, 0 or a missing page calls setItems. When the data is missing, list stays null and
            // that null is passed to the adapter.
            public final void handle(G1SongCollectionsResult result) {
                if (result.isSucceed()) {
                    Page page = result.getPage();
                    int currentPage = 0;
                    if (page != null && (page.getCurrentPage() != null)) {
                        currentPage = (int) page.getCurrentPage();
                    }
                    List list = null;
                    if (currentPage > 1) {
                        SongCollectionAdapter adapter = adapterOf(G1CollectionsActivity.this);
                        G1SongCollectionsResult.Data data2 = result.getData();
                        if (data2 != null) {
                            list = data2.getList();
                        }
                        adapter.appendItems(list);
                    } else {
                        SongCollectionAdapter adapter2 = adapterOf(G1CollectionsActivity.this);
                        G1SongCollectionsResult.Data data3 = result.getData();
                        if (data3 != null) {
                            list = data3.getList();
                        }
                        adapter2.setItems(list);
                    }
                } else {
                    // The adapter is left unchanged, and the result's UI message is shown as a
                    // short toast.
                    ToastUtils.showToast$default(G1CollectionsActivity.this, result.msgForUi(), 0, 2, null);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((G1SongCollectionsResult) obj);
                return Unit.INSTANCE;
            }
        };
        // The observer is tied to this activity's lifecycle, so LiveData delivers values only
        // while the activity is started and removes the observer when it is destroyed.
        collectionsLiveData.observe(this, new FunctionObserver(handleCollectionsResult));
        // The first load passes false; the refresh callback below passes true.
        viewModel.loadCollections(false);
        ListActivityBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        RecyclerView recyclerView = binding5.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // Registers a callback through ViewUtils that reloads the collections with true; the view
        // model's result reaches the same observer.
        ViewUtils.setOnRefresh(recyclerView, new Function0() {
            public final void refresh() {
                viewModelOf(G1CollectionsActivity.this).loadCollections(true);
            }

            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static form of Companion.builder for callers that name the activity itself.
     */
    public static final Companion.IntentBuilder builder(Context c) {
        return Companion.builder(c);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Rejects a null context before creating the builder.
         */
        public final IntentBuilder builder(Context c) {
            Intrinsics.checkNotNullParameter(c, "context");
            return new IntentBuilder(c);
        }

        /**
         * entranceName is a public field with no setter. If it is left unset, a null value is
         * still stored under "entrance_name".
         */
        public static final class IntentBuilder {
            public final Context context;
            public String entranceName;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Intent createIntent() {
                Intent intent = new Intent(this.context, G1CollectionsActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                return intent;
            }

            /**
             * Starts the activity from the context given to the builder, using the Intent built by
             * createIntent.
             */
            public final void start() {
                Context context = this.context;
                context.startActivity(createIntent());
            }
        }
    }
}
