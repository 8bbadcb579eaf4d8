/*
 * Routes post and banner requests through the injected NetService and runs each call inside
 * withContext on Dispatchers.IO. If the call throws, the method logs the Throwable and returns a
 * default-constructed result object of the matching kind, so callers never receive the exception.
 * The class keeps no state of its own.
 */
package app.account

import com.garlavio.data.Banners
import com.garlavio.data.BaseResult
import com.garlavio.data.PostDetailResult
import com.garlavio.data.PostListResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
class PostRepository(private val service: NetService) {
	/**
	 * The try expression's value becomes the coroutine's result: the service's PostDetailResult on
	 * success, or an empty PostDetailResult after logging on failure.
	 */
	suspend fun addPost(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.addPost(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...addPost error")
			PostDetailResult()
		}
	}

	suspend fun blockPost(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.blockPost(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...blockPost error")
			BaseResult()
		}
	}

	suspend fun deletePost(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.deletePost(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...reportPost error")
			BaseResult()
		}
	}

	/**
	 * Unlike most methods here, this one builds the request itself from a single "postId" key.
	 * Because that happens inside the try, an error while building the request is also logged and
	 * turned into a default BaseResult.
	 */
	suspend fun dislikePost(postId: String) = withContext(Dispatchers.IO) {
		try {
			val params = JSONObject()
			params.put("postId", postId)
			service.dislikePost(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...likePost error")
			BaseResult()
		}
	}

	/**
	 * Callers may omit params; the default is an empty JSONObject, which is passed to the service
	 * unchanged.
	 */
	suspend fun getCommunityBanners(params: JSONObject = JSONObject()) = withContext(Dispatchers.IO) {
		try {
			service.getCommunityBanners(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...getBanners error")
			Banners()
		}
	}

	/**
	 * Every list method falls back to an empty PostListResult, so failures and empty lists reach
	 * callers in the same shape.
	 */
	suspend fun getCitationPostList(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.getCitationPostList(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...getCitationPostList error")
			PostListResult()
		}
	}

	suspend fun getFollowingPostList(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.getFollowingPostList(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...getFollowingPostList error")
			PostListResult()
		}
	}

	suspend fun getTrendingPostList(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.getTrendingPostList(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...getTrendingPostList error")
			PostListResult()
		}
	}

	suspend fun getPostDetail(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.postDetail(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...getUserPostDetail error")
			PostDetailResult()
		}
	}

	suspend fun getUserPostList(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.getUserPostList(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...getUserPostList error")
			PostListResult()
		}
	}

	/**
	 * Sends the same one-key request as dislikePost, but through the like endpoint.
	 */
	suspend fun likePost(postId: String) = withContext(Dispatchers.IO) {
		try {
			val params = JSONObject()
			params.put("postId", postId)
			service.likePost(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...likePost error")
			BaseResult()
		}
	}

	suspend fun reportContent(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.reportContent(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...reportContent error")
			BaseResult()
		}
	}

	/**
	 * Goes through the service's reportPost, not the reportContent endpoint used above.
	 */
	suspend fun reportPost(params: JSONObject) = withContext(Dispatchers.IO) {
		try {
			service.reportPost(params)
		} catch (e: Throwable) {
			Logger.f(e, "boltbolt...reportPost error")
			BaseResult()
		}
	}
}
