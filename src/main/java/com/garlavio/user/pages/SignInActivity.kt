package com.garlavio.user.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import adapter.BasePageAdapter
import analytics.AnalyticsTracker
import app.binding.SignInBinding
import app.common.WebUrls
import app.config.DeviceUtils
import app.config.UserSession
import app.inject.EmailSignInFragment
import app.inject.SignUpFragment
import com.garlavio.data.User
import com.garlavio.doriff.R
import com.garlavio.fake.pages.HostUrlSettingsActivity
import com.garlavio.main.pages.MainActivity
import com.garlavio.user.viewmodels.ProfileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ext.putStringValue
import app.ext.refreshPFTypeface
import app.ext.refreshTypeface
import org.json.JSONObject
import spannable.addSpannableTexts
import kotlin.math.abs

/**
 * Sign-in screen outside the China region: an email sign-in tab and a sign-up tab, Google
 * sign-in, and the links to the service terms and the privacy policy. The China region uses
 * SignInCNActivity instead.
 */
class SignInActivity : Hilt_SignInActivity() {

    private lateinit var binding: SignInBinding

    private val viewModel by viewModels<ProfileViewModel>()

    private val tabTitles by lazy {
        listOf(
            R.string.sign_in,
            R.string.sign_up
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window pans to keep the focused field visible instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = SignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewPager()
        setupPrivacyText()

        binding.loginGoogle.setOnClickListener {
            startGoogleSignIn()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        AnalyticsTracker.track(
            "RegistersigninView",
            Bundle().apply { putString("entrance_name", "email") },
            true
        )

        // Five taps within a second on the app icon open the host URL settings, as on the China
        // region screen.
        var clickTime = 0
        var firstClickTime = 0L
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

    private fun setupPrivacyText() {
        binding.privacyService.addSpannableTexts {
            appendText(getString(R.string.agree_privacy_and_service_cn_tips))

            // Each link logs its click before opening the matching web page.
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

    private fun setupViewPager() {
        binding.viewPager.adapter = object : BasePageAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return when (tabTitles[position]) {
                    R.string.sign_in -> EmailSignInFragment()
                    else -> SignUpFragment()
                }
            }
        }

        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            setTabCustom(tab, position)
            updateTabCustomView(tab, position == 0)
        }.attach()

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                updateIndicator(position, positionOffset)
            }
        })
        binding.viewPager.currentItem = 0
    }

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
     * Moves the indicator under the tabs while the pager scrolls between the two pages.
     */
    fun updateIndicator(position: Int, positionOffset: Float) {
        val indicatorLp = binding.tabIndicator.layoutParams as ConstraintLayout.LayoutParams
        val location0 = intArrayOf(0, 0)
        val location1 = intArrayOf(0, 0)
        binding.tabs.getTabAt(0)?.customView?.getLocationOnScreen(location0)
        binding.tabs.getTabAt(1)?.customView?.getLocationOnScreen(location1)
        // Tabs are not laid out yet; retry after the next layout pass
        if (location0[0] == 0) {
            binding.tabIndicator.post { updateIndicator(position, positionOffset) }
            return
        }
        if (position == 0) {
            indicatorLp.leftMargin =
                (location0[0] + (location1[0] - location0[0]) * positionOffset).toInt()
            val w1 = binding.tabs.getTabAt(0)?.customView?.width ?: 0
            val w2 = binding.tabs.getTabAt(1)?.customView?.width ?: 0
            indicatorLp.width = abs(w1 + (w2 - w1) * positionOffset).toInt()
        } else {
            indicatorLp.leftMargin = location1[0]
            indicatorLp.width = binding.tabs.getTabAt(1)?.customView?.width ?: 0
        }
        binding.tabIndicator.layoutParams = indicatorLp
        if (binding.tabIndicator.visibility != View.VISIBLE) {
            binding.tabIndicator.visibility = View.VISIBLE
        }
    }

    override fun onSignInAccount(account: GoogleSignInAccount) {
        super.onSignInAccount(account)
        viewModel.loginWithGoogle(JSONObject().put("idToken", account.idToken))
    }

    override fun onLoginSucceeded(user: User) {
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("is_sign", true)
                .putExtra("user_data", user.data)
        )
        super.onLoginSucceeded(user)
    }

    companion object {
        /**
         * The same opener under the name some callers use.
         */
        val launcher: Companion
            get() = this

        fun start(context: Context, extras: Bundle? = null) {
            val intent = Intent(context, SignInActivity::class.java)
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }

        fun startWithDefaults(context: Context, extras: Bundle? = null) = start(context, extras)
    }
}
