/*
 * Shows a user's profile: reads a user id from the launching intent, has the view model load that
 * user, and redraws the name, avatar, counts and follow button each time the user LiveData
 * changes. A ViewPager2 with two tabs holds a citation list and a samples fragment, and a
 * MagicIndicator navigator is bound to the pager. Follow and unfollow go through the view model.
 * On success a Pair of user id and new follow state is posted on the "update_follow" bus. The
 * activity reloads the user when the id in that event matches the user shown. Launcher builds the
 * intent with the extras that onCreate reads.
 */
package com.garlavio.medo.pages

import adapter.BasePageAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garlavio.doriff.R
import com.garlavio.user.viewmodels.UserProfileViewModel
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.core.content.ContextCompat
import app.config.ImageLoader
import app.config.UserSession
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityUserProfileBinding
import ui2.ConfirmDialog
import app.ext.ToastUtils
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.getNavBarHeight
import app.ext.hide
import indicator.bind
import logging.Logger
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Screen entry point; the view model comes from Hilt through viewModels().
 */
@AndroidEntryPoint
class UserProfileActivity: Hilt_UserProfileActivity() {

    private lateinit var binding: ActivityUserProfileBinding

    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * Stays null until onCreate reads it from the intent, then is passed to both tab fragments and
     * to FollowActivity.
     */
    private var userId: String? = null

    companion object {
        /**
         * Builder for the start intent; setUserId returns the same Launcher, so calls chain as in
         * createLauncher(ctx).setUserId(id).start().
         */
        class Launcher(private val context: Context) {
            private var entranceName: String? = null
            private var userId: String? = null

            /**
             * Extras are put even when null; onCreate finishes the screen when "user_id" is null
             * or empty.
             */
            fun buildIntent(): Intent {
                return Intent(context, UserProfileActivity::class.java).apply {
                    putExtra("entrance_name", entranceName)
                    putExtra("user_id", userId)
                }
            }

            fun start() {
                context.startActivity(buildIntent())
            }

            fun setUserId(userId: String?): Launcher {
                this.userId = userId
                return this
            }
        }

        fun createLauncher(context: Context): Launcher {
            return Launcher(context)
        }
    }

    private fun setupTabs() {
        // These resource ids set the tab order and also choose each page's fragment, so position 0
        // is the citation list and position 1 is the samples page.
        val titles = listOf(R.string.songs_lib, R.string.samples)
        binding.viewPager.adapter = object : BasePageAdapter(this@UserProfileActivity) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // The fragment is chosen by comparing the title's resource id, not the position,
                // so reordering titles moves the pages with them.
                return if (titles[position] == R.string.songs_lib) {
                    CitationListFragment().apply {
                        arguments = Bundle().apply {
                            this.putInt("source", 3)
                            this.putString("user_id", this@UserProfileActivity.userId)
                        }
                    }
                } else {
                    UserProfileSamplesFragment().apply {
                        arguments = Bundle().apply {
                            this.putString("user_id", userId)
                        }
                    }
                }
            }
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val clipPagerTitleView = DonnerSimplePagerTitleView(context)
                clipPagerTitleView.text = resources.getString(titles[i])

