/*
 * Shows an instructor's profile page: onCreate reads the instructor id from the launching intent,
 * asks InstructorViewModel to load it, and fills the header views from the observed
 * instructorInfo. A collapsing app bar holds the header, and a two-tab navigator sits over a
 * pager. The activity also listens to the app bar offset, so it can show a compact title row once
 * the header is nearly collapsed. Order matters in onCreate: the binding is inflated before the
 * pager and tabs use it, and the pager adapter is set before initTabs, whose tab count reads it.
 * The observers are registered before the load starts.
 */
package com.garlavio.instructor.pages

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InstructorInfoBinding
import app.config.ImageLoader
import app.config.TimeUtils
import app.ext.ScaleUtils
import app.ext.ViewUtils
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.getNavBarHeight
import com.garlavio.data.Instructor
import com.garlavio.doriff.R
import com.garlavio.instructor.viewmodels.InstructorViewModel
import com.garlavio.user.pages.SignInRouterActivity
import com.garlavio.views.tabviews.DonnerScaleTransitionPagerTitleView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import pager.PagerAdapter
import logging.Logger
import loading.LoadingDialogs
import dialog.DialogUtil
import net.lucode.hackware.magicindicator.buildins.UIUtil
import helper.ViewPagerHelper

class InstructorInfoActivity : Hilt_InstructorInfoActivity(), AppBarLayout.OnOffsetChangedListener  {

    companion object {
        private val tabTitleResIds = arrayOf(R.string.course, R.string.introduction)

        /**
         * Puts the id under "id" and the entrance name under "entrance_name"; onCreate reads back
         * only "id".
         */
        fun start(context: Context, id: String?, entranceName:String?) {
            context.startActivity(Intent(context, InstructorInfoActivity::class.java).putExtra("id", id).putExtra("entrance_name",entranceName))
        }
    }

    private lateinit var binding: InstructorInfoBinding
    private val viewModel by viewModels<InstructorViewModel>()
    /**
     * Top inset that applyStatusBarPadding adds to the header views, because the status bar is
     * made transparent and the header draws under it.
     */
    private val statusBarHeight = getNavBarHeight()
    /**
     * Adds the inset as top padding and grows the collapsing layout and bar heights by the same
     * amount, so content keeps its full height below the status bar. Heights are increased, not
     * set, so a second call would grow them again. It also registers this activity for
     * onOffsetChanged.
     */
    private fun applyStatusBarPadding() {
        binding.bar.setPadding(0, statusBarHeight, 0, 0)
        binding.detailInfoLayout.setPadding(0, statusBarHeight, 0, 0)
        binding.titleLayout.setPadding(0,statusBarHeight,0,0)
        var params = binding.collapsing.layoutParams as AppBarLayout.LayoutParams
        params.height += statusBarHeight
        binding.collapsing.layoutParams = params

        var collapsingToolbarLayoutParams = binding.bar.layoutParams as CollapsingToolbarLayout.LayoutParams
        collapsingToolbarLayoutParams.height += statusBarHeight
        binding.bar.layoutParams = collapsingToolbarLayoutParams

        var constraintLayoutParams = binding.back.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.topMargin = statusBarHeight
        binding.back.layoutParams = constraintLayoutParams

        binding.appbarLayout.addOnOffsetChangedListener(this)
    }
    /**
     * Filled from the "id" extra and reused by the error dialog's retry.
     */
    var instructorId: String? = null
    /**
     * Last instructor received, from either the view model or the favorite event bus.
     */
    private var instructor: Instructor? = null

    fun notifyInstructorChanged() {
    }

