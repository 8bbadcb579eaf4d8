/*
 * Reacts to the active-share query result by hiding the loading dialog and then opening the
 * batch-share screen when the result has no data, or the batch detail screen when it does.
 */
package com.garlavio.invite.pages

import android.content.Intent
import com.garlavio.data.InviteShareActiveResult
import loading.LoadingDialogs

class ShareActiveResultHandler(
        private val activity: MyCodesActivity
) : (InviteShareActiveResult) -> Unit {

    override fun invoke(result: InviteShareActiveResult) {
            // Hidden before branching so it is cleared whichever screen opens next.
            LoadingDialogs.hide(activity)
    
            if (result.data == null) {
                // no share batch is currently active
                val intent : Intent = Intent(activity, ShareInBatchActivity::class.java)
                        .putExtra("available_codes_count", activity.viewModel.availableCodesCount.value)
                // The batch-share screen gets the current available-code count as an extra.
                activity.startActivity(intent)
            } else {
                activity.startActivity(Intent(activity, SharedInBatchDetailActivity::class.java))
            }
    }
}
