/*
 * Exposes the song, track, tag and collection calls of the network service as suspend functions
 * that keep no state between calls. Each one switches to the IO dispatcher and calls exactly one
 * service method. If that method throws, it returns a default-constructed object of its return
 * type instead of rethrowing. Most forward the caller's JSONObject unchanged, while likeSong,
 * dislikeSong, fetchByKey and loadByKey build a one-key body themselves. Failures are logged in
 * every method except fetchByKey and loadByKey.
 */
package app.account

import com.garlavio.data.BaseResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
import com.garlavio.data.MedoSongListResult
import com.garlavio.data.MedoSongResult
import com.garlavio.data.MedoSongTagsResult
import com.garlavio.data.MedoTrackListResult
import com.garlavio.data.SongTrackResult
import com.garlavio.data.TracksResult

class SongRepository(private val service: NetService) {
    /**
     * The body's only key is melodyId; for example, likeSong("42") sends {"melodyId":"42"}.
     * Building the JSON sits inside the try, so a failing put also yields an empty BaseResult.
     */
    suspend fun likeSong(melodyId: String): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val json = JSONObject()
            json.put("melodyId", melodyId)
            service.likeSong(json)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...likePost error")
            BaseResult()
        }
    }
    /**
     * Sends the same one-key melodyId body as likeSong, only to the dislike call, with the same
     * empty BaseResult on failure.
     */
    suspend fun dislikeSong(melodyId: String): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val json = JSONObject()
            json.put("melodyId", melodyId)
            service.dislikeSong(json)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...likePost error")
            BaseResult()
        }
    }


    /**
     * REST, Song BLOCK
     * */
    suspend fun blockSong(param: JSONObject): BaseResult {
        // param reaches the service unchanged, so the caller decides which keys identify the song.
        // A failure gives back an empty BaseResult rather than an exception.
        return withContext(Dispatchers.IO) {
            try {
                service.blockSong(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...blockSong error")
                BaseResult()
            }
        }
    }

    /**
     * REST, Song Delete
     * */
    suspend fun deleteSong(param: JSONObject): BaseResult {
        // Like blockSong, this passes param through untouched, so an empty BaseResult is the
        // caller's only sign of a thrown failure.
        return withContext(Dispatchers.IO) {
            try {
                service.deleteSong(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...deleteSong error")
                BaseResult()
            }
        }
    }

    /**
     * 按key获取歌曲
     * */
    suspend fun fetchByKey(key: String): MedoSongResult {
        return withContext(Dispatchers.IO) {
            try {
                // Uses the same service call as getSongDetail but builds the body itself; for
                // example, fetchByKey("abc") sends {"key":"abc"}. JSONObject.put returns its
                // receiver, so the chained call passes the filled object.
                service.getSongDetail(JSONObject().put("key", key))
            } catch (tr: Throwable) {
                // Unlike getSongDetail, no log is written here, so a failed lookup shows up only
                // as an empty MedoSongResult.
                MedoSongResult()
            }
        }
    }

    /**
     * 获取曲库歌曲列表
     * */
    suspend fun getLibrarySongList(param: JSONObject): MedoSongListResult {
        return withContext(Dispatchers.IO) {
            try {
                service.getLibrarySongList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...getLibrarySongList error")
                MedoSongListResult()
            }
        }
    }

    /**
     * 获取preset列表
     * */
    suspend fun getLibraryPresetList(param: JSONObject): MedoTrackListResult {
        // Preset, other-user and collection track lists all return MedoTrackListResult. Here a
        // failure returns a default-constructed one after logging.
        return withContext(Dispatchers.IO) {
            try {
                service.getLibraryPresetList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...getLibraryPresetList error")
                MedoTrackListResult()
            }
        }
    }


    /**
     * 获取其他用户的tracker列表
     * */
    suspend fun getOtherUserTrackList(param: JSONObject): MedoTrackListResult {
        // Whose tracks are listed depends entirely on the keys the caller puts in param; nothing
        // is added here.
        return withContext(Dispatchers.IO) {
            try {
                service.getOtherUserTrackList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...getOtherUserTrackList error")
                MedoTrackListResult()
            }
        }
    }



    /**
     * 获取歌曲详情
     * */
    suspend fun getSongDetail(param: JSONObject): MedoSongResult {
        return withContext(Dispatchers.IO) {
            try {
                // fetchByKey reaches this same service method with a body built from a single key,
                // while this one forwards whatever body the caller supplies.
                service.getSongDetail(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...getSongDetail error")
                MedoSongResult()
            }
        }
    }

    /**
     * 获取歌曲标签列表
     * */
    suspend fun getTagList(param: JSONObject = JSONObject()): MedoSongTagsResult {
        // With the default argument, each call creates a fresh empty JSONObject, so the request
        // body has no keys.
        return withContext(Dispatchers.IO) {
            try {
                service.getTagList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...getTagList error")
                MedoSongTagsResult()
            }
        }
    }

    /**
     * 按key获取tracker
     * */
    suspend fun loadByKey(key: String): SongTrackResult {
        return withContext(Dispatchers.IO) {
            try {
                // Calls the same service method as getTrackDetail with a body holding only key,
                // for example {"key":"abc"}. A failure returns an empty SongTrackResult without
                // logging.
                service.trackDetail(JSONObject().put("key", key))
            } catch (tr: Throwable) {
                SongTrackResult()
            }
        }
    }

    /**
     * 新增歌曲
     * */
    suspend fun saveNewSong(param: JSONObject): MedoSongResult {
        return withContext(Dispatchers.IO) {
            try {
                // Calls a different service method from saveSong, though both return
                // MedoSongResult and fall back to an empty one on failure.
                service.saveNewSong(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...saveNewSong error")
                MedoSongResult()
            }
        }
    }

    /**
     * 保存歌曲
     * */
    suspend fun saveSong(param: JSONObject): MedoSongResult {
        return withContext(Dispatchers.IO) {
            try {
                service.saveSong(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...saveSong error")
                MedoSongResult()
            }
        }
    }


    /**
     * 获取歌曲收藏列表
     * */
    suspend fun getSongCollectionList(param: JSONObject): MedoSongListResult {
        return withContext(Dispatchers.IO) {
            try {
                // Returns the same MedoSongListResult type as getLibrarySongList and defaults to
                // an empty one when the call throws.
                service.songCollectionList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...saveSong error")
                MedoSongListResult()
            }
        }
    }

    /**
     * 更新歌曲发布状态
     * */
    suspend fun updateSongPublishStatus(param: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // Songs and tracks have their publish status updated through two separate service
                // methods. This one handles songs and returns a plain BaseResult.
                service.songUpdatePublishStatus(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...updatePublishStatus error")
                BaseResult()
            }
        }
    }

    /**
     * 获取合成tracker收藏列表
     * */
    suspend fun getSynthCollectionList(param: JSONObject): MedoTrackListResult {
        return withContext(Dispatchers.IO) {
            try {
                // Synth and track collection lists come from separate service methods but share
                // MedoTrackListResult.
                service.synthCollectionList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...synthCollectionList error")
                MedoTrackListResult()
            }
        }
    }

    /**
     * 获取tracker收藏列表
     * */
    suspend fun getTrackCollectionList(param: JSONObject): MedoTrackListResult {
        return withContext(Dispatchers.IO) {
            try {
                service.trackCollectionList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...trackCollectionList error")
                MedoTrackListResult()
            }
        }
    }

    /**
     * 获取tracker详情
     * */
    suspend fun getTrackDetail(param: JSONObject): SongTrackResult {
        return withContext(Dispatchers.IO) {
            try {
                // loadByKey reaches this same service method with a key-only body. Here the
                // caller's param is forwarded unchanged and failures are logged.
                service.trackDetail(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...trackDetail error")
                SongTrackResult()
            }
        }
    }

    /**
     * 保存编辑tracker
     * */
    suspend fun saveTrackEdit(param: JSONObject): SongTrackResult {
        return withContext(Dispatchers.IO) {
            try {
                // Editing, saving and fetching a track all return SongTrackResult, so to the
                // caller a failed edit save looks like an empty track detail.
                service.trackEditSave(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...trackEditSave error")
                SongTrackResult()
            }
        }
    }

    /**
     * 通过tracker uuid获取tracker列表
     * */
    suspend fun getTrackListByUuids(param: JSONObject): TracksResult {
        return withContext(Dispatchers.IO) {
            try {
                // Returns TracksResult, the same type as getTrackSelectList. Which UUIDs are
                // requested depends entirely on param.
                service.trackListByUUIDs(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...trackListByUUIDs error")
                TracksResult()
            }
        }
    }

    /**
     * 保存tracker
     * */
    suspend fun saveTrack(param: JSONObject): SongTrackResult {
        return withContext(Dispatchers.IO) {
            try {
                // Calls a different service method from saveTrackEdit while returning the same
                // SongTrackResult type, which is empty when the call throws.
                service.trackSave(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...trackSave error")
                SongTrackResult()
            }
        }
    }

    /**
     * 获取tracker选择列表
     * */
    suspend fun getTrackSelectList(param: JSONObject): TracksResult {
        return withContext(Dispatchers.IO) {
            try {
                service.trackSelectList(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...trackSelectList error")
                TracksResult()
            }
        }
    }

    /**
     * 更新tracker发布状态
     * */
    suspend fun updateTrackPublishStatus(param: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // The track counterpart of updateSongPublishStatus; both fall back to an empty
                // BaseResult when the call throws.
                service.trackUpdatePublishStatus(param)
            } catch (tr: Throwable) {
                Logger.error(tr, "boltbolt...trackUpdatePublishStatus error")
                BaseResult()
            }
        }
    }

}
