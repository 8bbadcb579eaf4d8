/*
 * Runs the search screen. onCreate inflates SearchBinding, wires the back, search, clear, focus,
 * text-change and keyboard-action listeners, and then observes the keyword LiveData of a lazily
 * created G1SearchViewModel. Typed searches and the startup search all go through performSearch,
 * which hands the box's text to the view model's addToHistory. Separately, each keyword the view
 * model holds is written back into the box and chooses which fragment fills the container. The
 * binding field is shared by every method and can be used only after onCreate assigns it.
 */
package com.garlavio.g1.search.pages;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.doriff.R;
import com.garlavio.g1.search.viewmodels.G1SearchViewModel;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SearchBinding;

import kotlin.jvm.functions.Function1;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

import g1.search.pages.SearchHistoryFragment;
import g1.search.pages.SearchTabsFragment;

import styling.ViewStyler;

/**
 * The Hilt base class injects dependencies when the context becomes available, which happens
 * inside super.onCreate.
 */
public final class G1SearchActivity extends Hilt_G1SearchActivity {

    /**
     * Assigned once in onCreate; each read below throws UninitializedPropertyAccessException if it
     * comes earlier, so no listener or helper may run before that.
     */
    public SearchBinding binding;


    /**
     * The first getValue builds or fetches the view model from this activity's ViewModelStore and
     * caches it, so the same instance survives configuration changes.
     */
    public final Lazy viewModel;


