/*
 * Wraps each NetService call for course progress, videos, history, instructors, guides and
 * learning goals in a suspend function that moves onto Dispatchers.IO, runs the call inside
 * runCatching, hands any thrown error with a method-specific message to Logger.f, and returns a
 * default-constructed result object. Methods share no state beyond the injected service and can be
 * called in any order. Exceptions from the service call do not reach the caller, so callers see a
 * failure only as the fallback object.
 */
package app.account

import com.garlavio.data.BaseResult
import com.garlavio.data.CourseVideoDetailResult
import com.garlavio.data.CourseVideosResult
import com.garlavio.data.ExceptionBaseResult
import com.garlavio.data.GuidedResult
import com.garlavio.data.InstructorInfoResult
import com.garlavio.data.LearnGoalInfoResult
import com.garlavio.data.LearningProgressResult
import com.garlavio.data.ReportLearningProcessResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
/**
 * Holds only the NetService passed in, and each method forwards its params unchanged to the
 * service method of the same name.
 */
class CourseApi(val service: NetService) {

    suspend fun getLearningProgress(params: JSONObject): LearningProgressResult {
        // withContext runs the network call on the IO dispatcher, so a caller on the main thread
        // suspends instead of blocking, and the lambda's value becomes the function's result.
        return withContext(Dispatchers.IO) {
            // runCatching turns any Throwable the service call throws into a failed Result instead
            // of letting it propagate.
            return@withContext runCatching {
                service.getLearningProgress(params)
            }.onFailure {
                // The error is logged first, then getOrElse builds a fresh LearningProgressResult,
                // so a failed request returns an empty default result rather than throwing.
                Logger.f(it, "boltbolt...getLearningProgress error")
            }.getOrElse { LearningProgressResult() }
        }
    }

    suspend fun getCourseVideoDetail(params: JSONObject): CourseVideoDetailResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.getCourseVideoDetail(params)
            }.onFailure {
                Logger.f(it, "boltbolt...getCourseVideoDetail error")
            }.getOrElse { CourseVideoDetailResult() }
        }
    }

    /**
     * Returns the same CourseVideosResult type as getCourseHistory, so both fall back to the same
     * default shape on failure.
     */
    suspend fun getCourseVideos(params: JSONObject): CourseVideosResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.getCourseVideos(params)
            }.onFailure {
                Logger.f(it, "boltbolt...getCourseVideos error")
            }.getOrElse { CourseVideosResult() }
        }
    }

    suspend fun getInstructorInfo(params: JSONObject): InstructorInfoResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.getInstructorInfo(params)
            }.onFailure {
                Logger.f(it, "boltbolt...getInstructorInfo error")
            }.getOrElse { InstructorInfoResult() }
        }
    }

    suspend fun getCourseHistory(params: JSONObject): CourseVideosResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.getCourseHistory(params)
            }.onFailure {
                Logger.f(it, "boltbolt...getBrowseHistory error")
            }.getOrElse { CourseVideosResult() }
        }
    }

    /**
     * Falls back to ExceptionBaseResult, which the declared BaseResult return type shows is a
     * subtype, so a caught failure can be told apart from a server reply with an is check.
     */
    suspend fun markAsComplete(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.markAsComplete(params)
            }.onFailure {
                Logger.f(it, "boltbolt...markAsComplete error")
            }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun reportLearningProcess(params: JSONObject): ReportLearningProcessResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.reportLearningProcess(params)
            }.onFailure {
                Logger.f(it, "boltbolt...reportLearningProcess error")
            }.getOrElse { ReportLearningProcessResult() }
        }
    }

    /**
     * Uses the same fallback as markAsComplete, returning ExceptionBaseResult on any failure.
     */
    suspend fun finishCourseVideo(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.finishCourseVideo(params)
            }.onFailure {
                Logger.f(it, "boltbolt...finishCourseVideo error")
            }.getOrElse { ExceptionBaseResult() }
        }
    }

    /**
     * params defaults to an empty JSONObject, so guideQuery() can be called with no arguments, and
     * a new default object is built on each call.
     */
    suspend fun guideQuery(params: JSONObject = JSONObject()): GuidedResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.guideQuery(params)
            }.onFailure {
                Logger.f(it, "boltbolt...guideQuery error")
            }.getOrElse { GuidedResult() }
        }
    }

    /**
     * Unlike markAsComplete and finishCourseVideo, a failure here falls back to a plain
     * BaseResult(), not an ExceptionBaseResult.
     */
    suspend fun editUserLearn(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.editUserLearn(params)
            }.onFailure {
                Logger.f(it, "boltbolt...editUserLearn error")
            }.getOrElse { BaseResult() }
        }
    }

    suspend fun userLearnInfo(params: JSONObject): LearnGoalInfoResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.userLearnInfo(params)
            }.onFailure {
                Logger.f(it, "boltbolt...userLearnInfo error")
            }.getOrElse { LearnGoalInfoResult() }
        }
    }
}
