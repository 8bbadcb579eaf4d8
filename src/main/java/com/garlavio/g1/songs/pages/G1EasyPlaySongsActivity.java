/*
 * Shows the songs of one collection, chosen by the "collection_code" Intent extra; if that extra
 * is missing or empty, onCreate shows an error toast and closes the screen. The title is taken
 * from SongListConfig for that code. initViews attaches a SongListAdapter that launches a song
 * when it is tapped and asks the view model to flip a song's favorite state. The songs LiveData
 * observer replaces the rows for the first page and appends them for later pages, passing along
 * the view model's hasMorePage flag. "g1_creation_like" events from LiveEventBus update one row's
 * liked state through onLikeChanged, and the refresh callback reloads with true.
 */
package com.garlavio.g1.songs.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListActivityBinding;
import app.chord.SongLauncher;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.practice.SpacingItemDecoration;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongCollection;
import com.garlavio.data.G1SongCollectionDetailResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.songs.viewmodels.G1EasyPlaySongsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import config.songs.SongListConfig;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.Lazy;

import song.adapter.SongListAdapter;

import app.adapter.ListUpdater;

@AndroidEntryPoint
public final class G1EasyPlaySongsActivity extends Hilt_G1EasyPlaySongsActivity {

    /**
     * Single shared instance that hands out IntentBuilders for this screen.
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned in onCreate; it is null before that, and every read re-checks it.
     */
    public ListActivityBinding binding;
    /**
     * Read from the Intent in onCreate and then used by the title, the first load, the click
     * analytics and the refresh callback. None of them runs unless onCreate found the code
     * non-empty.
     */
    public String collectionCode;
    public final Lazy viewModelLazy;

