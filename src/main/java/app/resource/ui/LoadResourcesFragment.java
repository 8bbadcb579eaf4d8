/*
 * Downloads a list of resource URLs through LoadResourcesViewModel while showing a LoadingDialog
 * and forwarding each download status to a ResourceCallback. The constructor chains small
 * suppliers into a view model lazy. onViewCreated reads the "urls" and "empty_view" arguments,
 * builds the dialog, observes the view model's load status and then starts the load. Statuses
 * update both the dialog and the listener, the dialog's retry reloads the same URLs, and
 * dismissing the dialog removes this fragment from its activity.
 */
package app.resource.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.LoadResourcesBinding;

import app.config.DownloadManager;

import app.ext.ActivityUtilsKt;

import com.garlavio.course.resource.viewmodels.LoadResourcesViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Reflection;

import app.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.Observer;

public final class LoadResourcesFragment extends BaseHiltFragment {

    public LoadResourcesBinding mBinding;
    /**
     * Set only from a non-empty "urls" argument, and loadResources passes it to the view model as
     * is.
     */
    public List<String> mUrls;
    /**
     * Stays null when the "empty_view" argument is true, so every use is null-checked.
     */
    public LoadingDialog mDialog;
    public ResourceCallback mListener;
    public final Lazy viewModelLazy;

    public LoadResourcesFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE means the owner lazy has no locking. The store, extras and
        // factory suppliers all share it, and with it the same owner, this fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoadResourcesViewModel.class), new StoreSupplier(ownerLazy), new ExtrasSupplier(null, ownerLazy), new FactorySupplier(this, ownerLazy));
    }

    public final LoadResourcesViewModel getViewModel() {
        return (LoadResourcesViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = LoadResourcesBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cancels a dialog that is not showing; a showing dialog is dismissed without removing
        // the fragment again.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.cancel();
        } else if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Missing arguments count as "empty_view" false, so the dialog is built by default.
        if (arguments == null || !arguments.getBoolean("empty_view")) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // Returning here also skips reading the URLs and starting the load.
                return;
            }
            mDialog = new LoadingDialog(activity, new LoadingDialog.DialogCancelCallback() {
                @Override
                public void onRetry() {
                    loadResources();
                }
            });

            mDialog.setOnDismissListener(dialog -> {
                // Removal is skipped when no active FragmentActivity is found.
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                FragmentActivity ctx = (FragmentActivity) ActivityUtilsKt.ensureActive(getActivity());
                FragmentManager fm;
                if (ctx != null && (fm = ctx.getSupportFragmentManager()) != null) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    if (transaction == null) {
                        return;
                    }
                    FragmentTransaction remove = transaction.remove(LoadResourcesFragment.this);
                    if (remove != null) {
                        remove.commitAllowingStateLoss();
                    }
                }
            });
        }

        ArrayList<String> urls = null;
        if (getArguments() != null) {
            urls = getArguments().getStringArrayList("urls");
        }

        // A missing or empty list reports onLoaded at once with an empty url and path, and no
        // observer or load is set up.
        if (urls != null && !urls.isEmpty()) {
            this.mUrls = urls;
        } else {
            if (mListener != null) {
                mListener.onLoaded("", "");
            }
            return;
        }

        mBinding.getRoot().setOnClickListener(v -> trackViewClick(v));

        // Bound to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view registers a fresh observer.
        getViewModel().getLoadStatus().observe(getViewLifecycleOwner(),
                new Observer() {

                    public void onStatus(DownloadManager.DownloadStatus o) {
                        // A start status reports progress 0 and shows the dialog if it is hidden.
                        if (o instanceof DownloadManager.StartStatus) {
                            if (mListener != null) {
                                mListener.onProgress(((DownloadManager.StartStatus) o).getUrl(),
                                        ((DownloadManager.StartStatus) o).getPath(), 0);
                            }
                            if (mDialog != null && !mDialog.isShowing()) {
                                mDialog.show();
                            }
                            if (mDialog != null) {
                                mDialog.updateProgress(0.0f);
                            }
                        } else if (o instanceof DownloadManager.FinishedStatus) {
                            // Each finished status reports its path, fills the dialog to 1 and
                            // cancels it.
                            if (mListener != null) {
                                mListener.onLoaded(((DownloadManager.FinishedStatus) o).getUrl(),
                                        ((DownloadManager.FinishedStatus) o).getPath());
                            }
                            if (mDialog != null) {
                                mDialog.updateProgress(1.0f);
                            }
                            if (mDialog != null) {
                                mDialog.cancel();
                            }
                        } else if (o instanceof DownloadManager.ProgressStatus) {
                            // Progress goes unchanged to both the listener and the dialog; start
                            // and finish bracket it with 0 and 1.
                            if (mListener != null) {
                                mListener.onProgress(((DownloadManager.ProgressStatus) o).getUrl(),
                                        ((DownloadManager.ProgressStatus) o).getPath(),
                                        ((DownloadManager.ProgressStatus) o).getProgress());
                            }
                            if (mDialog != null) {
                                mDialog.updateProgress(((DownloadManager.ProgressStatus) o).getProgress());
                            }
                        } else if (o instanceof DownloadManager.ErrorStatus) {
                            // An error sets the dialog's progress to -1 before the listener is
                            // told, and the dialog's retry can then restart the load.
                            if (mDialog != null) {
                                mDialog.updateProgress(-1f);
                            }
                            if (mListener != null) {
                                mListener.onError(((DownloadManager.ErrorStatus) o).getUrl(),
                                        ((DownloadManager.ErrorStatus) o).getPath());
                            }
                        }
                    }

                    @Override
                    public void onChanged(Object o) {
                        // The raw Observer receives Object, so each value must be a DownloadStatus
                        // or this cast throws.
                        onStatus((DownloadManager.DownloadStatus) o);
                    }

                });

        // Started only after the observer is registered, so the statuses of this load reach it.
        loadResources();
    }

    // Reports the click to the analytics tracker.
    private static void trackViewClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void loadResources() {
        // Resets the dialog's progress to 0, clearing the -1 an earlier error left.
        if (mDialog != null) {
            mDialog.updateProgress(0);
        }
        getViewModel().loadUrls(mUrls);
    }

    /**
     * Must be set before onViewCreated to receive the immediate onLoaded sent for an empty URL
     * list.
     */
    public final void setListener(ResourceCallback listener) {
        this.mListener = listener;
    }

    public interface ResourceCallback {

        void onProgress(String url, String path, float progress);

        void onLoaded(String url, String path);

        void onError(String url, String path);
    }

}
