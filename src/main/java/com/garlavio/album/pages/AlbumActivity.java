/*
 * Lets the user pick photos and videos from a four-column grid and returns the choice to the
 * calling activity. onCreate copies four counts from the intent into AlbumViewModel. It builds a
 * MediaAdapter whose item callback handles the camera tile, the confirm item and selection
 * changes. It also observes the view model's media list, puts a camera tile in front of it and
 * hands the result to the adapter. Results go back either as a camera flag or as a media_items
 * list of the selected items. A loading dialog is shown before loadAllMedia() and hidden when the
 * list arrives.
 */
package com.garlavio.album.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlavio.album.data.MediaItem;
import com.garlavio.album.viewmodels.AlbumViewModel;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

import app.binding.AlbumActivityBinding;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.Unit;

import xa.MediaAdapter;

import ya.AlbumItem;

import app.decoration.GridSpacingDecoration;

public final class AlbumActivity extends Hilt_AlbumActivity {
    public AlbumActivityBinding binding;

    public MediaAdapter adapter;

    /**
     * Resolved on the first getViewModel() call from this activity's ViewModelStore, so one
     * AlbumViewModel outlives configuration changes. Its factory comes from
     * getDefaultViewModelProviderFactory, which Hilt_AlbumActivity overrides.
     */
    public final Lazy viewModel;

    public AlbumActivity() {
        // This is a final local set to null, so the extras producer below always falls through to
        // getDefaultViewModelCreationExtras().
        final Function0<CreationExtras> ownerProducer = null;
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AlbumViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        return getViewModelStore();
                    }
                },
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        return getDefaultViewModelProviderFactory();
                    }
                },
                new Function0<CreationExtras>() {
                    @Override
                    public CreationExtras invoke() {
                        CreationExtras result = null;
                        if (ownerProducer != null) {
                            result = (CreationExtras) ownerProducer.invoke();
                            if (result != null) return result;
                        }

                        return getDefaultViewModelCreationExtras();
                    }
                }
        );
    }

    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();

        binding = AlbumActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Each count takes the same default whether the intent is missing or lacks the key: 9, 1,
        // 0 and 0 in order.
        getViewModel().setPageIndex(getIntent() != null ? getIntent().getIntExtra("images_limited_count", 9) : 9);
        getViewModel().setPageSize2(getIntent() != null ? getIntent().getIntExtra("videos_limited_count", 1) : 1);
        getViewModel().setSpanCount(getIntent() != null ? getIntent().getIntExtra("images_selected_count", 0) : 0);
        getViewModel().setColumnLimit(getIntent() != null ? getIntent().getIntExtra("video_selected_count", 0) : 0);

        // the trailing 1, null leave the first argument at its default
        adapter = new MediaAdapter(
                null,
                getViewModel(),
                new Function1(){
                    @Override
                    public Object invoke(Object o) {
                        handleAction((AlbumItem) o);
                        return Unit.INSTANCE;
                    }

                    void handleAction(AlbumItem it) {
                        // The camera and confirm items both end the activity with RESULT_OK. Any
                        // other item counts as a selection change that only refreshes the title
                        // button.
                        if (it.isCamera()) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra("camera", true));
                            finish();
                        } else if (it.isConfirm()) {
                            if (adapter != null) {
                                // The selection is copied into a new ArrayList because
                                // putParcelableArrayListExtra takes an ArrayList. Nothing is
                                // returned while adapter is still null.
                                setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", new ArrayList<>(adapter.getSelectedItems())));
                                finish();
                            }
                        } else {
                            // The Next button shows only while at least one item is selected, and
                            // its label carries the count. For example, three selected items give
                            // number_next formatted with 3.
                            binding.titleBar.menu.setVisibility((adapter != null ? adapter.getSelectedCount() : 0) > 0 ? View.VISIBLE : View.GONE);
                            List selected = adapter != null ? adapter.getSelectedItems() : null;
                            int selectedSize = selected != null ? selected.size() : 0;
                            binding.titleBar.menu.setText(String.format(getString(R.string.number_next), selectedSize));
                        }
                    }
                },
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        // The adapter passes a number, and that number is placed into the limit
                        // toast text.
                        showLimitTips(((Number) o).intValue());
                        return Unit.INSTANCE;
                    }

                    void showLimitTips(int number) {
                        ToastUtils.show$default(AlbumActivity.this, String.format(getString(R.string.post_images_limited_tips), number), 0, 2, null);
                    }
                },
                1,
                null
        );
        // Starts with the zero label and the button hidden, which matches an empty selection
        // before any callback runs.
        binding.titleBar.menu.setText(String.format(getString(R.string.number_next), 0));
        binding.titleBar.menu.setVisibility(View.GONE);
        // Both the layout manager and GridSpacingDecoration get 4, the grid's column count.
        binding.list.setLayoutManager(new GridLayoutManager(this, 4));
        binding.list.addItemDecoration(new GridSpacingDecoration(4));
        binding.list.setAdapter(adapter);

        binding.titleBar.titleBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Gives the same result as the confirm item: RESULT_OK with the selected items under
        // media_items.
        binding.titleBar.menu.setOnClickListener(view -> {
            if (adapter != null) {
                setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", new ArrayList<>(adapter.getSelectedItems())));
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // ObserverAdapter turns the function into a LiveData Observer tied to this activity's
        // lifecycle, so updates stop once the activity is destroyed.
        getViewModel().getMediaItems().observe(this, new ObserverAdapter(new Function1() {
            @Override
            public Object invoke(Object o) {
                onMediaLoaded((List<MediaItem>) o);
                return Unit.INSTANCE;
            }

            void onMediaLoaded(List<MediaItem> list) {
                // Each media update hides the loading dialog that was shown before loadAllMedia().
                LoadingDialogs.hideLoading(AlbumActivity.this);

                List<AlbumItem> temp = new ArrayList<>();
                // The first grid cell is always a camera tile with no media, so a list of 5 items
                // gives 6 cells.
                temp.add(new AlbumItem(null, true));
                for (var it : list) {
                    temp.add(new AlbumItem(it, false));
                }

                if (adapter != null) {
                    adapter.setItems(temp);
                }
            }
        }));

        LoadingDialogs.showLoading(this, R.id.loading, 0, 2, null);
        getViewModel().loadAllMedia();
    }

    /**
     * Adapts a Function1 to Observer. Equality and hash code follow the wrapped function, so two
     * adapters around the same function count as the same observer.
     */
    static final class ObserverAdapter implements Observer, FunctionAdapter {
        private final Function1 function;

        ObserverAdapter(Function1 function) {
            this.function = function;
        }

        public final void onChanged(Object o) {
            function.invoke(o);
        }

        public final boolean equals(Object other) {
            // An object can be equal only if it is both an Observer and a FunctionAdapter;
            // anything else, including null, returns false.
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        }

        public final Function getFunctionDelegate() {
            return function;
        }

        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

}
