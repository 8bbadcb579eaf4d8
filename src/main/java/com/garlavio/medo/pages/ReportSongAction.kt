/*
 * Opens ReportActivity for the current song, passing its melodyId as post_id and MELODY as the
 * report source; a null id is put as a null extra.
 */
package com.garlavio.medo.pages

import android.content.Intent

class ReportSongAction(
    private val activity: MedoSongDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, ReportActivity::class.java)
                .putExtra("post_id", activity.viewModel.songResultLiveData.value?.data?.melodyId)
                .putExtra("report_from_type", "MELODY")
        )
    }

}