    public G1EasyPlaySongsActivity() {
        Function0 factoryProvider = new ViewModelFactoryProvider(this);
        // Passing a null extras producer means the activity's default creation extras are always
        // used.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1EasyPlaySongsViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Forwards each LiveData value to the wrapped function; equality and hash depend only on that
     * function.
     */
    static final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final boolean equals(Object other) {
            if ((other instanceof Observer) && (other instanceof kotlin.jvm.internal.FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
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
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }
    }

    /**
     * Gives ViewModelLazy the activity's default factory on the first request.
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
     * Gives ViewModelLazy the activity's ViewModelStore, which holds the view model's instance.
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
     * Uses the producer's extras when both the producer and its result are non-null, and the
     * owner's defaults otherwise.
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
     * Returns the raw field, which can be null before onCreate, so callers check it themselves.
     */
    public static final ListActivityBinding bindingOf(G1EasyPlaySongsActivity activity) {
        return activity.binding;
    }

    /**
     * Static access for anonymous callbacks that need the lazily resolved view model.
     */
    public static final G1EasyPlaySongsViewModel viewModelOf(G1EasyPlaySongsActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Returns null until onCreate has read the Intent extra.
     */
    public final String getCollectionCode() {
        return collectionCode;
    }

    public final G1EasyPlaySongsViewModel getViewModel() {
        return (G1EasyPlaySongsViewModel) viewModelLazy.getValue();
    }

    /**
     * The content view is set before the code is validated, so the screen can still show the error
     * toast and finish. After validation come the title, the bus subscription, initViews, the
     * observer and then the first load.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListActivityBinding inflate = ListActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // getStringExtra gives null when the extra is absent. TextUtils.isEmpty treats null and ""
        // alike, so both lead to the toast and finish, and the return skips all remaining setup.
        collectionCode = getIntent().getStringExtra("collection_code");
        if (TextUtils.isEmpty(collectionCode)) {
            ToastUtils.showToastRes$default(this, R.string.error, 0, 2, null);
            finish();
            return;
        }
        ListActivityBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TextView textView = binding.title.titleText;
        SongListConfig songListConfig = SongListConfig.INSTANCE;
        Context context = this;
        String titleCode = collectionCode;
        // Cannot fail here, because the empty check above has already returned for a null code.
        Intrinsics.checkNotNull(titleCode);
        textView.setText(songListConfig.getDifficultyLabel(context, titleCode));
        // Subscribes with this activity as the lifecycle owner. Each event is expected to be a
        // Pair whose first value is a Number and whose second is a Boolean, and it is handed to
        // onLikeChanged.
        LiveEventBus.get("g1_creation_like").observe(this, new Observer() {
            @Override
            public final void onChanged(Object pair) {
                G1EasyPlaySongsActivity.onLikeChanged(G1EasyPlaySongsActivity.this, (kotlin.Pair) pair);
            }
        });
        // Called before the observer is registered, so the list already holds its SongListAdapter
        // when a result arrives.
        initViews();
        G1EasyPlaySongsViewModel viewModel = getViewModel();
        LiveData songsLiveData = viewModel.getSongsLiveData();
        Function1 handleSongsResult = new Function1() {
            // A null page or a null current page counts as page 1. Page 1 calls replaceItems and
            // any other number calls appendItems: a currentPage of 2 appends, while a missing page
            // replaces. The hasMorePage flag is read from the view model at the moment the result
            // is delivered.
            public final void handle(G1SongCollectionDetailResult result) {
                if (result.isSucceed()) {
                    Page page = result.getPage();
                    boolean isFirst = ((page == null || page.getCurrentPage() == null ? 1 : page.getCurrentPage()) == 1);
                    if (isFirst) {
                        ListActivityBinding binding = bindingOf(G1EasyPlaySongsActivity.this);
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        RecyclerView.Adapter adapter = binding.list.getAdapter();
                        ListUpdater listUpdater = null;
                        // If the list's adapter is not a SongListAdapter, listUpdater stays null
                        // and the successful result is dropped without any message.
                        if (adapter instanceof SongListAdapter) {
                            listUpdater = (SongListAdapter) adapter;
                        }
                        if (listUpdater != null) {
                            G1SongCollection data = result.getData();
                            List list = data != null ? data.getList() : null;
                            boolean hasMorePage = viewModelOf(G1EasyPlaySongsActivity.this).getHasMorePage();
                            listUpdater.replaceItems(list, hasMorePage);
                        }
                    } else {
                        ListActivityBinding binding2 = bindingOf(G1EasyPlaySongsActivity.this);
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding2 = null;
                        }
                        RecyclerView.Adapter adapter2 = binding2.list.getAdapter();
                        ListUpdater listUpdater2 = null;
                        if (adapter2 instanceof SongListAdapter) {
                            listUpdater2 = (SongListAdapter) adapter2;
                        }
                        if (listUpdater2 != null) {
                            G1SongCollection data2 = result.getData();
                            List list2 = data2 != null ? data2.getList() : null;
                            boolean hasMorePage2 = viewModelOf(G1EasyPlaySongsActivity.this).getHasMorePage();
                            listUpdater2.appendItems(list2, hasMorePage2);
                        }
                    }
                } else {
                    // The adapter is left unchanged, and the result's UI message is shown as a
                    // toast.
                    ToastUtils.showToast$default(G1EasyPlaySongsActivity.this, result.msgForUi(), 0, 2, null);
                }
            }

            @Override
            public Object invoke(Object result) {
                handle((G1SongCollectionDetailResult) result);
                return Unit.INSTANCE;
            }
        };
        // LiveData delivers results only while this activity is started and drops the observer on
        // destroy.
        songsLiveData.observe(this, new FunctionObserver(handleSongsResult));
        String loadCode = collectionCode;
        Intrinsics.checkNotNull(loadCode);
        // The first load passes false and the refresh callback passes true; both use the same
        // collection code.
        viewModel.loadEasyPlaySongs(loadCode, false);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Rejects a null context before creating the builder.
         */
        public final IntentBuilder builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);

        }

        /**
         * If withCollectionCode is never called, collection_code is stored as null, and the
         * started activity shows its error toast and finishes.
         */
        public static final class IntentBuilder {
            public final Context context;
            public String collectionCode;
            public String entranceName;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Intent createIntent() {
                Intent intent = new Intent(this.context, G1EasyPlaySongsActivity.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("collection_code", this.collectionCode);
                return intent;
            }

            /**
             * Returns this builder so calls can be chained before start.
             */
            public final IntentBuilder withCollectionCode(String collectionCode) {
                this.collectionCode = collectionCode;
                return this;
            }

            /**
             * Starts the activity from the stored context, using the Intent built by createIntent.
             */
            public final void start() {
                this.context.startActivity(createIntent());
            }
        }
    }

    /**
     * Sets the layout manager, the spacing decoration, an adapter that starts empty, and the
     * refresh callback. It must run before results arrive, because the observer finds its adapter
     * through the list.
     */
    private void initViews() {
        ListActivityBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        ListActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.list.addItemDecoration(new SpacingItemDecoration());
        // The first callback handles a tap on a song and the second handles the favorite toggle
        // for that song.
        binding2.list.setAdapter(new SongListAdapter(this, new ArrayList(), new Function1() {
            // Picks the analytics name from the code: "ENTRY" gives song_freeplay, "ADVANCED"
            // gives song_bandmode, and any other code gives "". The same string is passed as both
            // of launchSong's name arguments.
            public final void handle(G1Song song) {
                Intrinsics.checkNotNullParameter(song, "it");
                Context context = G1EasyPlaySongsActivity.this;
                String code = collectionCode;
                String analyticName = "";
                if (Intrinsics.areEqual(code, "ENTRY")) {
                    analyticName = "song_freeplay";
                } else if (Intrinsics.areEqual(code, "ADVANCED")) {
                    analyticName = "song_bandmode";
                }
                SongLauncher.INSTANCE.launchSong(context, song, analyticName, analyticName);
            }

            @Override
            public Object invoke(Object song) {
                handle((G1Song) song);
                return Unit.INSTANCE;
            }
        }, new Function1() {
            // Requests the opposite of the song's current beFavor. Only a failed result produces
            // feedback here, a toast with its UI message; a success changes nothing in this
            // handler.
            public final void handle(G1Song song) {
                Intrinsics.checkNotNullParameter(song, "it");
                G1EasyPlaySongsViewModel viewModel = viewModelOf(G1EasyPlaySongsActivity.this);
                boolean beFavor = song.getBeFavor();
                Function1 onResult = new Function1() {
                    public final void handle(BaseResult result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        if (!result.isSucceed()) {
                            ToastUtils.showToast$default(G1EasyPlaySongsActivity.this, result.msgForUi(), 0, 2, null);
                        }
                    }

                    @Override
                    public Object invoke(Object result) {
                        handle((BaseResult) result);
                        return Unit.INSTANCE;
                    }
                };
                viewModel.updateFavorite(song, !beFavor, onResult);
            }

            @Override
            public Object invoke(Object song) {
                handle((G1Song) song);
                return Unit.INSTANCE;
            }
        }, false, 16, null));
        ListActivityBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        RecyclerView recyclerView = binding3.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // Reloads with the current collection code and true, sending the result to the same songs
        // observer.
        ViewUtils.setOnRefresh(recyclerView, new Function0() {
            public final void refresh() {
                G1EasyPlaySongsViewModel viewModel = viewModelOf(G1EasyPlaySongsActivity.this);
                String code = collectionCode;
                // The code is known to be non-null here, because onCreate returns before initViews
                // when it is empty.
                Intrinsics.checkNotNull(code);
                viewModel.loadEasyPlaySongs(code, true);
            }

            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Runs for each like event. It turns the Pair's first value into an int, passes that and the
     * Boolean to setLiked on the list's SongListAdapter, and ignores the event when the list holds
     * some other adapter.
     */
    public static final void onLikeChanged(G1EasyPlaySongsActivity this$0, kotlin.Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ListActivityBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        RecyclerView.Adapter listAdapter = binding.list.getAdapter();
        SongListAdapter adapter = null;
        if (listAdapter instanceof SongListAdapter) {
            adapter = (SongListAdapter) listAdapter;
        }
        if (adapter != null) {
            adapter.setLiked(((Number) pair.getFirst()).intValue(), (Boolean) pair.getSecond());
        }
    }
}
