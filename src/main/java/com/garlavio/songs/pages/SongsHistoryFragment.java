/*
 * Shows the history of songs from the view model, page by page, in a vertical RecyclerView. Once
 * the view exists it sets up the empty-state view and the list, and registers a load-more callback
 * that requests further pages silently. It then observes the history LiveData with the view
 * lifecycle and starts the first load with the loading view showing. A page-1 result replaces the
 * list and toggles the empty view; later pages are appended, and a failed first page shows an
 * error view with a retry action. Tapping a song opens it, or toasts if it is locked, and then
 * logs a click event.
 */
package com.garlavio.songs.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.SongListAdapter;
import analytics.AnalyticsTracker;
import app.injection.HiltSongsFragment;
import app.config.SmartDeviceState;
import app.binding.ActionItemBinding;
import app.binding.SongsHistoryBinding;
import dialog.DialogUtil;
import app.ext.ContextUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import loading.LoadingDialogs;

import com.garlavio.data.Song;
import com.garlavio.data.SongsHistoryResult;
import com.garlavio.doriff.R;
import com.garlavio.songs.viewmodels.SongsHistoryViewModel;
import com.garlavio.ui.views.YYButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SongsHistoryFragment extends HiltSongsFragment {
   public SongsHistoryBinding binding;
   public SongListAdapter adapter;
   /**
    * Resolved on the first getViewModel call, through the store, extras and factory providers
    * passed to createViewModelLazy.
    */
   public final Lazy viewModel$delegate;

   public SongsHistoryFragment() {
      Function0 fragmentProducer = new FragmentProvider(this);
      // The fragment itself becomes the store owner. NONE mode does no locking, so the lazy relies
      // on being read from one thread.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProducer));
      // The store, creation-extras and factory providers all share the one owner lazy. Null is
      // passed where an explicit extras producer could go.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
         this, Reflection.getOrCreateKotlinClass(SongsHistoryViewModel.class), new app.base.hilt.ViewModelStoreProvider(ownerLazy), new app.base.hilt.CreationExtrasProvider(null, ownerLazy), new app.base.hilt.ViewModelFactoryProvider(this, ownerLazy)
      );
   }

   public final SongsHistoryViewModel getViewModel() {
      return (SongsHistoryViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Silent loads, used for paging, skip the loading view. The result comes back through the
    * observed history LiveData, and the handler hides the loading view there.
    */
   private final void loadData(boolean silent) {
      DialogUtil.hideErrorView(this);
      if (!silent) {
         LoadingDialogs.showLoadingView(this, R.id.loading_layout, 0, 2, null);
      }

      this.getViewModel().loadHistory(silent);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Passing false keeps the layout detached, because the fragment framework adds the returned
      // root to the container itself.
      SongsHistoryBinding inflated = SongsHistoryBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      SongsHistoryBinding current = this.binding;
      SongsHistoryBinding rootBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         rootBinding = null;
      }

      return rootBinding.getRoot();
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      SongsHistoryBinding historyBinding = this.binding;
      if (historyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         historyBinding = null;
      }

      // The empty state reuses a generic action item. Its button and title are hidden, so only the
      // history tips text shows.
      ActionItemBinding emptyViewBinding = historyBinding.emptyView;
      YYButton action = emptyViewBinding.action;
      Intrinsics.checkNotNullExpressionValue(action, "action");
      ViewUtils.gone(action);
      TextView title = emptyViewBinding.title;
      Intrinsics.checkNotNullExpressionValue(title, "title");
      ViewUtils.gone(title);
      emptyViewBinding.content.setText(this.getString(com.garlavio.doriff.R.string.songs_history_empty_tips));
      SongsHistoryBinding bindingLocal = this.binding;
      if (bindingLocal == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         bindingLocal = null;
      }

      // Orientation 1 is vertical, and false keeps the items in normal, non-reversed order.
      bindingLocal.historyList.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
      SongsHistoryBinding listBinding = this.binding;
      if (listBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         listBinding = null;
      }

      RecyclerView historyListLocal = listBinding.historyList;
      Context context = this.getContext();
      // With no context the setup stops here, so there is no adapter, load-more listener, observer
      // or first load for this view.
      if (context == null) {
         return;
      } else {
         // Starts empty, and the observed results fill it through the adapter.
         ArrayList list = new ArrayList();

         final class SongClickListener extends Lambda implements Function1 {
            public SongClickListener() {
               super(1);
            }

            public final void onSongClick(Song song) {
               Intrinsics.checkNotNullParameter(song, "song");
               // Locked songs only get a toast, while unlocked ones open SongActivity with the
               // song id. If the fragment has lost its context, the method returns before anything
               // is logged.
               if (song.isLocked()) {
                  ToastUtils.showToast(SongsHistoryFragment.this, R.string.course_need_unlock_tips, 0, 2, null);
               } else {
                  SongActivity.Companion companion = SongActivity.Companion;
                  Context songContext = SongsHistoryFragment.this.getContext();
                  if (songContext == null) {
                     return;
                  }

                  companion.start(songContext, song.getSongId());
               }

               // Reached for both locked and opened songs, so the click is logged either way and
               // tagged with this screen as the entrance.
               AnalyticsTracker tracker = AnalyticsTracker.instance;
               Bundle params = new Bundle();
               ContextUtilsKt.putStringSafe(params, "entrance_name", "song_history");
               params.putLong("song_id", song.getSongId());
               ContextUtilsKt.putStringSafe(params, "song_name", song.getName());
               ContextUtilsKt.putStringSafe(params, "song_author", song.getUploaderNickName());
               ContextUtilsKt.putStringSafe(params, "release_date", tracker.formatDate(song.getUploadTime()));
               ContextUtilsKt.putStringSafe(params, "song_genre", song.getGenresName());
               ContextUtilsKt.putStringSafe(params, "product_type", SmartDeviceState.INSTANCE.getDeviceType());
               AnalyticsTracker.logEvent(tracker, "SongClick", params, false, 4, null);
            }

            @Override
            public Object invoke(Object song) {
               this.onSongClick((Song) song);
               return Unit.INSTANCE;
            }
         }

         SongClickListener onSongClick = new SongClickListener();
         SongListAdapter mAdapter = new SongListAdapter(context, list, onSongClick);
         this.adapter = mAdapter;
         historyListLocal.setAdapter(mAdapter);
         SongsHistoryBinding moreBinding = this.binding;
         RecyclerView loadMoreList;
         if (moreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loadMoreList = null;
         } else {
            loadMoreList = moreBinding.historyList;
         }

         Intrinsics.checkNotNullExpressionValue(loadMoreList, "historyList");

         // Loads the next page quietly, without the loading view.
         final class LoadMoreListener extends Lambda implements Function0 {
            public LoadMoreListener() {
               super(0);
            }

            public final void onLoadMore() {
               SongsHistoryFragment.access$loadData(SongsHistoryFragment.this, true);
            }

            @Override
            public Object invoke() {
               this.onLoadMore();
               return Unit.INSTANCE;
            }
         }

         ViewUtils.setOnLoadMoreListener(loadMoreList, new LoadMoreListener());
         // Observing with the view lifecycle owner ties the observer to this view, so a recreated
         // view registers a new one and the old one is dropped.
         LiveData historyData = this.getViewModel().getHistoryLiveData();
         LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

         final class HistoryResultHandler extends Lambda implements Function1 {
            public HistoryResultHandler() {
               super(1);
            }

            /**
             * The loading view is hidden on every result, successful or not, before the code
             * branches on success and on the view model's current page.
             */
            public final void onHistoryResult(SongsHistoryResult result) {
               LoadingDialogs.hideLoadingView(SongsHistoryFragment.this);
               if (result.isSucceed()) {
                  // Page 1 is a fresh load, so the empty view is shown for a null or empty list
                  // and hidden otherwise. The adapter's songs are then replaced, with null when
                  // the data is missing. For example, a successful page 1 with 0 songs shows the
                  // empty view and clears the list.
                  if (SongsHistoryFragment.access$getViewModel(SongsHistoryFragment.this).getCurrentPage() == 1) {
                     SongsHistoryResult.Data data = result.getData();
                     List noList = null;
                     Collection songs = (Collection)(data != null ? data.getList() : null);
                     if (songs != null && !songs.isEmpty()) {
                        SongsHistoryBinding historyBinding = SongsHistoryFragment.this.binding;
                        if (historyBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           historyBinding = null;
                        }

                        View emptyRoot = historyBinding.emptyView.getRoot();
                        Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
                        ViewUtils.gone(emptyRoot);
                     } else {
                        SongsHistoryBinding historyBinding = SongsHistoryFragment.this.binding;
                        if (historyBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           historyBinding = null;
                        }

                        View emptyRoot = historyBinding.emptyView.getRoot();
                        Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
                        ViewUtils.visible(emptyRoot);
                     }

                     SongListAdapter songAdapter = SongsHistoryFragment.this.adapter;
                     if (songAdapter != null) {
                        SongsHistoryResult.Data pageData = result.getData();
                        songAdapter.setSongs(pageData != null ? pageData.getList() : noList);
                     }
                  } else {
                     // Later pages are appended. For example, page 3 with 20 songs adds them after
                     // those already shown, while null data or a null list leaves the adapter as
                     // it is.
                     SongListAdapter songAdapter = SongsHistoryFragment.this.adapter;
                     if (songAdapter != null) {
                        SongsHistoryResult.Data data = result.getData();
                        if (data != null) {
                           List<Song> songs = data.getList();
                           if (songs != null) {
                              songAdapter.appendSongs(songs);
                           }
                        }
                     }
                  }
               } else if (SongsHistoryFragment.access$getViewModel(SongsHistoryFragment.this).getCurrentPage() == 1) {
                  SongsHistoryFragment fragment = SongsHistoryFragment.this;
                  DialogUtil.showErrorView(fragment, R.id.net_work_error, 0, new RetryLoadAction(fragment), 2, null);
               }

            }

            @Override
            public Object invoke(Object result) {
               this.onHistoryResult((SongsHistoryResult) result);
               return Unit.INSTANCE;
            }
         }

         HistoryResultHandler onHistoryResult = new HistoryResultHandler();
         // Wrapping the handler lets observer equality follow the handler function.
         historyData.observe(viewLifecycleOwner, new ObserverWrapper(onHistoryResult));
         // The first load is not silent, so the loading view covers the list until the handler
         // hides it.
         this.loadData(false);
      }
   }

   /**
    * Static accessors for the fragment's state. The local listener classes above call the view
    * model and loadData accessors.
    */
   public static final SongListAdapter access$getAdapter$p(SongsHistoryFragment fragment) {
      return fragment.adapter;
   }

   public static final SongsHistoryBinding access$getBinding$p(SongsHistoryFragment fragment) {
      return fragment.binding;
   }

   public static final SongsHistoryViewModel access$getViewModel(SongsHistoryFragment fragment) {
      return fragment.getViewModel();
   }

   public static final void access$loadData(SongsHistoryFragment fragment, boolean silent) {
      fragment.loadData(silent);
   }
}
