/*
 * Runs a sign-in screen with two tabbed phone sign-in pages, a privacy-agreement toggle and a
 * WeChat authorization button. The tab strip and the ViewPager2 are linked by TabLayoutMediator,
 * and a separate indicator view is moved by page-scroll callbacks. A WeChat tap sends an auth
 * request through the IWXAPI created in registerWxApi. The resulting code arrives on the
 * "wechat_login" event bus channel, and the view model logs in with it. The privacy flag lives in
 * ProfileViewModel and gates the WeChat button. The refresh receiver registered during onCreate is
 * unregistered in onDestroy, and onLoginSucceeded sends the user to either the bind screen or the
 * main screen.
 */
package com.garlavio.user.pages

import adapter.BasePageAdapter
import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garlavio.data.User
import com.garlavio.doriff.R
import com.garlavio.fake.pages.HostUrlSettingsActivity
import com.garlavio.main.pages.MainActivity
import com.garlavio.user.viewmodels.ProfileViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.AndroidSdkVersion
import app.common.WebUrls
import app.binding.SignInCnBinding
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import app.ext.ToastUtils
import app.ext.dpToPx
import app.ext.gone
import app.ext.putStringValue
import app.ext.refreshPFTypeface
import app.ext.refreshTypeface
import app.ext.show
import loading.LoadingDialogs
import app.inject.PhoneSignInFragment
import app.inject.PhoneSignInFragment2
import spannable.addSpannableTexts
import app.config.AppSettingsHelper
import app.config.DeviceUtils
import app.config.NavBarHelper
import app.config.UserSession
import kotlin.math.abs

class SignInCNActivity : Hilt_SignInCNActivity() {

    private lateinit var binding: SignInCnBinding

    private var wxApi: IWXAPI? = null

    private var selectedTabColor = -1
    private var unselectedTabColor = 0

    private var wechatCode: String? = null

    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * Kept in a field so onDestroy can unregister the same instance registered in registerWxApi.
     */
    private var wxRefreshReceiver: BroadcastReceiver? = null

    /**
     * The list order sets page and tab order: position 0 is verification-code sign-in and position
     * 1 is password sign-in. createFragment and setTabCustom both index into this list.
     */
    private val tabTitles by lazy {
        listOf(
            R.string.verification_code_sign_in,
            R.string.password_word_sign_in
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN pans the window to keep the focused input visible when the keyboard opens,
        // instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = SignInCnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        unselectedTabColor = getColor(R.color.text_3)

        setupViewPager()

        // The navigation bar height is added to the margin because edge-to-edge drawing lets
        // content extend under that bar; without it the privacy row could sit behind the bar.
        val params = (binding.privacyServiceLayout.root.layoutParams as ConstraintLayout.LayoutParams)
        params.bottomMargin = 16.dpToPx + NavBarHelper.navigationBarHeight
        binding.privacyServiceLayout.root.layoutParams = params

        // Color 0 is fully transparent, so both system bars show the content behind them, with
        // light icons from the dark style.
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))

        setupPrivacyText()

