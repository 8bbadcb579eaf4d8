/*
 * Holds the state of the video player screen and sends course video requests through the injected
 * CourseApi from coroutines. Screens call the load methods to fill the video detail and course
 * list LiveData. Player code then sets currentVideo and processMillisecond before it calls the
 * progress and completion methods. Results come back through LiveData fields, through callbacks,
 * and as CourseVideo posts on the "video_progress" LiveEventBus channel.
 */
package com.garlavio.video.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.CourseApi
import com.garlavio.data.CourseVideo
import com.garlavio.data.CourseVideoDetailResult
import com.garlavio.data.CourseVideosResult
import com.garlavio.data.VideoDetail
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

class VideoViewModel(
    private val repository: CourseApi
) : ViewModel() {

    val needLogin = MutableLiveData<Boolean>()

    val videoDetail = MutableLiveData<VideoDetail?>()
    val courseVideos = MutableLiveData<List<CourseVideo>?>()

    var currentVideo: CourseVideo? = null
    var processMillisecond: Long = 0L
    /**
     * Starts at -1 so the first position above zero always counts as new.
     */
    private var lastReported: Long = -1L
    /**
     * Reads the duration that loadVideoDetail last published, or 0 if none was set.
     */
    private val duration: Long
        get() = durationLiveData.value ?: 0L
    val durationLiveData = MutableLiveData<Long>()

    val succeeded = MutableLiveData<Boolean>()

    fun finishCurrentVideo() {
        viewModelScope.launch {
            // If there is no current video or it has no id, the method returns without a request
            // or any LiveData change.
            val video = currentVideo ?: return@launch
            val videoId = video.videoId ?: return@launch
            val param = JSONObject()
            param.put("videoId", videoId)
            val result = repository.finishCourseVideo(param)
            if (result.isSucceed) {
                succeeded.value = result.isSucceed
            }
        }
    }

    fun loadVideoDetail(videoId: String?, callback: (CourseVideoDetailResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            param.put("videoId", videoId)
            val result = repository.getCourseVideoDetail(param)
            videoDetail.value = result.data
            // With no video info the duration becomes 0, so later progress reports leave the
            // video's fields untouched.
            durationLiveData.value = result.data?.videoInfo?.videoDurationMillisecond ?: 0L
            needLogin.value = result.isAccessTokenMissing
            callback.invoke(result)
        }
    }

    fun loadCourseVideos(courseId: String, callback: (CourseVideosResult) -> Unit) {
        viewModelScope.launch {
            val param = JSONObject()
            // An empty courseId sends the request without a courseId key.
            if (!TextUtils.isEmpty(courseId)) {
                param.put("courseId", courseId)
            }
            val result = repository.getCourseVideos(param)
            courseVideos.value = result.data?.list
            callback.invoke(result)
        }
    }

    fun markVideoCompleted() {
        viewModelScope.launch {
            val video = currentVideo ?: return@launch
            val videoId = video.videoId ?: return@launch
            val param = JSONObject()
            param.put("videoId", videoId)
            val result = repository.markAsComplete(param)
            if (result.isSucceed) {
                succeeded.value = result.isSucceed
                // This is the same object as currentVideo, so anything that holds currentVideo
                // sees these changes.
                val completed = video
                completed.videoProcessPercentage = 100
                // Sets the position to the full duration, narrowed from Long to Int.
                completed.videoProcessMillisecond = completed.videoDurationMillisecond.toInt()
                LiveEventBus.get<CourseVideo>("video_progress").post(completed)
            } else if (result.isAccessTokenMissing) {
                needLogin.value = true
            }
        }
    }

    fun reportProgress(keepAlive: Boolean = false) {
        // A detached scope keeps the report running after the ViewModel is cleared
        val scope = if (keepAlive) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
        } else {
            viewModelScope
        }
        scope.launch {
            val video = currentVideo ?: return@launch
            // Skips duplicate and zero positions. For example, if the last sent position was 5000
            // and processMillisecond is still 5000, nothing is sent.
            if (lastReported == processMillisecond || processMillisecond == 0L) {
                return@launch
            }
            val param = JSONObject()
            param.put("videoId", video.videoId)
            param.put("videoProcessMillisecond", processMillisecond)
            val result = repository.reportLearningProcess(param)
            // This is recorded even when the call fails, so a failed position is not sent again
            // until playback moves.
            lastReported = processMillisecond
            if (result.isSucceed) {
                // When duration is 0 the video's fields stay as they were, but the video is still
                // posted below.
                if (duration != 0L) {
                    video.videoProcessMillisecond = result.data?.videoProcessMillisecond ?: 0
                    video.videoProcessPercentage =
                        (result.data?.videoProcessPercentage ?: (0L / duration)).toInt()
                    video.videoIsCompleted = (result.data?.videoIsCompleted == true)
                    // Under keepAlive this code runs on an IO thread, where setting a LiveData
                    // value directly throws, so only the main-thread path updates succeeded.
                    if (video.videoIsCompleted && !keepAlive) {
                        succeeded.value = true
                    }
                }
                LiveEventBus.get<CourseVideo>("video_progress").post(video)
            }
        }
    }
}