    /**
     * 返回
     */
    fun onBackClick( v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Both status bar calls run before setContentView, so the page is first drawn with a
     * transparent bar and dark icons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏字体颜色为深色
        setStatusBarDark()
        // 设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        binding = InstructorInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        instructorId = intent?.getStringExtra("id")

        binding.back.setOnClickListener {
            onBackClick(it)
        }

        // The adapter must be set before initTabs, because the navigator's getCount reads its
        // itemCount.
        binding.pages.currentItem = 0
        binding.pages.adapter = PagerAdapter(this)

        initTabs()

        // A null result, or one without a mentorId, counts as a failed load. The loading dialog is
        // replaced by an error dialog whose retry shows the loading dialog again and reloads with
        // the same id.
        viewModel.instructorInfo.observe(this) {
            if (it == null || TextUtils.isEmpty(it.mentorId)) {
                LoadingDialogs.dismiss(this)
                DialogUtil.showError(this, onRetry = {
                    LoadingDialogs.show(this)
                    DialogUtil.dismiss(this)
                    viewModel.loadInstructor(instructorId ?: "")
                })
                return@observe
            }
            LoadingDialogs.dismiss(this)
            instructor = it
            binding.name.text = it.mentorName
            binding.userName.text = it.mentorName
            binding.instructorForm.text = it.verifiedName
            binding.instructorForm.text = it.verifiedName
            // courseType is only set when the list has entries, so otherwise it keeps its layout
            // text.
            if ((it.mentorInstrumentList?.size ?: 0) > 0) {
                binding.courseType.text = formatInstruments(it.mentorInstrumentList)
            }

            binding.joinTime.text = formatJoinTime(it.mentorJoinTime)

            // Avatar and userIcon load the same image URL, one for the expanded header and one for
            // the collapsed title row.
            ImageLoader.requestManager(this)
                .load(it.mentorImageUrl)
                .placeholder(R.drawable.ic_instructor_placeholder2)
                .into(binding.avatar)
            ImageLoader.requestManager(this)
                    .load(it.mentorImageUrl)
                    .placeholder(R.drawable.ic_instructor_placeholder2)
                    .into(binding.userIcon)

            ImageLoader.requestManager(this)
                    .load(it.mentorBackgroundUrl)
                    .placeholder(R.drawable.bg_video_placeholder)
                    .into(binding.bigImage)
            ImageLoader.requestManager(binding.instructorFormImage)
                    .load(it.verifiedLogoUrl)
                    .placeholder(R.drawable.ic_tool_tab)
                    .into(binding.instructorFormImage)

            notifyInstructorChanged()
        }

        // When the view model reports that login is needed, the user is routed to sign-in.
        viewModel.needLogin.observe(this) {
            if (it) {
                SignInRouterActivity.create(this).start()
            }
        }

        // Favorite changes posted elsewhere on the "instructor_favorite" channel replace the
        // cached instructor while this page is alive.
        LiveEventBus.get<Instructor>("instructor_favorite").observe(this) {
            // 更新导师信息数据
            onFavoriteChanged(it)
        }

        // A load is only requested when the intent carried an id.
        instructorId?.let { viewModel.loadInstructor(it) }

        applyStatusBarPadding()

        LoadingDialogs.show(this)
    }

    private fun onFavoriteChanged(instructor: Instructor?) {
        this.instructor = instructor
        notifyInstructorChanged()
    }

    /**
     * A null timestamp yields an empty string; otherwise the month and year go into the
     * joined_time format string.
     */
    private fun formatJoinTime(timestamp: Long?): CharSequence {
        if (timestamp != null) {
            return String.format(getString(R.string.joined_time), TimeUtils.formatMonthYear(timestamp))
        }
        return ""
    }

    /**
     * 格式化教学乐器
     */
    private fun formatInstruments( instruments: List<String>?): CharSequence {
        val builder = StringBuffer()
        instruments?.forEach {
            if (!TextUtils.isEmpty(it)) {
                builder.append(it).append(" • ")
            }
        }
        if (TextUtils.isEmpty(builder.toString())) {
            return ""
        }
        return builder.removeRange(builder.length - 3, builder.length)
    }


    private fun initTabs() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        // 计算出每个标题文本的宽度
        val courses = getString(R.string.courses)
        val introduction = getString(R.string.introduction)