        binding.privacyServiceLayout.checkView.show()
        // Sets the first icon from the current view model value; null shows as unchecked.
        updateCheckIcon()
        binding.privacyServiceLayout.checkView.setOnClickListener {
            // A null value counts as false, so the first tap sets the flag to true.
            viewModel.privacyAgreed.value = !(viewModel.privacyAgreed.value ?: false)
            updateCheckIcon()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.loginWechat.setOnClickListener {
            // Only a strict true passes; null is treated as not agreed, and a toast is shown
            // instead.
            if (viewModel.privacyAgreed.value == true) {
                if (AppSettingsHelper.isPackageInstalled("com.tencent.mm")) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "33"
                    // wxApi is assigned by registerWxApi later in onCreate; if it were null the
                    // request would be skipped silently.
                    wxApi?.sendReq(req)
                } else {
                    AppSettingsHelper.openMarketPage("com.tencent.mm")
                }
            } else {
                ToastUtils.showResToast(this, R.string.please_agree_privacy_and_service_tips, 1000)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Empty or null codes are ignored. The code is kept in wechatCode because onLoginSucceeded
        // passes it to the bind screen.
        LiveEventBus.get<String>("wechat_login").observe(this) {
            if (!TextUtils.isEmpty(it)) {
                LoadingDialogs.show(this)
                this.wechatCode = it
                viewModel.loginWithWechat(wechatCode!!, null, null)
            }
        }

        registerWxApi()

        // Hides the check tips after 5000 ms; nothing is scheduled if weakHandler is null.
        weakHandler?.postDelayed({ binding.checkTips.gone() }, 5000)

        AnalyticsTracker.track(
            "RegistersigninView",
            Bundle().apply { putString("entrance_name", "phone") },
            true
        )

        // Five taps within a second on the app icon open the host URL settings
        var clickTime = 0
        var firstClickTime = 0L
        // The one-second window starts at the first tap and does not slide. For example, taps at
        // 0, 200, 400, 600 and 800 ms reach a count of 5 and open the settings. A tap at 1001 ms
        // instead starts a new window with a count of 1.
        binding.appIcon.setOnClickListener {
            if (System.currentTimeMillis() - firstClickTime > 1000) {
                firstClickTime = System.currentTimeMillis()
                clickTime = 0
            }
            clickTime++
            if (clickTime >= 5) {
                clickTime = 0
                firstClickTime = 0
                HostUrlSettingsActivity.start(this)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wxRefreshReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: Throwable) {
                // the receiver may not be registered
            }
        }
    }

    /**
     * Builds the agreement text with two clickable spans; each span logs an analytics event that
     * includes the current login state, then opens its web page.
     */
    private fun setupPrivacyText() {
        binding.privacyServiceLayout.privacyService.addSpannableTexts {
            appendText(getString(R.string.agree_privacy_and_service_cn_tips))

            addSpan(getString(R.string.server_protocol), true, null, null) {
                AnalyticsTracker.track(
                    "ServiceagreementClick",
                    Bundle().apply {
                        putStringValue("entrance_name", "register_signin")
                        putBoolean("is_login", UserSession.isLoggedIn())
                    },
                    true
                )

                DeviceUtils.openUrl(WebUrls.getServiceTermsUrl())
            }
            addSpan(getString(R.string.privacy_policy), true, null, null) {
                AnalyticsTracker.track(
                    "Privacypolicy_click",
                    Bundle().apply {
                        putStringValue("entrance_name", "register_signin")
                        putBoolean("is_login", UserSession.isLoggedIn())
                    },
                    true
                )
                DeviceUtils.openUrl(WebUrls.getPrivacyPolicyUrl())
            }
        }
    }

    /**
     * The icon does not observe privacyAgreed, so this must be called after every change to the
     * flag.
     */
    private fun updateCheckIcon() {
        binding.privacyServiceLayout.checkView.setImageResource(
            if (viewModel.privacyAgreed.value == true) R.drawable.ic_radio_button_checked2
            else R.drawable.ic_radio_button_uncheck2
        )
    }

    private fun setupViewPager() {
        selectedTabColor = getColor(R.color.text_1)
        unselectedTabColor = getColor(R.color.text_3)
        binding.viewPager.adapter = object : BasePageAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                // The fragment is chosen by title resource rather than by position, so reordering
                // tabTitles reorders the pages without any change here.
                return when (tabTitles[position]) {
                    R.string.verification_code_sign_in -> PhoneSignInFragment2()
                    else -> PhoneSignInFragment()
                }
            }
        }

