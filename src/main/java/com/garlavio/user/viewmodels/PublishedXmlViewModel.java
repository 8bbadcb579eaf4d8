/*
 * ViewModel that follows file uploads through an UploadListener and exposes the outcome as
 * LiveData. Each listener callback wraps its arguments in a ProgressUpdate, SuccessUpdate or
 * FailureUpdate and hands it to runOnUiThread. When it runs, that update writes a (local path,
 * value) pair into uploadState: the reported progress, 101 on success or -1 on failure. A success
 * also stores the remote path through setFilePath.
 */
package com.garlavio.user.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.base.viewmodel.PagingViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.account.ApiRepository;
import app.account.CourseApi;

import kotlin.Pair;

import cloud.zallario.UploadListener;

public final class PublishedXmlViewModel extends PagingViewModel {

    public final CourseApi repository;
    public final ApiRepository commonRepository;
    public final MutableLiveData progressState = new MutableLiveData<>();
    /**
     * Keyed by local file path, so observers can tell which upload a value belongs to; 101 and -1
     * are posted only by the success and failure updates.
     */
    public final MutableLiveData<Pair<String, Integer>> uploadState = new MutableLiveData<>();
    public final MutableLiveData resultState = new MutableLiveData<>();
    public final MutableLiveData<com.garlavio.data.PublishedFileResult> publishedFiles = new MutableLiveData<>();
    /**
     * Remote path of the latest successful upload, written only by SuccessUpdate; null until one
     * succeeds.
     */
    public String filePath;
    /**
     * MutableLiveData.setValue must be called on the main thread, so no callback writes state
     * directly; each one defers its write through runOnUiThread.
     */
    public final UploadListener fileListener = new UploadListener() {

        @Override
        public void onProgress(final String fileTag, final String filePath, final int progress) {
            Intrinsics.checkNotNullParameter(fileTag, "fileTag");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            runOnUiThread(new ProgressUpdate(PublishedXmlViewModel.this, filePath, progress));
        }

        @Override
        public void onSuccess(final String fileTag, final String filePath, final String remotePath) {
            Intrinsics.checkNotNullParameter(fileTag, "fileTag");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            runOnUiThread(new SuccessUpdate(PublishedXmlViewModel.this, remotePath, filePath));
        }

        @Override
        public void onFailure(final String fileTag, final String filePath, final String message) {
            Intrinsics.checkNotNullParameter(fileTag, "fileTag");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            // The failure message is not passed on; observers only see -1 for this path.
            runOnUiThread(new FailureUpdate(PublishedXmlViewModel.this, filePath));
        }

    };

    public PublishedXmlViewModel(final CourseApi repository, final ApiRepository commonRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
        this.repository = repository;
        this.commonRepository = commonRepository;
    }

    public final MutableLiveData<Pair<String, Integer>> getUploadState() {
        return this.uploadState;
    }

    public final void setFilePath(final String filePath) {
        this.filePath = filePath;
    }

}
