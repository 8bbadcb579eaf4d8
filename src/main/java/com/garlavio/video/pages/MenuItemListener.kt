/*
 * Maps each menu position to an action on the video activity: tuner, metronome, mark complete,
 * share, show top bar and a sheet-list toast.
 */
package com.garlavio.video.pages

import android.content.Intent
import com.garlavio.metronome.pages.MetronomeActivity
import com.garlavio.tuner.CommonTunerActivity
import com.garlavio.video.view.VideoMenusLayout
import app.ext.ToastUtils

class MenuItemListener(private val activity: VideoActivity) : VideoMenusLayout.OnMenuItemClickListener{

    override fun onMenuItemClick(position: Int) {
        when(position) {
            0 -> {
                // Opens the tuner tagged with the lesson course code, passing the instrument code
                // and title from the loaded video detail; both are null if no detail has loaded
                // yet.
                CommonTunerActivity.builder(activity)
                    .setCourseCode("lessonpage")
                    .setInstrumentCode(activity.viewModel.videoDetail.value?.instrumentCode)
                    .setLessonName(activity.viewModel.videoDetail.value?.videoInfo?.videoTitle)
                    .start()
            }
            1 -> {
                val intent = Intent(activity, MetronomeActivity::class.java)
                activity.startActivity(intent)
            }
            2 -> {
                activity.markCompleteFrom()
            }
            3 -> {
                activity.shareVideo()
            }
            4 -> {
                activity.showTopBar(true)
            }
            5 -> {
                ToastUtils.showToast(activity, "sheet list")
            }
            else -> {
                val intent = Intent(activity, MetronomeActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

}