        // The callback builds each tab's custom TextView; position 0 starts styled as selected,
        // which matches currentItem = 0 set at the end of this method.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            setTabCustom(tab, position)
            updateTabCustomView(tab, position == 0)
        }.attach()

        // Selection changes only restyle the tab text; reselecting a tab does nothing.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(
                    this,
                    tab
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // The indicator is repositioned on every scroll frame, so it slides continuously between
        // tabs instead of jumping.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                updateIndicator(position, positionOffset)
            }
        })
        binding.viewPager.currentItem = 0
    }

    /**
     * The tab's TextView uses wrap_content, so its measured width later sets the indicator width
     * in updateIndicator.
     */
    private fun setTabCustom(tab: TabLayout.Tab?, position: Int) {
        val textView = TextView(this)
        textView.refreshTypeface()
        textView.apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = getString(tabTitles[position])
            textSize = 16f
        }
        tab?.customView = textView
    }

    /**
     * Selected tabs use text_1 with the PF typeface, and unselected tabs use text_4 with the
     * default typeface; a tab without a custom view is left unchanged.
     */
    private fun updateTabCustomView(tab: TabLayout.Tab?, isSelected: Boolean) {
        val textView = tab?.customView as TextView?
        if (textView != null) {
            textView.setTextColor(getColor(if (isSelected) R.color.text_1 else R.color.text_4))
            if (isSelected) {
                textView.refreshPFTypeface()
            } else {
                textView.refreshTypeface()
            }
        }
    }

    /**
     * Interpolates the indicator's left margin and width between tab 0 and tab 1 using the scroll
     * offset. For example, with tab 0 at x=100 and width 200, tab 1 at x=400 and width 160, and an
     * offset of 0.5: left = 100 + 300 × 0.5 = 250 and width = 200 + (−40) × 0.5 = 180. For
     * position 1, the indicator snaps to tab 1.
     */
    fun updateIndicator(position: Int, positionOffset: Float) {
        val indicatorLp = binding.tabIndicator.layoutParams as ConstraintLayout.LayoutParams
        val location0 = intArrayOf(0, 0)
        val location1 = intArrayOf(0, 0)
        binding.tabs.getTabAt(0)?.customView?.getLocationOnScreen(location0)
        binding.tabs.getTabAt(1)?.customView?.getLocationOnScreen(location1)
        // Tabs are not laid out yet; retry after the next layout pass
        if (location0[0] == 0) {
            binding.tabIndicator.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so each retry runs at most once per
                    // pending layout.
                    binding.tabIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateIndicator(position, positionOffset)
                }

            })
            return
        }
        if (position == 0) {
            indicatorLp.leftMargin =
                (location0[0] + (location1[0] - location0[0]) * positionOffset).toInt()
            val w1 = binding.tabs.getTabAt(0)?.customView?.width ?: 0
            val w2 = binding.tabs.getTabAt(1)?.customView?.width ?: 0
            val wc = (w1 + (w2 - w1) * positionOffset)
            indicatorLp.width = abs(wc).toInt()
        } else {
            indicatorLp.leftMargin = location1[0]
            indicatorLp.width = binding.tabs.getTabAt(1)?.customView?.width ?: 0
        }
        binding.tabIndicator.layoutParams = indicatorLp
        // The indicator is made visible only after a real position has been computed.
        if (binding.tabIndicator.visibility != View.VISIBLE) {
            binding.tabIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * Creates the WeChat API and registers the app ID. The receiver registers the ID again
     * whenever WeChat broadcasts its refresh action.
     */
    private fun registerWxApi() {
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        wxRefreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            }
        }
        // From the version that isAtLeastU checks for, the flag form is used, because the platform
        // there expects an explicit export flag for receivers registered at runtime.
        if (AndroidSdkVersion.isAtLeastU()) {
            registerReceiver(wxRefreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver(wxRefreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return the newest one.
        setIntent(intent)
    }

    override fun onLoginSucceeded(user: User) {
        // A user with bindPhone false and loginType 5 goes to the WeChat bind screen instead of
        // the main screen, and super.onLoginSucceeded is skipped. If no WeChat code was stored, it
        // returns without opening anything.
        if (user.data?.bindPhone == false && user.loginType == 5) {
            WechatBindAndSignInCNActivity.Companion().newBuilder(this)
                .setWechatCode(wechatCode ?: return)
                .launch()
            return
        }
        // MainActivity receives the is_sign flag and the user data; the base handling runs only
        // after this activity has been started.
        val intent = Intent(this, MainActivity::class.java)
            .putExtra("is_sign", true)
            .putExtra("user_data", user.data)
        startActivity(intent)
        super.onLoginSucceeded(user)
    }

    companion object
}
