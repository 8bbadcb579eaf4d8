/*
 * Shows two pager pages under custom tab headers, takes a code typed by the user for verification,
 * and opens help links. onCreate wires everything. It observes the view model's LiveData for
 * verify results, action results, loading state, share-button visibility and per-tab counts. It
 * reacts by toggling the tab strip, bottom bar and share button, by showing toasts and dialogs, or
 * by asking every pager page to refresh or reload. Header colour and bold title follow the
 * selected tab, and a separate indicator view is moved and resized from the tabs' on-screen
 * positions as the pager scrolls. binding is assigned in onCreate, and every helper reads it, so
 * none of them may run earlier.
 */
package com.garlavio.invite.pages

import app.common.WebUrls
import app.config.DeviceUtils
import app.ext.ToastUtils
import loading.LoadingDialogs
import dialog.DialogUtil
import dialog.InputCodeDialog
import invite.InvitationVerifiedDialog
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.garlavio.data.BaseResult
import com.garlavio.invite.viewmodels.MyCodesViewModel
import com.garlavio.views.DonnerTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.math.absoluteValue
import app.binding.ActivityMyCodesBinding
import s5.CodePagerAdapter
import u5.Refreshable
import u5.Reloadable

@AndroidEntryPoint
class MyCodesActivity : Hilt_MyCodesActivity() {

    /**
     * Scoped to this activity by viewModels(). Its LiveData streams, observed in onCreate, drive
     * the loading, bottom bar, share button and tab count updates.
     */
    internal val viewModel: MyCodesViewModel by viewModels()

    /**
     * Assigned once in onCreate before setContentView; the private setter keeps other classes from
     * replacing it.
     */
    internal lateinit var binding: ActivityMyCodesBinding
        private set

    /**
     * Built only on first access: a rectangle filled with a colour resource.
     */
    private val backgroundDrawable: GradientDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(getColor(2131100553))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()

        binding = ActivityMyCodesBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBar.titleView.setText(2131952536)
        // Starts in the loading state, which hides the tab strip and bottom bar until the loading
        // LiveData reports a non-null value.
        setLoading(true)

        // The activity observes the same bus key that it posts to below, so a successful verify
        // here, or a post on this key from elsewhere, reveals the bottom bar through
        // onCodeVerified.
        LiveEventBus.get<Unit>("invitation_code_verified").observe(this) {
            onCodeVerified(it)
        }
        // On success the bus event is posted before the dialog is shown. On failure the toast
        // falls back to "error" when msgForUi returns null.
        viewModel.verifyResult().observe(this, FunctionObserver { result: BaseResult ->
            if (result.isSucceed) {
                LiveEventBus.get<Unit>("invitation_code_verified").post(null)
                InvitationVerifiedDialog(this).show()
            } else {
                ToastUtils.showToast(this, result.msgForUi() ?: "error")
            }
        })

        // A successful action shows an icon toast and then asks every pager page to refresh or
        // reload.
        viewModel.actionResult().observe(this, FunctionObserver { result: BaseResult ->
            if (result.isSucceed) {
                ToastUtils.showIconToast(this, 2131231862, 2131952285)
                refreshAdapterPages()
            } else {
                ToastUtils.showToast(this, result.msgForUi())
            }
        })

        // 监听数据加载状态
        viewModel.loading().observe(this, FunctionObserver { loaded: Boolean? ->
            if (loaded == null) {
                // A null value switches to the error state with a retry action; any non-null value
                // ends loading.
                showEmptyState()
            } else {
                setLoading(false)
                DialogUtil.dismiss(this)
                // setLoading(false) has just made the bottom bar visible, so this call must come
                // after it for the reported flag to win; false hides the bar again.
                setBottomBarVisible(loaded)
            }
        })

        // Only a true value shows the button; false and null both hide it.
        viewModel.emptyVisible().observe(this, FunctionObserver { visible: Boolean? ->
            binding.shareButton.isVisible = visible == true
        })

