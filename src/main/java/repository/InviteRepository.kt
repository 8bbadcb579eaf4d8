package repository

import com.garlavio.data.GetInvitationCodeListResult
import com.garlavio.data.InvitationCodeShareResult
import com.garlavio.data.InviteShareActiveResult
import com.garlavio.data.ShareInBatchListResult
import com.garlavio.data.ShareInBatchResult
import com.garlavio.net.NetService
import com.garlavio.net.getInvitationCodeList
import com.garlavio.net.getShareInBatchList
import com.garlavio.net.inviteCodeShare
import com.garlavio.net.inviteShareActive
import com.garlavio.net.shareInBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

/**
 * The invitation-code calls of the backend; a failed call answers an empty result of its type, as
 * the other repositories do.
 */
class InviteRepository(private val service: NetService) {

    suspend fun getInvitationCodeList(params: JSONObject): GetInvitationCodeListResult =
        call("getInvitationCodeList", GetInvitationCodeListResult()) { service.getInvitationCodeList(params) }

    /** Shares one unused code (its codeId); the answer carries the share code. */
    suspend fun markCodeUsed(params: JSONObject): InvitationCodeShareResult =
        call("inviteCodeShare", InvitationCodeShareResult()) { service.inviteCodeShare(params) }

    suspend fun shareInBatch(params: JSONObject): ShareInBatchResult =
        call("shareInBatch", ShareInBatchResult()) { service.shareInBatch(params) }

    suspend fun getShareInBatchDetail(params: JSONObject): ShareInBatchListResult =
        call("getShareInBatchList", ShareInBatchListResult()) { service.getShareInBatchList(params) }

    suspend fun getInviteShareActive(): InviteShareActiveResult =
        call("inviteShareActive", InviteShareActiveResult()) { service.inviteShareActive() }

    private suspend fun <T> call(name: String, empty: T, block: suspend () -> T): T = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...$name error")
            empty
        }
    }
}
