package com.garlavio.songs.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.ContestAdapter
import app.binding.FragmentContestsBinding
import app.ext.ViewUtils
import app.injection.HiltSongsPageFragment
import com.garlavio.data.SongContest
import com.garlavio.doriff.R
import com.garlavio.songs.viewmodels.SongContestViewModel

/**
 * The Contests tab of the song history: the contests the user took part in, a page at a time; a
 * tap opens the contest, whose reward an ended one offers.
 */
class SongContestFragment : HiltSongsPageFragment() {

    private val viewModel: SongContestViewModel by viewModels()
    private lateinit var binding: FragmentContestsBinding
    private var adapter: ContestAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.gone(binding.emptyView.action)
        ViewUtils.gone(binding.emptyView.title)
        binding.emptyView.content.setText(R.string.songs_history_empty_tips)
        ViewUtils.gone(binding.emptyView.root)
        ViewUtils.gone(binding.netWorkError)
        val contests = ContestAdapter(requireContext(), ArrayList()) { contest: Any? ->
            ContestActivity.start(requireContext(), (contest as SongContest).contestId)
            kotlin.Unit
        }
        adapter = contests
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = contests
        ViewUtils.setOnLoadMoreListener(binding.list) { viewModel.loadNextPage(true, null); kotlin.Unit }
        viewModel.pagesLiveData.observe(viewLifecycleOwner) { result ->
            ViewUtils.gone(binding.loadingLayout)
            if (!result.isSucceed()) {
                if (viewModel.currentPage <= 1) ViewUtils.visible(binding.netWorkError)
                return@observe
            }
            val list = result.data?.list
            if (viewModel.currentPage == 1) {
                contests.replaceItems(list)
                if (list.isNullOrEmpty()) ViewUtils.visible(binding.emptyView.root) else ViewUtils.gone(binding.emptyView.root)
            } else {
                contests.appendItems(list)
            }
        }
        viewModel.loadNextPage(false, null)
    }
}
