/*
 * Wraps each NetService request in a suspend call that runs on Dispatchers.IO, logs any Throwable,
 * and returns a default-constructed result in its place, so callers get a result object instead of
 * an exception. getSongDetail is the only method that changes what it returns. When the server
 * reports success, it fills missing song fields with defaults in a fixed order, decodes the
 * content, computes tick ranges for the chord cells, and picks the active preset and volumes
 * before handing the song back.
 */
package app.music.remote

import android.text.TextUtils
import android.util.Base64
import app.chord2.LyricChordDataUtils
import app.ext.ParcelableUtilsKt
import com.garlavio.data.BaseResult
import com.garlavio.data.ChordAutoPlayItem
import com.garlavio.data.G1SheetRankingResult
import com.garlavio.data.G1SheetRankingSaveScoreResult
import com.garlavio.data.G1SongCollectionDetailResult
import com.garlavio.data.G1SongCollectionsResult
import com.garlavio.data.G1SongResult
import com.garlavio.data.G1SongsResult
import com.garlavio.data.G1PresetWrapper
import com.garlavio.g1.data.SongVolume
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

class SongRepository(private val service: NetService) {

    suspend fun getSongs(json: JSONObject): G1SongsResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.g1SheetSongList(json)
        } catch (e: Throwable) {
            // Because the catch takes Throwable, callers can tell a failure from an empty list
            // only by what the default result holds.
            Logger.error(e, "boltbolt...getSongs error")
            G1SongsResult()
        }
    }

    //保存我的创作
    suspend fun saveCreation(json: JSONObject): G1SongResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.saveCreation(json)
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...saveCreation error")
            G1SongResult()
        }
    }

    suspend fun getSongDetail(json: JSONObject): G1SongResult = withContext(Dispatchers.IO) {
        // Everything below runs inside one try, so an error during preprocessing, such as a failed
        // cast, throws away the server response as well and returns an empty G1SongResult.
        var songResult: G1SongResult
        try {
            val result = service.g1SheetSong(json)
            // A response that is not a success goes back untouched, with none of the defaults
            // below applied.
            if (result.isSucceed) {
                //裸谱默认拍号
                if (TextUtils.isEmpty(result.data?.timeSignature)) {
                    result.data?.timeSignature = "4/4"
                }

                //含义内容的预处理
                if (TextUtils.isEmpty(result.data?.content)) {
                    // Empty content is replaced by the Base64 form of "{}" so that decodeContent
                    // always gets well-formed input and freeContentData is always set.
                    val base64 = Base64.encodeToString(
                        "{}".toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP
                    )
                    result.data?.freeContentData = LyricChordDataUtils.instance.decodeContent(base64)
                } else {
                    result.data?.freeContentData = result.data?.content?.let {
                        LyricChordDataUtils.instance.decodeContent(it)
                    }
                }

                //目标bpm与目标key先取原值
                result.data?.targetBpm = result.data?.bpm ?: 120
                // This copies keyName even when it is empty; the "C" fallback further down
                // overwrites both fields.
                result.data?.targetKeyName = result.data?.keyName

                //获取默认预置的速度
                result.data?.defaultPreset?.let {
                    // This covers a bpm that is null or 0. In that case the preset's bpm replaces
                    // both bpm and targetBpm, because targetBpm was set to 0 just above when bpm
                    // was 0.
                    if ((result.data?.bpm ?: 0) == 0) {
                        result.data?.bpm = it.presetContent?.bpm ?: 120
                        result.data?.targetBpm = it.presetContent?.bpm ?: 120
                    }
                }

                //缓存解析好的cellList列表
                val cellList: List<ChordAutoPlayItem>? = result.data?.sheetXmlJson?.cellList
                // The cells are laid end to end on one tick timeline. For ticks 480 and 240, the
                // first cell spans 0 to 480 and the second spans 480 to 720.
                if (cellList != null && cellList.isNotEmpty()) {
                    val size = cellList.size
                    var startTicks = 0f
                    var endTicks: Float
                    for (i in 0 until size) {
                        val chordAutoPlayItem = cellList[i]
                        // 设置每一个元素的startTicks和endTicks
                        chordAutoPlayItem.startTicks = startTicks
                        endTicks = startTicks + chordAutoPlayItem.tick
                        chordAutoPlayItem.endTicks = endTicks
                        startTicks = endTicks
                        // A tied cell takes the previous cell's chord name. If that name is empty
                        // it takes the previous cell's preChordName, so a run of ties carries the
                        // last real chord forward.
                        if (chordAutoPlayItem.isTied && i > 0) {
                            chordAutoPlayItem.preChordName =
                                if (TextUtils.isEmpty(cellList[i - 1].chordName)) cellList[i - 1].preChordName else cellList[i - 1].chordName
                        }
                    }
                }

                //bpm为0时使用默认的120
                if ((result.data?.bpm ?: 0) == 0) {
                    // This runs after the preset step. It catches songs that have no default
                    // preset and presets whose own bpm is 0.
                    result.data?.bpm = 120
                    result.data?.targetBpm = 120
                }

                //为空，使用默认的key
                if (TextUtils.isEmpty(result.data?.keyName)) {
                    // Both fields are set because targetKeyName may have copied an empty keyName
                    // earlier.
                    result.data?.keyName = "C"
                    result.data?.targetKeyName = "C"
                }

                //预设设置管理
                // A recent preset without content is dropped, and the default is used instead.
                if (result.data?.recentPreset?.presetContent == null) {
                    // Clearing this first sends a recent preset that has no content to the default
                    // branch below.
                    result.data?.recentPreset = null
                }
                // The recent preset is assigned directly, so preset and recentPreset refer to the
                // same object.
                if (result.data?.recentPreset != null) {
                    result.data?.recentPreset?.let {
                        result.data?.preset = it
                    }
                } else {
                    result.data?.defaultPreset?.let {
                        result.data?.preset = ParcelableUtilsKt.cloneParcelable(it) as G1PresetWrapper
                    }
                }
                // This check comes after preset has been chosen, so preset can still hold a value
                // built from a default whose presetContent is null.
                if (result.data?.defaultPreset?.presetContent == null) {
                    result.data?.defaultPreset = null
                }

                //难度等级为2且非草稿时预处理和弦播放数据
                if (result.data?.difficultyLevel == 2) {
                    // prepareRenveVo runs only when difficultyLevel is 2 and the status is
                    // anything other than "DRAFT".
                    if (result.data?.status != "DRAFT") {
                        LyricChordDataUtils.instance.prepareRenveVo(result.data)
                    }
                }

                //音量设置
                if (result.data?.defaultVolume == null) {
                    // This guarantees defaultVolume is non-null, so the let below always runs when
                    // userVolume is missing.
                    result.data?.defaultVolume = SongVolume()
                }
                if (result.data?.userVolume == null) {
                    result.data?.defaultVolume?.let {
                        result.data?.userVolume = ParcelableUtilsKt.cloneParcelable(it) as SongVolume
                    }
                }

            }
            // On success this is the same object that was mutated above. On failure it is the
            // server's unmodified response.
            songResult = result
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...getSongDetail error")
            songResult = G1SongResult()
        }
        return@withContext songResult
    }

    /**
     * Collections and their details follow the same fetch, log and default-on-error pattern as
     * getSongs.
     */
    suspend fun getCollections(json: JSONObject): G1SongCollectionsResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                service.g1Collections(json)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...getSongDetail error")
                G1SongCollectionsResult()
            }
        }

    suspend fun getCollectionDetail(json: JSONObject): G1SongCollectionDetailResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                service.g1CollectionDetail(json)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...getCollectionDetail error")
                G1SongCollectionDetailResult()
            }
        }

    /**
     * These BaseResult calls send the JSON body through unchanged. Any Throwable becomes a default
     * BaseResult, so callers have to check that result to learn whether the request succeeded.
     */
    suspend fun startSongPlay(json: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.g1SongStartPlay(json)
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...g1SongStartPlay error")
            BaseResult()
        }
    }

    suspend fun favorSong(json: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.g1SongFavor(json)
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...g1SongLike error")
            BaseResult()
        }
    }

    suspend fun deleteSong(json: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.g1SongDelete(json)
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...g1SongDelete error")
            BaseResult()
        }
    }

    suspend fun changeSongStatus(json: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.g1SongChangeStatus(json)
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...g1SongChangeStatus error")
            BaseResult()
        }
    }

    /**
     * Favor and unfavor are separate requests. Nothing here records or checks the song's current
     * favor state.
     */
    suspend fun unfavorSong(json: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.g1SongUnFavor(json)
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...g1SongCancelLike error")
            BaseResult()
        }
    }

    /**
     * Volume is saved with the caller's JSON alone. The defaultVolume and userVolume prepared in
     * getSongDetail are not read here.
     */
    suspend fun saveVolume(json: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.g1SaveVolume(json)
        } catch (e: Throwable) {
            Logger.error(e, "boltbolt...BaseResult error")
            BaseResult()
        }
    }

    /**
     * Ranking reads and score saves use the same pattern, each returning its own result type
     * default-constructed on failure.
     */
    suspend fun getSheetRanking(json: JSONObject): G1SheetRankingResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                service.g1SheetRanking(json)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...g1SheetRanking error")
                G1SheetRankingResult()
            }
        }

    suspend fun saveSheetRankingScore(json: JSONObject): G1SheetRankingSaveScoreResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                service.g1SheetRankingSaveScore(json)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...g1SheetRankingSaveScore error")
                G1SheetRankingSaveScoreResult()
            }
        }

}
