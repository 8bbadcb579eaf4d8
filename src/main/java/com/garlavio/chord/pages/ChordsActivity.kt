package com.garlavio.chord.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.garlavio.base.page.BasePageFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityChordsBinding
import app.ext.ViewUtils
import app.ext.showToast
import chords.ChordAdapter
import com.garlavio.chord.viewmodel.ChordsMainViewModel
import com.garlavio.chord.viewmodel.ChordsViewModel
import com.garlavio.data.Chord2
import com.garlavio.data.ChordsResult
import com.garlavio.doriff.R
import com.garlavio.main.views.BottomBar
import song.adapter.StringListAdapter

/**
 * The chord library that the Tools and Library tabs open: one page a first chord category, named
 * in the bottom bar; a page lists that category's chords, filtered by a second category picked
 * above them, a page at a time; a chord opens its detail.
 */
class ChordsActivity : Hilt_ChordsActivity() {

    private val mainViewModel: ChordsMainViewModel by viewModels()
    private val viewModel: ChordsViewModel by viewModels()
    private lateinit var binding: ActivityChordsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.titleText.setText(R.string.chord)
        binding.titleBar.back.setOnClickListener { finish() }
        viewModel.categories.observe(this) { result ->
            val first = result.data?.firstCategoryList.orEmpty()
            if (!result.isSucceed() || first.isEmpty()) {
                showToast(this, result.msgForUi())
                return@observe
            }
            showPages(first, ArrayList(result.data?.secondCategoryList.orEmpty()))
        }
        viewModel.loadCategories()
    }

    private fun showPages(first: List<String>, second: ArrayList<String>) {
        val selected = mainViewModel.selectedTab.value ?: 0
        binding.bottomBar.setMenus(*first.mapIndexed { i, category ->
            BottomBar.MenuItem(R.drawable.ic_tools_chords, 0, { ChordsPage.of(category, second) }, i == selected,
                clickListener = { mainViewModel.selectedTab.value = i })
        }.toTypedArray())
        // the bar's items carry the category names, which no string resource holds
        binding.bottomBar.menus?.forEachIndexed { i, item ->
            item.findViewById<TextView>(R.id.main_bottom_item_text).apply {
                visibility = View.VISIBLE
                text = first[i]
            }
        }
        binding.pages.isUserInputEnabled = false
        binding.bottomBar.setViewPager(binding.pages)
    }

    /** The chords of one first category, with the second categories to filter them by. */
    class ChordsPage : BasePageFragment() {
        companion object {
            fun of(category: String, second: ArrayList<String>) = ChordsPage().apply {
                arguments = Bundle().apply {
                    putString("category", category)
                    putStringArrayList("second", second)
                }
            }
        }

        private var secondCategory: String? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val category = requireArguments().getString("category").orEmpty()
            val viewModel = ViewModelProvider(requireActivity())["chords:$category", ChordsViewModel::class.java]
            val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            val filters = RecyclerView(requireContext())
            filters.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val filterAdapter = StringListAdapter { picked: Any? ->
                secondCategory = if (secondCategory == picked) null else picked as String
                viewModel.loadChords(category, secondCategory, false)
                kotlin.Unit
            }
            filterAdapter.replaceItems(requireArguments().getStringArrayList("second").orEmpty())
            filters.adapter = filterAdapter
            val list = RecyclerView(requireContext())
            list.layoutManager = GridLayoutManager(requireContext(), 2)
            val chords = ChordAdapter { chord: Any? ->
                chord as Chord2
                if (chord.isLocked) {
                    showToast(this, R.string.course_need_unlock_tips)
                } else {
                    ChordDetailActivity.start(requireContext(), chord.chordProcessId)
                }
                kotlin.Unit
            }
            list.adapter = chords
            ViewUtils.setOnLoadMoreListener(list) { viewModel.loadChords(category, secondCategory, true); kotlin.Unit }
            root.addView(filters, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            viewModel.chords.observe(viewLifecycleOwner) { value ->
                val result = value as ChordsResult
                if (!result.isSucceed()) {
                    showToast(this, result.msgForUi())
                    return@observe
                }
                val page = result.data?.list.orEmpty()
                chords.submitList(if (viewModel.currentPage <= 1) page else chords.currentList + page)
            }
            viewModel.loadChords(category, null, false)
            return root
        }
    }
}
