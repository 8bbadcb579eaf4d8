/*
 * Fetches home-screen banners and course recommendations from the network service on the IO
 * dispatcher, replacing any thrown failure with a logged empty result. The load method lets code
 * that cannot suspend start the same recommendation fetch in a scope it owns.
 */
package app.account

import com.garlavio.data.Banners
import com.garlavio.data.CourseRecommendResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger

class HomeRepository(private val service: NetService) {

    suspend fun getBanners(map: JSONObject): Banners = withContext(Dispatchers.IO) {
        return@withContext try {
            service.getBanners(map)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...getBanners error")
            Banners()
        }
    }

    suspend fun getCourseRecommend(map: JSONObject): CourseRecommendResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                service.getCourseRecommend(map)
            } catch (throwable: Throwable) {
                Logger.e(throwable, "boltbolt...getCourseRecommend error")
                CourseRecommendResult()
            }
        }

    /** The course groups, in the caller's scope. */
    fun loadCourseRecommend(scope: CoroutineScope, map: JSONObject, done: (CourseRecommendResult) -> Unit) {
        // getCourseRecommend already swallows failures, so done receives either the service's
        // reply or an empty CourseRecommendResult. It runs on the scope's dispatcher, not on IO.
        scope.launch { done(getCourseRecommend(map)) }
    }
}