    public G1SearchActivity() {
        ActivityFactorySupplier factorySupplier = new ActivityFactorySupplier(this);
        // Only the suppliers are built here; the store, factory and extras are read on first use,
        // after the activity is attached.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(G1SearchViewModel.class),
                new ActivityStoreSupplier(this), factorySupplier,
                new ActivityExtrasSupplier(null, this));
    }


    public static final void openSearch(G1SearchActivity activity, String keyword) {
        activity.showSearchFragment(keyword);
    }


    /**
     * Clearing focus also fires onSearchFocusChanged with hasFocus false, so the search border
     * goes back to the unfocused colour.
     */
    private final void hideKeyboardAndClearFocus() {
        hideKeyboardsInThisPage();
        SearchBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        searchBinding.searchEditText.clearFocus();
    }

    /**
     * finish only schedules the close, so the analytics click report after it still runs.
     */
    public static final void onBackClick(G1SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The text is trimmed before the empty check, so whitespace alone only reports the click; only
     * non-empty text reaches performSearch.
     */
    public static final void onSearchClick(G1SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SearchBinding searchBinding = activity.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        Editable text = searchBinding.searchEditText.getText();
        if (TextUtils.isEmpty(text != null ? StringsKt.trim(text) : null)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        activity.performSearch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Setting empty text fires the text watcher, which hides this clear button; the view model
     * then receives an empty string through addToHistory.
     */
    public static final void onClearClick(G1SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SearchBinding searchBinding = activity.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        searchBinding.searchEditText.setText("");
        activity.getViewModel().addToHistory("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when focus is lost as well as gained, so the border switches back to stroke_1 whenever
     * focus leaves the box.
     */
    public static final void onSearchFocusChanged(G1SearchActivity activity, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SearchBinding searchBinding = activity.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        YYLinearLayout searchLayout = searchBinding.searchLayout;
        Intrinsics.checkNotNullExpressionValue(searchLayout, "searchLayout");
        ViewStyler.setStrokeColor(searchLayout, activity.getColor(hasFocus ? R.color.text_1 : R.color.stroke_1));
    }

    /**
     * Returning true consumes the search action; any other action id returns false and leaves the
     * editor's default handling in place. Unlike the search button, this path calls performSearch
     * without an empty check.
     */
    public static final boolean onEditorAction(G1SearchActivity activity, TextView textView, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            activity.performSearch();
            activity.hideKeyboardsInThisPage();
            return true;
        }
        return false;
    }

    /**
     * Must run after onCreate has assigned binding; each listener is a lambda that captures this
     * activity and forwards to one of the static handlers above.
     */
    private final void initViews() {
        SearchBinding searchBinding = this.binding;
        SearchBinding searchBinding2 = null;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        android.widget.ImageView appCompatImageView = searchBinding.back;
        final G1SearchActivity activity = this;
        appCompatImageView.setOnClickListener(view -> onBackClick(activity, view));
        SearchBinding searchBinding3 = this.binding;
        if (searchBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding3 = null;
        }
        searchBinding3.searchActionText.setOnClickListener(view -> onSearchClick(activity, view));
        SearchBinding searchBinding4 = this.binding;
        if (searchBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding4 = null;
        }
        searchBinding4.textClearView.setOnClickListener(view -> onClearClick(activity, view));
        SearchBinding searchBinding5 = this.binding;
        if (searchBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding5 = null;
        }
        searchBinding5.searchEditText.setOnFocusChangeListener(
                (view, hasFocus) -> onSearchFocusChanged(activity, view, hasFocus));
        SearchBinding searchBinding6 = this.binding;
        if (searchBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding6 = null;
        }
        // Only onTextChanged acts; TextWatcher requires the other two callbacks, which are left
        // empty.
        searchBinding6.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                SearchBinding searchBinding7;
                SearchBinding searchBinding8;
                // Shows the clear button only while there is text
                if (TextUtils.isEmpty(charSequence != null ? StringsKt.trim(charSequence) : null)) {
                    searchBinding8 = G1SearchActivity.this.binding;
                    if (searchBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        searchBinding8 = null;
                    }
                    AppCompatImageView appCompatImageView2 = searchBinding8.textClearView;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "textClearView");
                    ViewUtils.hide(appCompatImageView2);
                    return;
                }
                searchBinding7 = G1SearchActivity.this.binding;
                if (searchBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    searchBinding7 = null;
                }
                AppCompatImageView appCompatImageView3 = searchBinding7.textClearView;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "textClearView");
                ViewUtils.show(appCompatImageView3);
            }
        });
        SearchBinding searchBinding7 = this.binding;
        if (searchBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            searchBinding2 = searchBinding7;
        }
        searchBinding2.searchEditText.setOnEditorActionListener(
                (view, actionId, event) -> onEditorAction(activity, view, actionId, event));
    }

    public static final void clearSearchFocus(G1SearchActivity activity) {
        activity.hideKeyboardAndClearFocus();
    }

    public static final SearchBinding getBinding(G1SearchActivity activity) {
        return activity.binding;
    }

    /**
     * Reads the text before hiding the keyboard and passes it to addToHistory even when it is
     * empty, as the startup call in onCreate does.
     */
    public final void performSearch() {
        SearchBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        Editable text = searchBinding.searchEditText.getText();
        hideKeyboardAndClearFocus();
        if (!TextUtils.isEmpty(text != null ? StringsKt.trim(text) : null)) {
            hideKeyboardAndClearFocus();
        }
        // The Editable is passed untrimmed, so leading and trailing spaces reach the view model.
        getViewModel().addToHistory(text.toString());
    }

    /**
     * The first call creates or fetches the view model through ViewModelLazy; later calls return
     * the cached instance.
     */
    public final G1SearchViewModel getViewModel() {
        return (G1SearchViewModel) this.viewModel.getValue();
    }

    /**
     * Example: a null or empty keyword picks the tag search_history and a SearchHistoryFragment,
     * while "piano" picks the tag search and a SearchTabsFragment. The keyword is not trimmed, so
     * a single space counts as a search. A fragment already registered under the tag is reused
     * instead of a new one being built.
     */
    public final void showSearchFragment(String keyword) {
        String tag = TextUtils.isEmpty(keyword) ? "search_history" : "search";
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Intrinsics.areEqual(tag, "search_history") ? new SearchHistoryFragment() : new SearchTabsFragment();
        }
        // replace removes whatever fragment occupies the container; commit applies the change on a
        // later main-thread pass and throws if it is called after the activity's state has been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
    }

    /**
     * Order matters: binding is set before setContentView and initViews read it; otherwise they
     * would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchBinding searchBinding = SearchBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(searchBinding, "inflate(...)");
        this.binding = searchBinding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        setContentView(searchBinding.getRoot());
        initViews();

        // Observed with this activity as the lifecycle owner: values arrive only while it is
        // started, a value already held is delivered once it starts, and the observer is removed
        // on destroy.
        LiveData keywordData = getViewModel().getKeyword();
        final class SearchResultHandler extends Lambda implements Function1 {
            public SearchResultHandler() {
                super(1);
            }

            /**
             * Writes the keyword into the box, with null becoming empty text, then clears focus
             * and the keyboard and shows the fragment the keyword selects; setText also updates
             * the clear button through the text watcher.
             */
            public final void handle(String str) {
                SearchBinding searchBinding3 = G1SearchActivity.getBinding(G1SearchActivity.this);
                if (searchBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    searchBinding3 = null;
                }
                searchBinding3.searchEditText.setText(str == null ? "" : str);
                G1SearchActivity.clearSearchFocus(G1SearchActivity.this);
                G1SearchActivity.openSearch(G1SearchActivity.this, str);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }

        SearchResultHandler handler = new SearchResultHandler();
        keywordData.observe(this, new FunctionObserver(handler));
        // The first search records the current empty text, which shows the history page when the
        // screen opens without a keyword already held by the view model.
        if (keywordData.getValue() == null) {
            performSearch();
        }
    }
}
