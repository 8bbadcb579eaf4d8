/*
 * Wraps each NetService call in a suspend function that moves the request onto Dispatchers.IO, so
 * callers can invoke these from the main thread inside a coroutine. Every method follows the same
 * path: it passes the JSONObject params unchanged to one service method and returns that method's
 * typed result. On any Throwable it logs the error and returns that result type built with its
 * no-argument constructor. The class keeps no state of its own beyond the injected service, so
 * calls need no particular order and may run concurrently as far as the service allows.
 */
package app.account

import com.garlavio.data.Banners
import com.garlavio.data.BaseResult
import com.garlavio.data.BasicPracticeResult
import com.garlavio.data.ContestIconActionResult
import com.garlavio.data.ContestListResult
import com.garlavio.data.ContestResult
import com.garlavio.data.GenresListResult
import com.garlavio.data.PracticeListResult
import com.garlavio.data.PracticeTypesResult
import com.garlavio.data.RewardResult
import com.garlavio.data.SongDetailResult
import com.garlavio.data.SongSectionListResult
import com.garlavio.data.SongsFeaturedResult
import com.garlavio.data.SongsHistoryResult
import com.garlavio.data.SongsListResult
import com.garlavio.data.SongsResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

/**
 * Holds only the NetService it is given; all request building and parsing happen inside that
 * service, and this class only adds threading and failure handling.
 */
class DataRepository(private val service: NetService) {

    /** 获取练习详情 */
    suspend fun fetchBasicPracticeDetail(params: JSONObject): BasicPracticeResult = withContext(Dispatchers.IO) {
        // The try/catch is an expression, so whichever branch finishes last supplies the value
        // that withContext returns to the caller.
        try {
            service.basicPracticeDetail(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...basicPracticeDetailList error")
            // A failed call yields a fresh default instance, so callers cannot tell a failure from
            // an empty reply except by whatever fields that constructor leaves unset; the same
            // holds for every method below.
            BasicPracticeResult()
        }
    }


    /** 获取比赛详情 */
    suspend fun fetchContestDetail(params: JSONObject): ContestResult = withContext(Dispatchers.IO) {
        try {
            service.getContest(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getContestDetail error")
            ContestResult()
        }
    }


    /** 获取比赛历史列表 */
    suspend fun fetchContestHistoryList(params: JSONObject): ContestListResult = withContext(Dispatchers.IO) {
        // History and current contest lists share ContestListResult, so one list-handling path on
        // the caller side can take either, differing only in which service endpoint is hit.
        try {
            service.getContestHistoryList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getContestHistoryList error")
            ContestListResult()
        }
    }

    /** 获取比赛列表 */
    suspend fun fetchContestList(params: JSONObject): ContestListResult = withContext(Dispatchers.IO) {
        try {
            service.getContestList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getContestList error")
            ContestListResult()
        }
    }

    /** 获取推荐列表 */
    suspend fun fetchSongsFeatured(params: JSONObject): SongsFeaturedResult = withContext(Dispatchers.IO) {
        try {
            service.songsFeaturedList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getFeaturedList error")
            SongsFeaturedResult()
        }
    }

    /** 获取歌曲风格列表 */
    suspend fun fetchSongsGenres(params: JSONObject): GenresListResult  = withContext(Dispatchers.IO) {
        try {
            service.songsGenresList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getFeaturedList error")
            GenresListResult()
        }
    }


    /** 获取歌曲风格的具体歌单列表 */
    suspend fun fetchGenresDetailList(params: JSONObject): SongsListResult = withContext(Dispatchers.IO) {
        try {
            service.genresDetailList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getGenresSongsList error")
            SongsListResult()
        }
    }

    /** 获取奖励详情 */
    suspend fun fetchRewardDetail(params: JSONObject): RewardResult = withContext(Dispatchers.IO) {
        try {
            service.getRewardDetail(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getRewardDetail error")
            RewardResult()
        }
    }

    /** 获取歌曲页banners */
    suspend fun fetchSongBanners(params: JSONObject): Banners = withContext(Dispatchers.IO) {
        try {
            service.getSongBanners(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getSongBanners error")
            Banners()
        }
    }

    /** 获取歌曲列表 */
    suspend fun fetchSongList(params: JSONObject): SongsResult = withContext(Dispatchers.IO) {
        // fetchSongList and fetchSongSetList below both return SongsResult; on failure either
        // gives a default-constructed SongsResult, so a blank song screen may mean a caught error.
        try {
            service.songList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...songsList error")
            SongsResult()
        }
    }

    /** 获取歌单的歌曲列表 */
    suspend fun fetchSongSetList(params: JSONObject): SongsResult = withContext(Dispatchers.IO) {
        try {
            service.getSongSetList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getSongSetList error")
            SongsResult()
        }
    }

    /** 获取练习列表 */
    suspend fun fetchPracticeList(params: JSONObject): PracticeListResult = withContext(Dispatchers.IO) {
        try {
            service.practiceList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...practiceList error")
            PracticeListResult()
        }
    }

    /** 获取练习类型列表 */
    suspend fun fetchPracticeTypeList(params: JSONObject): PracticeTypesResult = withContext(Dispatchers.IO) {
        try {
            service.practiceTypeList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...practiceTypeList error")
            PracticeTypesResult()
        }
    }
    /** 领取奖励 */
    suspend fun receiveReward(params: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        // Unlike the fetch methods, this sends an action; a caught failure still returns a plain
        // BaseResult, so the caller has to inspect that result before treating the reward as
        // received.
        try {
            service.receiveReward(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...receiveReward error")
            BaseResult()
        }
    }

    /** 获取歌曲详情 */
    suspend fun fetchSongDetail(params: JSONObject): SongDetailResult = withContext(Dispatchers.IO) {
        try {
            service.songDetail(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...songDetail error")
            SongDetailResult()
        }
    }

    /** 获取歌曲的分区列表 */
    suspend fun fetchSongSectionList(params: JSONObject): SongSectionListResult = withContext(Dispatchers.IO) {
        try {
            service.songSectionList(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...songSectionList error")
            SongSectionListResult()
        }
    }
    /** 获取历史播放记录 */
    suspend fun fetchSongsHistory(params: JSONObject): SongsHistoryResult = withContext(Dispatchers.IO) {
        try{
            // withContext resumes the caller on its own dispatcher once this returns, so UI code
            // can use the history result directly.
            service.songsHistory(params)
        }catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...songsHistory error")
            SongsHistoryResult()
        }
    }


    /** Whether the contests' history icon shows its badge and its tip. */
    suspend fun fetchContestIconAction(params: JSONObject): ContestIconActionResult = withContext(Dispatchers.IO) {
        try {
            // Feeds the badge-and-tip decision; on failure the default ContestIconActionResult is
            // returned, so the icon state falls back to whatever that constructor sets.
            service.getContestIconAction(params)
        } catch (ex: Throwable) {
            Logger.error(ex, "boltbolt...getContestIconAction error")
            ContestIconActionResult()
        }
    }
}