        // Both widths are measured at 25 sp in bold to match the title views' textSize of 25, so
        // the indicator can be sized to the text.
        val courseWidth = ViewUtils.measureTextWidth(
            courses,  ScaleUtils.spToPx(25), Typeface.defaultFromStyle(Typeface.BOLD)
        )
        val introWidth = ViewUtils.measureTextWidth(
            introduction,  ScaleUtils.spToPx(25), Typeface.defaultFromStyle(Typeface.BOLD)
        )
        // In MODE_EXACTLY the line keeps the fixed lineWidth, here the course title width.
        // onPageScrolled then stretches it with scaleX toward the introduction title's width.
        val indicator = LinePagerIndicator(this).apply {
            this.mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = UIUtil.dp2px(this@InstructorInfoActivity, 3.0).toFloat()
            setColors(getColor(R.color.instructor_info_tab_item_indicator))
            lineHeight = dpToPx(3).toFloat()
            lineWidth = courseWidth.toFloat()
            roundRadius = dpToPx(3).toFloat()
        }
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                Logger.log("getCount:"+binding.pages.adapter?.itemCount)
                // Tab count follows the pager adapter, and is 0 if none is set.
                return binding.pages.adapter?.itemCount ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Titles scale down to 0.68 when not selected. Tapping a title switches the pager
                // to that index and records the click.
                return DonnerScaleTransitionPagerTitleView(context).apply {
                    minScale = 0.68f
                    this.text = when (index) {
                        0 -> courses
                        1 -> introduction
                        else -> null
                    }
                    this.applyFontTo()
                    this.textSize = 25F
                    this.normalColor = getColor(R.color.tab_text)
                    this.selectedColor = getColor(R.color.tab_text_select)
                    this.setOnClickListener {  binding.pages.currentItem = index ;SensorsDataAutoTrackHelper.trackViewOnClick(it) }
                }


            }

            override fun getIndicator(context: Context): IPagerIndicator = indicator


            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Logger.log( "position:$position-------positionOffset:$positionOffset----positionOffsetPixels:$positionOffsetPixels" )
                // ptd is the relative extra width of the second title. For example, widths of 100
                // and 200 give ptd 1. On page 0 with offset 0.5 the scale is 1.5, and on page 1
                // with offset 0 it is 2, so the line is as wide as the introduction text.
                var diff = introWidth - courseWidth
                var ptd = (diff / courseWidth)

                val xx = introWidth - courseWidth

                // Moves the scale pivot right by the width difference plus 3 dp, so the stretch
                // grows from that point instead of the line's center.
                indicator.pivotX = indicator.width / 2 + xx + (dpToPx(3))
                if (position == 0) {

                    indicator.scaleX = 1 + ptd * positionOffset

                } else {

                    indicator.scaleX = 1 + ptd - ptd * positionOffset

                }
            }

        }
        binding.tabs.setNavigator(commonNavigator)
        // Links the tab strip to the pager, so swipes drive the tab selection and the
        // onPageScrolled callbacks.
        ViewPagerHelper.bind(binding.tabs, binding.pages)
    }

    /**
     * verticalOffset is zero when expanded and grows negative as the bar collapses. With a
     * collapsing height of 600 and a bar height of 200, the threshold is 390. An offset of -400
     * shows the title row, while -100 hides it.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        Logger.log("onOffsetChanged:${verticalOffset}--${binding.collapsing.height}")
        val allDistance = binding.collapsing.height - binding.bar.height -10
        if (Math.abs(verticalOffset )>= allDistance ){
            if (binding.titleLayout.visibility!= View.VISIBLE){
                binding.titleLayout.visibility = View.VISIBLE
                return
            }
        }

        if (Math.abs(verticalOffset )<= allDistance ){
            if (binding.titleLayout.visibility== View.VISIBLE){
                binding.titleLayout.visibility = View.GONE
            }
        }


    }
}
