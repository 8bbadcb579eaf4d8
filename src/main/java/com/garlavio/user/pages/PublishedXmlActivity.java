/*
 * Screen that shows the user's published files as a paged list, with an upload entry. onCreate
 * binds the layout and starts the first page load behind a loading dialog. It then observes three
 * view-model streams: the file list, an upload status pair and the submit result. An upload click
 * goes through a storage-permission request on older Android or straight to the file picker. A
 * picked file is uploaded, a status of 101 submits the returned path, and a successful submit
 * reloads page one.
 */
package com.garlavio.user.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PublishedFileAdapter;

import com.garlavio.data.BaseResult;
import com.garlavio.data.PublishedFile;
import com.garlavio.data.PublishedFileResult;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.user.viewmodels.PublishedXmlViewModel;
import com.garlavio.user.viewmodels.PublishedXmlFilesKt;

import kotlin.Lazy;
import kotlin.Pair;

import app.binding.ActivityPublishedXmlBinding;
import app.binding.TitleBarBinding;

import com.garlavio.home.SpaceItemDecoration;

import app.ext.DimensionUtilsKt;

import java.util.List;
import java.util.Objects;

import app.binding.PlayLayoutBinding;

import loading.LoadingDialogs;

import kotlin.jvm.internal.Reflection;

import app.ext.ViewUtils;

import app.ext.ToastUtils;

/**
 * 已发布Xml
 */
public final class PublishedXmlActivity  extends com.garlavio.user.pages.Hilt_PublishedXmlActivity  {

    public static final int DEFAULT_MODE = 0;

    /**
     * Both launchers are registered in the constructor because registerForActivityResult must be
     * called before the activity is started; they are launched later from the click and permission
     * callbacks.
     */
    public final ActivityResultLauncher filePickerLauncher;
    public final ActivityResultLauncher permissionLauncher;

    /**
     * The first getValue, in onCreate, creates the adapter, and onPublishedFiles fills that same
     * instance.
     */
    public final Lazy adapter;

    /**
     * Set only in onCreate once every required child view is found; onPublishedFiles reads it,
     * which is safe because the observers are registered after it is set.
     */
    public ActivityPublishedXmlBinding binding;

