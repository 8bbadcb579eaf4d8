package com.garlavio.invite.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.WebUrls
import app.config.UserSession
import app.ext.ViewUtils
import com.garlavio.data.GetInvitationCodeListResult
import com.garlavio.data.InvitationCode
import com.garlavio.data.InvitationCodeShareResult
import com.garlavio.doriff.R
import com.garlavio.invite.viewmodels.MyCodesViewModel
import com.garlavio.invite.viewmodels.UnusedInvitationCodeViewModel
import com.garlavio.invite.viewmodels.UsedInvitationCodeViewModel
import helpers.ShareHelper
import u5.Refreshable
import u5.Reloadable

/**
 * A page of MyCodesActivity: the user's codes of one status, a page at a time (the next page when
 * the list is scrolled to its end). Each answer also tells the activity's model the counts of both
 * statuses and the user's right.
 */
abstract class InvitationCodePage : Hilt_InvitationCodePage(R.layout.fragment_invitation_codes) {

    protected val codesModel: MyCodesViewModel by activityViewModels()
    protected val adapter = InvitationCodeAdapter { code -> onShare(code) }
    private var empty: TextView? = null

    protected abstract val pages: LiveData<GetInvitationCodeListResult>

    /** Loads the first page, or with more the page after the last one loaded. */
    protected abstract fun load(more: Boolean)

    protected open fun onShare(code: InvitationCode) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        empty = view.findViewById(R.id.codes_empty)
        val list = view.findViewById<RecyclerView>(R.id.code_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        ViewUtils.onScrolledToBottom(list) { load(true) }
        pages.observe(viewLifecycleOwner) { result ->
            codesModel.onCodesLoaded(result)
            if (result.isSucceed) {
                adapter.show(result.data?.list.orEmpty(), result.isFirstPage)
                empty?.isVisible = adapter.itemCount == 0
            }
        }
        load(false)
    }

    protected fun loadAgain() {
        if (view != null) {
            load(false)
        }
    }
}

/** The available codes; each can be shared as a link. */
class UnusedInvitationCodeFragment : InvitationCodePage(), Refreshable {
    private val viewModel: UnusedInvitationCodeViewModel by viewModels()

    override val pages get() = viewModel.pages

    override fun load(more: Boolean) = viewModel.loadPages(more)

    override fun refresh() = loadAgain()

    override fun onShare(code: InvitationCode) {
        viewModel.markCodeUsed(code) { answer ->
            val result = answer as? InvitationCodeShareResult ?: return@markCodeUsed
            val shareCode = result.data?.inviteShareCode
            val activity = activity
            if (result.isSucceed && shareCode != null && activity != null) {
                val text = getString(R.string.invite_content, UserSession.getUserInfo()?.nickName)
                ShareHelper.INSTANCE.share(activity, text, text + "\n" + WebUrls.getInviteLink(shareCode))
            }
            codesModel.onCodeAction(result)
        }
    }
}

/** The codes other users have used, each with its user. */
class UsedInvitationCodeFragment : InvitationCodePage(), Reloadable {
    private val viewModel: UsedInvitationCodeViewModel by viewModels()

    override val pages get() = viewModel.pages

    override fun load(more: Boolean) = viewModel.loadPages(more)

    override fun reload() = loadAgain()
}

/** The codes of a page: the code, who used it (or that it is unused), and share for an unused one. */
class InvitationCodeAdapter(private val onShare: (InvitationCode) -> Unit) :
    RecyclerView.Adapter<InvitationCodeAdapter.Holder>() {

    private val codes = mutableListOf<InvitationCode>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val code: TextView = view.findViewById(R.id.code_text)
        val detail: TextView = view.findViewById(R.id.code_detail)
        val share: View = view.findViewById(R.id.code_share)
    }

    fun show(page: List<InvitationCode>, first: Boolean) {
        if (first) {
            codes.clear()
        }
        codes.addAll(page)
        notifyDataSetChanged()
    }

    override fun getItemCount() = codes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_invitation_code, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = codes[position]
        val used = item.codeStatus == "USED"
        holder.code.text = item.code
        holder.detail.text = if (used) {
            holder.itemView.context.getString(R.string.invitation_code_used_by, item.codeUserNickName)
        } else {
            holder.itemView.context.getString(R.string.invitation_code_unused)
        }
        holder.share.isVisible = !used
        holder.share.setOnClickListener { onShare(item) }
    }
}
