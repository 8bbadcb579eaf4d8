/*
 * Submits a report about a post or other content through PostRepository and passes the result to a
 * callback. Callers set contentId, contentType and reportReason before calling report.
 */
package com.garlavio.medo.viewmodels

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.PostRepository

class ReportViewModel(private val repository: PostRepository) : PagingViewModel() {
    var contentId: String? = null
    var contentType: String? = null
    var reportReason: String? = null

    fun report(reportDetail: String?, callbacks: (BaseResult) -> Unit) {
        // Both contentId and reportReason are required; if either is null or empty, the callback
        // gets a default BaseResult at once and no request is made.
        if (TextUtils.isEmpty(this.contentId)) {
            callbacks(BaseResult())
            return
        }
        if (TextUtils.isEmpty(this.reportReason)) {
            callbacks(BaseResult())
            return
        }
        viewModelScope.launch {
            val `object` = JSONObject()
            // Without a contentType the body uses the "postId" key; otherwise it sends both
            // "contentId" and "contentType".
            if (TextUtils.isEmpty(this@ReportViewModel.contentType)) {
                `object`.put("postId", this@ReportViewModel.contentId)
            } else {
                `object`.put("contentId", this@ReportViewModel.contentId)
                `object`.put("contentType", this@ReportViewModel.contentType)
            }
            `object`.put("reportReason", this@ReportViewModel.reportReason)
            `object`.put("reportDetail", reportDetail)
            val result: BaseResult
            // The endpoint choice differs from the body shape. With contentType "POST", the body
            // carries contentId and contentType but still goes to reportPost.
            if (TextUtils.isEmpty(this@ReportViewModel.contentType) || this@ReportViewModel.contentType == "POST") {
                result = repository.reportPost(`object`)
            } else {
                result = repository.reportContent(`object`)
            }
            // The callback runs inside viewModelScope, so it is skipped if the ViewModel is
            // cleared before the repository returns.
            callbacks(result)
        }
    }
}
