/*
 * Offers four suspend wrappers over the network service: follower list, following list, follow and
 * unfollow. Each one switches to the IO dispatcher and forwards the caller's JSON unchanged. If
 * the call throws, it logs the failure and returns a default-constructed result of the expected
 * type instead of rethrowing. Callers must therefore tell a failure apart from an empty reply by
 * inspecting the result.
 */
package app.account

import com.garlavio.data.BaseResult
import com.garlavio.data.FollowerListResult
import com.garlavio.data.FollowingListResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger

class FollowRepository(private val service: NetService) {

    /**
     * The map reaches the service as it is; this class adds no keys or paging fields of its own.
     */
    suspend fun getFollowerList (map:  JSONObject):FollowerListResult = withContext(Dispatchers.IO){
        return@withContext try {
            service.followerList(map)
        }catch (throwable:Throwable){
            Logger.e(throwable, "boltbolt...getFollowerList error")
            FollowerListResult()
        }
    }
    suspend fun getFollowingList (map:  JSONObject):FollowingListResult = withContext(Dispatchers.IO){
        return@withContext try {
            service.userFollowingList (map)
        }catch (throwable:Throwable){
            Logger.e(throwable, "boltbolt...getFollowingList error")
            FollowingListResult()
        }
    }
    suspend fun follow(map: JSONObject):BaseResult = withContext(Dispatchers.IO){
        return@withContext try {
            service.followUser(map)
        }catch (throwable:Throwable){
            Logger.e(throwable, "boltbolt...follow error")
            BaseResult()
        }
    }
    suspend fun cancelFollow(map: JSONObject):BaseResult = withContext(Dispatchers.IO){
        return@withContext try {
            service.cancelFollowUser(map)
        }catch (throwable:Throwable){
            Logger.e(throwable, "boltbolt...cancelFollow error")
            BaseResult()
        }
    }
}
