/*
 * Retries loading the current video: it hides the error view, shows a loading dialog, then
 * requests the detail again if there is a current video with an ID.
 */
package com.garlavio.video.pages

import loading.LoadingDialogs
import dialog.DialogUtil

class RefreshAction(private val activity: VideoActivity) : () -> Unit{

    override fun invoke() {
        refreshVideo()
    }

    fun refreshVideo() {
        DialogUtil.hideErrorView(activity)
        LoadingDialogs.showLoading(activity)
        val item = activity.viewModel.currentVideo
        if (item != null) {
            if(item.videoId != null) {
                activity.viewModel.loadVideoDetail(activity.viewModel.currentVideo?.videoId) { }
            }
        }
    }

}
