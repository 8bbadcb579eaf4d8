/*
 * Builds a row of tab buttons and a ViewPager2 of practice pages from a practice-type list that
 * the view model loads. onViewCreated asks for the list, and showPracticeTypes either shows the
 * failure message as a toast or builds the screen. On success it adds one YYButton per type,
 * installs an adapter that picks a page fragment per type, and links tab clicks and page changes
 * through highlightTab. Each button's tag holds its PracticeType, so clicks map to page indexes
 * and highlightTab can match buttons to the current page.
 */
package app.course

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import adapter.BasePageAdapter
import app.binding.DrumPracticeBinding
import app.ext.ToastUtils
import app.ext.dpToPx
import com.garlavio.data.PracticeType
import com.garlavio.data.PracticeTypesResult
import com.garlavio.doriff.R
import com.garlavio.drum.pages.PracticeTypeFragment
import com.garlavio.study.viewmodels.DrumCoursesViewModel
import com.garlavio.ui.views.YYButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DrumCoursesFragment2 : HiltBaseFragmentC() {
    private lateinit var binding: DrumPracticeBinding
    private val viewModel: DrumCoursesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DrumPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadPracticeTypes {
            showPracticeTypes(it)
        }
    }

    fun showPracticeTypes(result: PracticeTypesResult) {
        if (!result.isSucceed) {
            ToastUtils.showTextToastInFragment(this, result.msgForUi())
            return
        }

        // A null data or typeList stops here, so no tabs, adapter or callback are set up.
        val typeList = result.data?.typeList ?: return

        typeList.forEach { type ->
            val context = this.context ?: return
            val button = YYButton(context).apply {
                tag = type
                text = type.typeName
                setPadding(dpToPx(12), dpToPx(5), dpToPx(12), dpToPx(5))
                setTextColor(requireContext().getColor(R.color.text_4))
                textSize = 16f
                setYYRadius(dpToPx(20))
                setYYBackgroundNormalColor(requireContext().getColor(R.color.bg_common))
                // Selected tab text in the theme colour, the others in text_4.
                setTextColor(android.content.res.ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(requireContext().getColor(R.color.theme1_new), requireContext().getColor(R.color.text_4))))
            }
            binding.tabs.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // Spacer between tabs, none after the last one
            if (type != typeList.last()) {
                // The spacer is 3dp wide with zero height. The check above compares by equality,
                // so an earlier entry equal to the last type also gets no spacer.
                binding.tabs.addView(Space(requireContext()), LinearLayout.LayoutParams(dpToPx(3), 0))
            }

            button.setOnClickListener {
                if (!it.isSelected) {
                    // The index is the first entry equal to the tag. Clicking the already selected
                    // tab does nothing, and the page-change callback below then updates the
                    // highlight.
                    binding.viewPager.setCurrentItem(typeList.indexOf(it.tag as PracticeType))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        binding.viewPager.adapter = object : BasePageAdapter(this) {
            override fun getItemCount() = typeList.size
            override fun createFragment(position: Int): Fragment {
                // A type whose subList is null or empty gets a flat list page with the type itself
                // and is_rudiments true. A type with, say, 3 sub-types gets a PracticeTypeFragment
                // that receives those 3.
                return if (typeList[position].subList.isNullOrEmpty()) {
                    DrumPracticeListFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("practice_type", typeList[position])
                            putBoolean("is_rudiments", true)
                        }
                    }
                } else {
                    PracticeTypeFragment().apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList("type_list", typeList[position].subList)
                        }
                    }
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                highlightTab(position, typeList)
            }
        })

        // Highlights the first tab explicitly, so tab 0 looks selected as soon as the pager is set
        // up.
        highlightTab(0, typeList)
    }

    /**
     * Buttons are matched by tag equality with typeList[position], and Space children are skipped
     * by the type check. If the fragment has no context, the colour falls back to 0.
     */
    private fun highlightTab(position: Int, typeList: List<PracticeType>) {
        binding.tabs.children.forEach {
            if (it is YYButton) {
                val selected = it.tag == typeList[position]
                it.isSelected = selected
                if (selected) {
                    it.setTextColor(context?.getColor(R.color.text_1) ?: 0)
                    it.typeface = Typeface.DEFAULT_BOLD
                } else {
                    it.setTextColor(context?.getColor(R.color.text_4) ?: 0)
                    it.typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