    /**
     * Resolved on the first getViewModel call, when the three getters supply this activity's
     * store, Hilt factory and creation extras, so the view model survives configuration changes.
     */
    public final ViewModelLazy viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(PublishedXmlViewModel.class), new PublishedXmlActivity$ViewModelStoreGetter(this), new PublishedXmlActivity$DefaultFactoryGetter(this), new PublishedXmlActivity$CreationExtrasGetter(this));

    public PublishedXmlActivity() {
        filePickerLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> onFilePicked(this, (android.net.Uri) uri));
        // Receives whether the single requested permission was granted.
        permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onPermissionResult(this, (Boolean) granted));
        adapter = (Lazy) ViewUtils.lazy(() -> new PublishedFileAdapter(PublishedXmlActivity.this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; setContentView attaches it once every required child has been
        // found.
        View view = getLayoutInflater().inflate(com.garlavio.doriff.R.layout.activity_published_xml, null, false);
        // Tracks the view being looked up so a missing one can be reported
        int id = com.garlavio.doriff.R.id.bottom;
        // id is moved to each view before it is looked up. If any lookup returns null, control
        // falls through to the throw, which names that view.
        FrameLayout bottom = (FrameLayout) ViewUtils.findChildViewById(view, com.garlavio.doriff.R.id.bottom);
        if (bottom != null) {
            id = com.garlavio.doriff.R.id.empty_layout;
            View emptyView = ViewUtils.findChildViewById(view, com.garlavio.doriff.R.id.empty_layout);
            if (emptyView != null) {
                PlayLayoutBinding emptyLayout = PlayLayoutBinding.bind(emptyView);
                id = com.garlavio.doriff.R.id.list;
                RecyclerView list = (RecyclerView) ViewUtils.findChildViewById(view, com.garlavio.doriff.R.id.list);
                if (list != null) {
                    id = com.garlavio.doriff.R.id.title;
                    View titleView = ViewUtils.findChildViewById(view, com.garlavio.doriff.R.id.title);
                    if (titleView != null) {
                        TitleBarBinding title = TitleBarBinding.bind(titleView);
                        id = com.garlavio.doriff.R.id.upload_layout;
                        YYLinearLayout uploadLayout = (YYLinearLayout) ViewUtils.findChildViewById(view,
                                com.garlavio.doriff.R.id.upload_layout);
                        if (uploadLayout != null) {
                            this.binding = new ActivityPublishedXmlBinding((ConstraintLayout) view, bottom, emptyLayout, list, title, uploadLayout);
                            setContentView(binding.getRoot());

                            ((TextView) ((TitleBarBinding) binding.title).titleText).setText(com.garlavio.doriff.R.string.my_published_resources);

                            // false requests a fresh first page; the load-more callback below
                            // passes true for the next page. onPublishedFiles dismisses the dialog
                            // shown here.
                            PublishedXmlFilesKt.loadFiles(getViewModel(), false);
                            LoadingDialogs.show(this);

                            // LiveData ties these observers to this activity's lifecycle, so they
                            // run only while it is started and are removed on destroy.
                            getViewModel().publishedFiles.observe(this, new androidx.lifecycle.Observer() {
                                @Override
                                public void onChanged(Object value) {
                                    onPublishedFiles(PublishedXmlActivity.this, (PublishedFileResult) value);
                                }
                            });
                            getViewModel().uploadState.observe(this, new androidx.lifecycle.Observer() {
                                @Override
                                public void onChanged(Object value) {
                                    onFileState(PublishedXmlActivity.this, (Pair) value);
                                }
                            });
                            getViewModel().resultState.observe(this, new androidx.lifecycle.Observer() {
                                @Override
                                public void onChanged(Object value) {
                                    onUploadResult(PublishedXmlActivity.this, (BaseResult) value);
                                }
                            });

                            ((YYLinearLayout) binding.uploadLayout).setOnClickListener(v -> onUploadClick(this));

                            ((YYButton) ((PlayLayoutBinding) binding.emptyLayout).action).setVisibility(View.GONE);
                            ((TextView) ((PlayLayoutBinding) binding.emptyLayout).tips).setText(getString(com.garlavio.doriff.R.string.no_resources_tips));
                            ((TextView) ((PlayLayoutBinding) binding.emptyLayout).content).setText(getString(com.garlavio.doriff.R.string.no_resources_content_tips));
                            ((RecyclerView) binding.list).setLayoutManager(new LinearLayoutManager(this));
                            int largeSpace = DimensionUtilsKt.dpToPx(16);
                            int smallSpace = DimensionUtilsKt.dpToPx(12);
                            RecyclerView recyclerView = (RecyclerView) binding.list;
                            recyclerView.addItemDecoration(new SpaceItemDecoration(largeSpace, smallSpace));
                            // The first read of the lazy, so the adapter is created here.
                            PublishedFileAdapter adapter = (PublishedFileAdapter) this.adapter.getValue();

                            ((RecyclerView) binding.list).setAdapter(adapter);
                            // A further page is requested only while the view model reports more
                            // pages, so reaching the end after the last page does nothing. The
                            // callback is a Kotlin function, so it returns Unit.
                            ViewUtils.setOnLoadMore((RecyclerView) binding.list, () -> {
                                if (getViewModel().getHasMorePage()) {
                                    PublishedXmlFilesKt.loadFiles(getViewModel(), true);
                                }
                                return kotlin.Unit.INSTANCE;
                            });
                            // The success path returns here, and any failed lookup above skips to
                            // the throw.
                            return;
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried: if list was found but title was not, the message
        // names the title view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call goes through the lazy, and only the first one creates the view model or fetches it
     * from the store.
     */
    public final PublishedXmlViewModel getViewModel() {
        return (PublishedXmlViewModel) this.viewModel.getValue();
    }

    /**
     * Opens the file picker; below Android 13 the storage read permission is requested first
     * (from Android 13 on that permission no longer applies to picked documents).
     */
    public static final void onUploadClick(PublishedXmlActivity publishedXmlActivity) {
        if (app.common.AndroidSdkVersion.isAtLeastTiramisu()) {
            publishedXmlActivity.filePickerLauncher.launch("*/*");
        } else {
            publishedXmlActivity.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    /**
     * A granted read permission opens the system file picker; a denial does nothing.
     */
    public static final void onPermissionResult(PublishedXmlActivity publishedXmlActivity, Boolean granted) {
        // A null result is treated as a denial too, because Boolean.TRUE.equals(null) is false.
        if (Boolean.TRUE.equals(granted)) {
            publishedXmlActivity.filePickerLauncher.launch("*/*");
        }
    }

    /**
     * Starts uploading the picked file behind the loading dialog; a cancelled pick (null) does nothing.
     */
    public static final void onFilePicked(PublishedXmlActivity publishedXmlActivity, android.net.Uri uri) {
        if (uri != null) {
            // The dialog stays up until one of three things happens: onFileState sees -1,
            // onUploadResult reports a failure, or the reload after a successful submit reaches
            // onPublishedFiles.
            LoadingDialogs.show(publishedXmlActivity);
            PublishedXmlFilesKt.uploadPickedFile(publishedXmlActivity.getViewModel(), publishedXmlActivity, uri);
        }
    }

    /**
     * The pair holds a path first and a status code second. A status of 101 submits that path, -1
     * dismisses the loading dialog, and any other code leaves the dialog showing. A non-numeric
     * second value throws ClassCastException.
     */
    public static final void onFileState(PublishedXmlActivity publishedXmlActivity, Pair valuePair) {
        if (((Number) valuePair.getSecond()).intValue() == 101) {
            PublishedXmlViewModel viewModel = publishedXmlActivity.getViewModel();
            String path = (String) valuePair.getFirst();
            // Throws NullPointerException at once if the lazy yielded null.
            Objects.requireNonNull(viewModel);
            PublishedXmlFilesKt.submitUploadedFile(viewModel, path);
        } else if (((Number) valuePair.getSecond()).intValue() == -1) {
            LoadingDialogs.dismiss(publishedXmlActivity);
        }
    }

    /**
     * Dismisses the loading dialog first, whether or not the load succeeded. On success, page 1
     * replaces the list and shows or hides the empty layout, while a later page appends. On
     * failure the message is shown in a toast and the list is left unchanged.
     */
    public static final void onPublishedFiles(PublishedXmlActivity publishedXmlActivity, PublishedFileResult publishedFileResult) {
        LoadingDialogs.dismiss(publishedXmlActivity);
        boolean isEmpty = true;
        if (publishedFileResult.isSucceed()) {
            // Read after the response arrives, so the view model must already have set it to the
            // page this result belongs to.
            int page = publishedXmlActivity.getViewModel().getCurrentPage();
            List<PublishedFile> list = null;
            // Page 1 is a fresh load, either the first one or the reload after an upload, so its
            // rows replace the old ones.
            if (page == 1) {
                PublishedFileAdapter adapter = (PublishedFileAdapter) publishedXmlActivity.adapter.getValue();
                PublishedFileResult.Data pageData = publishedFileResult.getData();
                List<PublishedFile> files = pageData != null ? pageData.getList() : null;

                // Items are cleared even when the response list is null, and the adapter is
                // refreshed in either case.
                adapter.items.clear();
                if (files != null) {
                    adapter.items.addAll(files);
                }
                adapter.notifyDataSetChanged();

                // The list is read again for the empty check: null data, a null list and an empty
                // list all show the empty layout.
                PublishedFileResult.Data data = publishedFileResult.getData();
                List<PublishedFile> list2 = data != null ? data.getList() : null;
                if (list2 != null && !list2.isEmpty()) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    View frameLayout = (View) ((PlayLayoutBinding) publishedXmlActivity.binding.emptyLayout).root;
                    frameLayout.setVisibility(View.VISIBLE);
                } else {
                    View frameLayout2 = (View) ((PlayLayoutBinding) publishedXmlActivity.binding.emptyLayout).root;
                    frameLayout2.setVisibility(View.GONE);
                }
            } else {
                // A later page only appends rows and leaves the empty layout's visibility
                // unchanged.
                PublishedFileAdapter adapter2 = (PublishedFileAdapter) publishedXmlActivity.adapter.getValue();
                PublishedFileResult.Data moreData = publishedFileResult.getData();
                if (moreData != null) {
                    list = moreData.getList();
                }
                Objects.requireNonNull(adapter2);
                // A null page list adds nothing and sends no notification.
                if (list != null) {
                    adapter2.items.addAll(list);
                    // The inserted range starts after the old rows: with 20 rows and 10 new ones
                    // the size becomes 30, so the start is 20 and the count is 10, covering
                    // positions 20 to 29.
                    adapter2.notifyItemRangeInserted(adapter2.items.size() - list.size(), list.size());
                }
            }
        } else {
            // Failure leaves the current rows and the empty layout untouched.
            ToastUtils.show(publishedXmlActivity, publishedFileResult.msgForUi());
        }
    }

    /**
     * On success page one is reloaded, and the loading dialog stays up until onPublishedFiles
     * dismisses it. On failure the dialog is dismissed and the message is shown in a toast.
     */
    public static final void onUploadResult(PublishedXmlActivity publishedXmlActivity, BaseResult baseResult) {
        if (baseResult.isSucceed()) {
            PublishedXmlFilesKt.loadFiles(publishedXmlActivity.getViewModel(), false);
        } else {
            LoadingDialogs.dismiss(publishedXmlActivity);
            ToastUtils.show(publishedXmlActivity, baseResult.msgForUi());
        }
    }
}
