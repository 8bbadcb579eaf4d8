/*
 * Handles download outcomes for the contest page: success shows the get-song button, while failure
 * shows a toast, drops the loading fragment and shows the join button again.
 */
package com.garlavio.songs.pages

import com.garlavio.doriff.R
import app.ext.showToast
import app.resource.ui.LoadResourcesFragment

class DownloadListener(
    private val fragment: LoadResourcesFragment,
    private val activity: ContestActivity
) : LoadResourcesFragment.ResourceCallback {
    override fun onLoaded(url: String, path: String) {
        activity.showGetSongButton()
    }

    override fun onError(url: String, resultPath: String) {
        showToast(fragment, R.string.net_work_error)
        // Skipped when the fragment is detached, since its activity is then null.
        fragment.activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
        activity.showJoinButton()
    }

    override fun onProgress(url: String, resultPath: String, progress: Float) {

    }
}