                clipPagerTitleView.applyFontTo()
                clipPagerTitleView.textSize = 18f
                clipPagerTitleView.setPadding(dpToPx(14), 0, dpToPx(14), 0)
                clipPagerTitleView.setNormalColor(getColor(R.color.text_4))
                clipPagerTitleView.setSelectedColor(getColor(R.color.text_1))
                // A tap on a title moves the pager; bind below keeps the indicator in step when
                // the user swipes instead.
                clipPagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = i
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth of 40dp whatever the
                    // title width is.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = dpToPx(1).toFloat()
                    // The indicator picks a color by tab index, so the first tab gets button2 and
                    // the second gets the literal color.
                    setColors(getColor(R.color.button2), Color.parseColor("#746EFF"))
                    lineHeight = dpToPx(2).toFloat()
                    lineWidth = dpToPx(40).toFloat()
                }
            }
        }
        binding.tabs.navigator = commonNavigator
        binding.tabs.bind(binding.viewPager)
        // The callback is registered after the pager is laid out and only logs the selected
        // position.
        binding.viewPager.post {
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Logger.d("onPageSelected position:${position}")
                    super.onPageSelected(position)
                }
            })
        }
    }

    private fun updateUi() {
        // Runs on every LiveData change and returns early until user info is present; each run
        // sets the click listeners again, replacing the earlier ones.
        val user = viewModel.userLiveData.value?.data?.userInfo ?: return
        binding.name.text = user.nickName
        ImageLoader.with(this)
            .load(user.avatarUrl)
            .placeholder(R.drawable.ic_banner_placeholder)
            .into(binding.avatar)
        binding.followersCount.text = user.followerNum.toString()
        binding.followingCount.text = user.followingNum.toString()
        // hasFollow decides both the label and the leading "add" icon, which is removed once the
        // user is followed.
        binding.follow.setText(if (user.hasFollow) R.string.following_ed else R.string.follow)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_add_follow)
        binding.follow.setCompoundDrawablesWithIntrinsicBounds(if (user.hasFollow) null else drawable,
            null, null, null)

        binding.follow.setOnClickListener {
            // Reads the LiveData again at click time rather than using the user captured when the
            // listener was set, so the latest loaded follow state decides the branch.
            val target = viewModel.userLiveData.value?.data?.userInfo
            if (target != null) {
                if (target.hasFollow) {
                    // Already following: confirm before unfollowing
                    val unFollowConfirmDialog = ConfirmDialog(this)
                    unFollowConfirmDialog.setMessage(R.string.un_follow_tips)
                    unFollowConfirmDialog.setNegativeButton(R.string.cancel, false)
                    unFollowConfirmDialog.setPositiveButton(R.string.confirm, true)
                    unFollowConfirmDialog.setNegativeListener(object :
                        ConfirmDialog.ConfirmDialogListener{
                        override fun onClick(dialog: ConfirmDialog) {
                            dialog.cancel()
                        }
                    })
                    unFollowConfirmDialog.setPositiveListener(
                        object : ConfirmDialog.DialogActionListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                dialog.cancel()
                                // Returns from this onClick without a request when the target has
                                // no id.
                                val followId = target.userId ?: return
                                viewModel.requestUnfollow(followId) { rsp ->
                                    if (rsp.isSucceed) {
                                        // The "update_follow" observer in onCreate gets this Pair
                                        // and reloads the matching user, which refreshes counts
                                        // and the button.
                                        LiveEventBus.get<Any>("update_follow").post(Pair(target.userId, false))
                                    } else {
                                        ToastUtils.show(this@UserProfileActivity, rsp.msgForUi())
                                    }
                                }
                            }
                        })
                    unFollowConfirmDialog.show()
                } else {
                    // The id used for the follow request; when it is null the click is only
                    // tracked and the handler exits.
                    val unFollowId = target.userId
                    if (unFollowId == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    viewModel.requestFollow(unFollowId) { rsp ->
                        if (rsp.isSucceed) {
                            LiveEventBus.get<Any>("update_follow").post(Pair(target.userId, true))
                        } else {
                            ToastUtils.show(this@UserProfileActivity, rsp.msgForUi())
                        }
                    }
                }
            }
            // Tracks the click on every path except the null-id return, which tracks it before
            // exiting.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.followersLayout.setOnClickListener {
            // The true flag is passed for the followers row and false for the following row, both
            // with this screen's userId.
            FollowActivity.start(this, userId, null, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.followingLayout.setOnClickListener {
            FollowActivity.start(this, userId, null, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootLayout.systemUiVisibility = 8
        binding.rootLayout.clipToPadding = false
        setStatusBarDark(R.color.white)
        window.statusBarColor = Color.TRANSPARENT
        // Adds the height from getNavBarHeight to the header's existing top padding so the header
        // content sits below the transparent system bar area.
        binding.topLayout.updatePadding(top = binding.topLayout.paddingTop + getNavBarHeight())

        binding.back.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // This must run before setupTabs and loadUser, because both use userId; a missing or empty
        // id finishes the screen so neither runs.
        userId = intent?.getStringExtra("user_id")
        if (userId.isNullOrEmpty()) {
            finish()
            return
        }
        // Viewing the logged-in user's own profile hides the follow controls and swaps the header
        // background.
        if (userId == UserSession.getUser()?.userId) {
            binding.followLayout.hide()
            binding.follow.hide()
            binding.topLayout.setBackgroundResource(R.drawable.ic_my_profile_bg)
        }

        setupTabs()
        // Registered before loadUser so that the load result triggers updateUi.
        viewModel.userLiveData.observe(this) {
            updateUi()
        }
        // Not null here because of the isNullOrEmpty check above.
        viewModel.loadUser(userId!!)
        LiveEventBus.get<Any>("update_follow").observe(this) {
            // Events are expected as Pair(userId, followed), as the follow handlers post them;
            // only the id is used here.
            val followEvent = it as Pair<String, Boolean>
            // Reloads only when the event's id equals the user shown, so events for other users
            // are ignored.
            if (viewModel.userLiveData.value?.data?.userInfo?.userId == followEvent.first) {
                viewModel.loadUser(followEvent.first)
            }
        }
    }
}