        // Appends the count in parentheses to the first tab's title, e.g. title plus " (3)".
        // Replacing the text drops any earlier span, so the header is re-highlighted, bold only
        // when the pager is on page 0.
        viewModel.availableCount().observe(this, FunctionObserver { count: Int? ->
            val tab = binding.tabLayout.getTabAt(0)?.customView as? TextView
            tab?.text = getString(2131953160) + " ($count)"
            highlightTabText(tab, binding.viewPager.currentItem == 0)
        })

        // Same as above for the second tab, bold only when the pager is on page 1.
        viewModel.usedCount().observe(this, FunctionObserver { count: Int? ->
            val tab = binding.tabLayout.getTabAt(1)?.customView as? TextView
            tab?.text = getString(2131952265) + " ($count)"
            highlightTabText(tab, binding.viewPager.currentItem == 1)
        })

        // 设置点击事件监听器
        binding.submitButton.setOnClickListener { view ->
            onSubmitClick(view)
        }
        binding.optionsButton.setOnClickListener { view ->
            showOptionsDialog(view)
        }

        binding.ruleButton.setOnClickListener { view ->
            onRuleClick(view)
        }

        binding.faqButton.setOnClickListener { view ->
            onFaqClick(view)
        }

        binding.contactButton.setOnClickListener { view ->
            onContactClick(view)
        }

        // The share button runs onRefreshClick, which shows a loading dialog and calls
        // shareActive.
        binding.shareButton.setOnClickListener { view ->
            onRefreshClick(view)
        }

        // 设置ViewPager2和TabLayout
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabCustomView(tab, false)
            }

            // Selection restyles the header and reports the selected tab to the Sensors Data
            // auto-track helper.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabCustomView(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }
        })
        // 监听ViewPager2页面滚动
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Called continually during a swipe with the left page and the fraction scrolled, so
            // the indicator follows the finger instead of jumping on release.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                updateIndicator(position, positionOffset)
            }
        })

        binding.viewPager.adapter = CodePagerAdapter(this)
        // attach() creates one tab per adapter page and calls configureTab for each, so the
        // adapter must already be set.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // 默认选中第一个
        binding.viewPager.setCurrentItem(0)
        setupInputUppercase()
    }

    /**
     * 邀请码验证通过后显示底部功能列表
     */
    private fun onCodeVerified(data: Unit) {
        setBottomBarVisible(true)
    }

    /**
     * 提交邀请码
     */
    private fun onSubmitClick(view: View) {
        // Input is trimmed; blank input returns without calling the view model.
        val inputCode = binding.codeInput.text.toString().trim()
        if (TextUtils.isEmpty(inputCode)) {
            return
        }
        viewModel.verifyCode(inputCode)
    }

    /**
     * 显示选项对话框
     */
    private fun showOptionsDialog(view: View) {
        // Confirm and cancel use separate listener objects; the confirm listener is given this
        // activity.
        val dialog = InputCodeDialog(this)
        dialog.setOnConfirm(CodeConfirmListener(this))
        dialog.setOnCancel(CodeCancelListener())
        dialog.show()
    }

    /**
     * 规则点击处理
     */
    private fun onRuleClick(view: View) {
        // Rule, FAQ and contact clicks all open the same customer service URL.
        DeviceUtils.openUrl(WebUrls.getCustomerServiceUrl())
    }

    /**
     * FAQ点击处理
     */
    fun onFaqClick(view: View) {
        DeviceUtils.openUrl(WebUrls.getCustomerServiceUrl())
    }

    /**
     * 联系客服点击处理
     */
    fun onContactClick(view: View) {
        DeviceUtils.openUrl(WebUrls.getCustomerServiceUrl())
    }

    /**
     * 显示加载并请求分享激活
     */
    fun onRefreshClick(view: View) {
        // The loading dialog is shown here; the handler passed to shareActive receives this
        // activity.
        LoadingDialogs.show(this)
        viewModel.shareActive(ShareActiveResultHandler(this))
    }

    /**
     * 配置TabLayout
     */
    fun configureTab(tab: TabLayout.Tab, position: Int) {
        createTabView(tab, position)
        // The first tab starts styled as selected and every other tab as unselected.
        updateTabCustomView(tab, position == 0)
    }

    /**
     * 创建Tab视图
     */
    fun createTabView(tab: TabLayout.Tab?, position: Int?) {
        DonnerTextView(this).apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A null position falls back to the first tab's title.
            text = getString(getTabTitleResId(position ?: 0))
            textSize = 16f
            tab?.setCustomView(this)
        }
    }

    /**
     * 更新Tab自定义视图
     */
    internal fun updateTabCustomView(tab: TabLayout.Tab?, isSelected: Boolean) {
        // 更新文字颜色
        val textView = tab?.customView as TextView?
        textView?.let {
            // Picks one of two colour resources by selection, then re-applies the bold or normal
            // title span.
            it.setTextColor(getColor(if (isSelected) 2131100553 else 2131100563))
            highlightTabText(it, isSelected)
        }
        if (isSelected) {
            // When selected, the indicator snaps to slot 0 for the first tab; any other tab is
            // treated as slot 1.
            if (binding.tabLayout.getTabAt(0) == tab) {
                updateIndicator(0, 0f)
            } else {
                updateIndicator(1, 0f)
            }
        }
    }

    /**
     * 更新Tab文字高亮
     */
    internal fun highlightTabText(textView: TextView?, isSelected: Boolean) {
        textView ?: return
        val originalText = textView.text.toString()
        if (TextUtils.isEmpty(originalText)) {
            return
        }

        // If the text contains the first tab's title, that title is the target; otherwise the
        // second tab's title is. Text holding neither title returns unchanged at the next check.
        val availableTitle = getString(getTabTitleResId(0))
        val targetTitle = getString(
            if (originalText.contains(availableTitle)) {
                getTabTitleResId(0)
            } else {
                getTabTitleResId(1)
            }
        )

        if (!originalText.contains(targetTitle)) {
            return
        }

        // The title prefix is bold when selected and normal otherwise. A second normal span runs
        // from one character before the end of the title through the count suffix. Example: for
        // text "TTTTT (2)" of length 9, the first span covers 0 to 5 and the second covers 4 to 9.
        val spannableString = SpannableString(originalText)
        spannableString.setSpan(
            if (isSelected) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL),
            0,
            targetTitle.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            targetTitle.length - 1,
            originalText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView.text = spannableString
    }

    /**
     * 更新Tab指示器的位置和宽度
     * @param position 当前选中的位置
     * @param offset 偏移量 (0~1)
     */
    fun updateIndicator(position: Int, offset: Float) {
        val indicatorLayoutParams = binding.indicator.layoutParams as ConstraintLayout.LayoutParams
        // 获取Tab1的屏幕位置
        val tab1Location = intArrayOf(0, 0)
        binding.tabLayout.getTabAt(0)?.customView?.getLocationOnScreen(tab1Location)
        // 获取Tab2的屏幕位置
        val tab2Location = intArrayOf(0, 0)
        binding.tabLayout.getTabAt(1)?.customView?.getLocationOnScreen(tab2Location)
        // Before layout, tab 1 reports screen x 0. A one-shot global layout listener removes
        // itself and retries with the same position and offset, repeating until the tab has a
        // non-zero position.
        if (tab1Location[0] == 0) {
            // 延迟执行，等待布局完成
            binding.indicator.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.indicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateIndicator(position, offset)
                }
            })
            return
        }

        if (position == 0) {
            // 从Tab1到Tab2的过渡
            val startX = tab1Location[0]
            val endX = tab2Location[0]
            // Linear interpolation between the two tabs' screen x. Example: tab 1 at 40, tab 2 at
            // 240 and offset 0.5 give a leftMargin of 140.
            val newX = startX + (endX - startX) * offset
            indicatorLayoutParams.leftMargin = newX.toInt()
            // 改变宽度，在过渡过程中宽度也会变化
            val widthDiff = binding.tabLayout.getTabAt(0)?.customView?.run {
                val width1 = this.width
                val width2 = binding.tabLayout.getTabAt(1)?.customView?.width ?: 0
                width1 - width2
            } ?: 0
            // The width grows from tab 1's width by the absolute width difference times the
            // offset. Widths 100 and 140 at offset 0.5 give 100 + 40 × 0.5 = 120.
            val newWidth = widthDiff.absoluteValue * offset + (binding.tabLayout.getTabAt(0)?.customView?.width ?: 0)
            indicatorLayoutParams.width = newWidth.toInt()
        } else {
            // Any position other than 0 snaps straight to tab 2's position and width, with no
            // interpolation.
            indicatorLayoutParams.leftMargin = tab2Location[0]
            indicatorLayoutParams.width = binding.tabLayout.getTabAt(1)?.customView?.width ?: 0
        }
        // 应用新的布局参数
        binding.indicator.layoutParams = indicatorLayoutParams
        // 显示指示器
        if (binding.indicator.isVisible.not()) {
            // The indicator stays hidden until its first placement with real tab positions.
            binding.indicator.isVisible = true
        }
    }

    /**
     * 显示状态视图
     */
    internal fun showEmptyState() {
        // Hides the tabs, the bottom bar and any loading view, then shows an error view. Its retry
        // callback dismisses that view, re-enters loading and asks the pages to refresh or reload.
        binding.tabLayout.isVisible = false
        binding.bottomBar.isVisible = false
        LoadingDialogs.hide(this)
        DialogUtil.showError(this, 2131362733) {
            DialogUtil.dismiss(this)
            setLoading(true)
            refreshAdapterPages()
        }
    }

    /**
     * 设置Loading
     */
    internal fun setLoading(boolean: Boolean) {
        if (boolean) {
            // True shows loading in a container view and hides the tabs and bottom bar. False
            // reverses both, which re-shows the bottom bar whatever its previous state.
            LoadingDialogs.showIn(this, 2131362583)
            binding.tabLayout.isVisible = false
            binding.bottomBar.isVisible = false
        } else {
            LoadingDialogs.hide(this)
            binding.tabLayout.isVisible = true
            binding.bottomBar.isVisible = true
        }
    }

    /**
     * 设置底部功能列表
     */
    internal fun setBottomBarVisible(boolean: Boolean) {
        if (boolean) {
            binding.bottomBar.isVisible = true
        } else {
            binding.bottomBar.isVisible = false
        }
    }

    /**
     * 刷新ViewPager2中的页面
     */
    internal fun refreshAdapterPages() {
        (binding.viewPager.adapter as? CodePagerAdapter)?.pages?.let { children ->
            children.forEach {
                (it as? Refreshable)?.refresh()
                (it as? Reloadable)?.reload()
            }
        }
    }

    /**
     * 设置EditText的输入处理，将输入转换为大写
     */
    fun setupInputUppercase() {
        // Forces the code field to uppercase as the user types.
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    val currentText = editable.toString()
                    // Locale.US keeps uppercasing independent of the device locale, so, for
                    // example, a Turkish locale does not change how "i" is converted.
                    val upperCaseText = currentText.uppercase(Locale.US)

                    // 如果转换后的文本与原文本不同，则更新EditText
                    if (editable.toString() != upperCaseText) {
                        // setText re-enters this watcher, but the second pass finds the text
                        // already uppercase and stops at the check above. setText also resets the
                        // cursor, so it is moved to the end next.
                        binding.codeInput.setText(upperCaseText)
                        // 将光标移到文本末尾
                        binding.codeInput.setSelection(upperCaseText.length)
                    }
                }
            }
        })
    }

    /**
     * Position 0 maps to one title resource and every other position to the second.
     */
    fun getTabTitleResId(position: Int) = if (position == 0) 2131953160 else 2131952265
}
