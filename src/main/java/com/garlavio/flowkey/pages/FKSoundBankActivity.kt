/*
 * Runs the sound bank screen: a tab bar over a ViewPager2 of SoundBankListFragment pages, a
 * slide-up panel holding a reorderable two-row grid of common-use tones, a filter button, and a
 * label for the device's current tone. The grid is loaded from CommonToneStore at start. After
 * that it follows fk_common_use_add and fk_common_use_remove events from LiveEventBus, and drags
 * write the new order back to the store. Device settings are requested on create and on each
 * connect state change. Replies come back through serverListener and refresh the current tone
 * label.
 */
package com.garlavio.flowkey.pages

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.flowkey.configs.FKTone
import com.garlavio.flowkey.viewmodels.SoundBankViewModel
import com.garlavio.ui.views.YYButton
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.dpToPx
import app.ext.ensureActive
import app.ext.hide
import app.ext.setTintColor
import app.ext.show
import app.adapter2.ToneEditAdapter
import app.binding.SoundBankBinding
import app.dialog5.MultiSelectDialog
import app.devicepage.SoundBankListFragment
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.settings.BasicSoundSettings
import app.flowkey.control.CommonToneStore

class FKSoundBankActivity : Hilt_FKSoundBankActivity() {

    lateinit var binding: SoundBankBinding
    internal val viewModel: SoundBankViewModel by viewModels()
    internal lateinit var commonUseStyleAdapter: ToneEditAdapter

    /**
     * Runs the base handling first, then passes the settings on to updateToneLabel.
     */
    private val serverListener = object : DeviceEventAdapter() {
        override fun onDeviceSettings(server: ConnectedDevice, settings: BasicSoundSettings) {
            super.onDeviceSettings(server, settings)
            updateToneLabel(settings)
        }
    }

    override fun getStateListener() = serverListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SoundBankBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setStatusBarDark()
        setContentView(binding.root)
        // initViews must run before the LiveEventBus observers below, because it creates
        // commonUseStyleAdapter, which is lateinit and used by both observers.
        initViews()
        server?.requestSettings()

        // Each event changes the adapter, then recomputes the empty state. updateEmptyState reads
        // CommonToneStore, not the adapter, so the visible state only matches when the store
        // already holds the change.
        LiveEventBus.get<FKTone>("fk_common_use_add")
            .observe(this) { tone ->
                commonUseStyleAdapter.addTone(tone)
                updateEmptyState()
            }
        LiveEventBus.get<FKTone>("fk_common_use_remove")
            .observe(this) { tone ->
                commonUseStyleAdapter.removeTone(tone)
                updateEmptyState()
            }
    }

    private fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets -> applyWindowInsets(insets) }
        binding.titleBar.titleText.text = getString(R.string.sound_bank)
        binding.filter.setOnClickListener {
            // Copies of the tone names and the current selection are passed in, so the dialog
            // works on its own lists rather than the view model's.
            MultiSelectDialog(this, viewModel.soundBank.toneNames.toMutableList(), viewModel.selectedItems.toMutableList(), FilterApplyCallback(this)).show()
        }
        binding.showCommonUseLayout.setOnClickListener {
            // The guard skips the show animation when the panel is already visible. The hide
            // handler below has no such guard.
            if (binding.commonUseLayout.visibility != View.VISIBLE) {
                binding.commonUseLayout.show()
                binding.commonUseLayout.animate()
                    .translationY(0f)
                    .setDuration(150)
                    .start()
            }
        }
        binding.hideCommonUseLayout.setOnClickListener {
            // Slides the panel down by the height of the show button, then hides it only when the
            // animation ends, so the slide stays visible.
            binding.commonUseLayout.animate()
                .apply { withEndAction { binding.commonUseLayout.hide() } }
                .translationY(binding.showCommonUseLayout.height.toFloat())
                .setDuration(150)
                .start()
        }

        setupCommonUseList()
        setupViewPager()
    }

    /**
     * Pushes the content below the status bar through the root's top margin. It lifts the show
     * button and the panel's content above the navigation bar by the bottom inset plus 6 dp.
     * Returning CONSUMED stops these insets from reaching child views.
     */
    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = systemBars.top
        }
        binding.showCommonUseLayout.updateLayoutParams<ConstraintLayout.LayoutParams>  {
            bottomMargin = systemBars.bottom + 6.dpToPx()
        }
        binding.commonUseLayout.setPadding(0, 0, 0, systemBars.bottom + 6.dpToPx())
        return WindowInsetsCompat.CONSUMED
    }

    fun setupCommonUseList() {
        updateEmptyState()
        binding.clearText.setOnClickListener {
            clearCommonUse()
        }

        // A horizontal grid with span 2 fills two rows and grows sideways: positions 0 and 1 form
        // the first column, 2 and 3 the second, and so on. ItemSpacingDecoration relies on this
        // layout.
        binding.commonUseList.layoutManager = androidx.recyclerview.widget.GridLayoutManager(
            this,
            2,
            androidx.recyclerview.widget.RecyclerView.HORIZONTAL,
            false
        )
        binding.commonUseList.addItemDecoration(ItemSpacingDecoration())
        commonUseStyleAdapter = ToneEditAdapter(this, ArrayList(), ToneSelector)
        binding.commonUseList.adapter = commonUseStyleAdapter
        commonUseStyleAdapter.replaceTones(CommonToneStore.instance.getTones() as List<FKTone>)

        val touchHelper = androidx.recyclerview.widget.ItemTouchHelper(
            object : androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback(
                androidx.recyclerview.widget.ItemTouchHelper.UP or
                        androidx.recyclerview.widget.ItemTouchHelper.DOWN or
                        androidx.recyclerview.widget.ItemTouchHelper.LEFT or
                        androidx.recyclerview.widget.ItemTouchHelper.RIGHT,
                0
            ) {
                // Drag starts on long press. The swipe flags are 0, so swiping never happens and
                // onSwiped is never called.
                override fun isLongPressDragEnabled(): Boolean = true

                override fun onMove(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                    target: androidx.recyclerview.widget.RecyclerView.ViewHolder
                ): Boolean {
                    // Either position can be NO_POSITION while the adapter is updating. Refusing
                    // the move then keeps the list from being indexed with -1.
                    val fromPosition = viewHolder.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition
                    if (fromPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION || toPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return false
                    // Moves the item inside the list returned by getTones(), notifies the adapter,
                    // and saves the whole list to the store on every step. The saved order always
                    // matches the screen, even if the drag is cut short.
                    val item = commonUseStyleAdapter.getTones().removeAt(fromPosition)
                    commonUseStyleAdapter.getTones().add(toPosition, item)
                    commonUseStyleAdapter.notifyItemMoved(fromPosition, toPosition)
                    CommonToneStore.instance.replaceTones(commonUseStyleAdapter.getTones())
                    return true
                }

                override fun onSwiped(
                    viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                    direction: Int
                ) = Unit

                override fun onSelectedChanged(
                    viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder?,
                    actionState: Int
                ) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // Lifts the dragged item with lower alpha and a slight scale-up. clearView
                    // undoes this when the drag ends, so recycled views do not keep the lifted
                    // look.
                    if (actionState != androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder?.itemView?.apply {
                            alpha = 0.8f
                            scaleX = 1.03f
                            scaleY = 1.03f
                        }
                    }
                }

                override fun clearView(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    viewHolder.itemView.apply {
                        alpha = 1f
                        scaleX = 1f
                        scaleY = 1f
                    }
                }
            }
        )
        touchHelper.attachToRecyclerView(binding.commonUseList)
    }

    private fun setupViewPager() {
        // Builds one tab per label and marks only the first as selected.
        for (i in viewModel.filterLabels.indices) {
            val tab = binding.tabsLayout.newTab()
            createTabButton(tab, i, viewModel.filterLabels)
            updateTabCustomView(tab, i == 0)
            binding.tabsLayout.addTab(tab)
        }
        // Swiping between pages is turned off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return viewModel.filterLabels.size
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = SoundBankListFragment()
                val args = Bundle()
                // Only page 1 is created with is_favor set to true; every other page gets false.
                args.putBoolean("is_favor", position == 1)
                fragment.arguments = args
                return fragment
            }
        }
        binding.tabsLayout.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                updateTabCustomView(tab, true)
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                updateTabCustomView(tab, false)
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        })
        // On attach, the mediator builds the tabs from the adapter and runs this callback for each
        // one. Every tab gets a fresh button, and only index 0 starts out styled as selected.
        com.google.android.material.tabs.TabLayoutMediator(binding.tabsLayout, binding.viewPager) { tab, index ->
            createTabButton(tab, index, viewModel.filterLabels)
            updateTabCustomView(tab, index == 0)
        }.attach()
        binding.viewPager.currentItem = 0
    }

    fun createTabButton(tab: com.google.android.material.tabs.TabLayout.Tab?, index: Int, labels: List<Int>) {
        val yyButton = YYButton(this)
        yyButton.setPadding(12.dpToPx(), 4.dpToPx(), 12.dpToPx(), 4.dpToPx())
        yyButton.setYYRadius(14.dpToPx())
        yyButton.gravity = Gravity.CENTER
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.marginEnd = 2.dpToPx()
        lp.setMarginEnd(2.dpToPx())
        yyButton.layoutParams = lp
        // labels holds string resource ids, so the index must be within the list or this throws.
        yyButton.text = getString(labels[index])
        yyButton.textSize = 16f
        if (tab == null) return

        // The button is wrapped in a FrameLayout, and updateTabCustomView reads it back as that
        // container's first child.
        val container = FrameLayout(this)
        container.addView(yyButton)
        tab.customView = container
    }

    internal fun updateTabCustomView(
        tab: com.google.android.material.tabs.TabLayout.Tab?,
        isSelected: Boolean
    ) {
        // If the tab has no custom view, or its first child is not a YYButton, the method changes
        // nothing.
        val container = tab?.customView as ViewGroup?
        val tabButton = container?.getChildAt(0) as? YYButton
        tabButton?.apply {
            // Selected tabs get text_1, bold text and the button2 background. Unselected tabs get
            // text_4, the default typeface and a transparent background.
            setTextColor(getColor(if (isSelected) R.color.text_1 else R.color.text_4))
            typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
            setYYBackgroundNormalColor(getColor(if (isSelected) R.color.button2 else R.color.transparent))
            setNormalColor(getColor(if (isSelected) R.color.button2 else R.color.transparent), null)
        }
    }

    fun clearCommonUse() {
        // The store is cleared before updateEmptyState runs, because that method reads the store
        // to decide between the list and the add tips.
        CommonToneStore.instance.clearTones()
        commonUseStyleAdapter.clearTones()
        updateEmptyState()
    }

    fun updateEmptyState() {
        // A null or empty store shows the add tips; any stored tone shows the list.
        if (!CommonToneStore.instance.getTones().isNullOrEmpty()) {
            binding.commonUseList.show()
            binding.addTips.hide()
        } else {
            binding.commonUseList.hide()
            binding.addTips.show()
        }
    }

    internal fun updateFilterIcon() {
        // The icon keeps the plain text color while no filter item is selected, and takes the
        // theme color once any item is.
        binding.filter.setTintColor(
            if (viewModel.selectedItems.isEmpty()) R.color.text_1 else R.color.theme1_new
        )
    }

    override fun onQuarolioDeviceConnectStateResult(quarolioDevice: QuarolioDevice, connected: Boolean) {
        super.onQuarolioDeviceConnectStateResult(quarolioDevice, connected)
        // Settings are requested again on every connect state change, whether connecting or
        // disconnecting. Nothing happens while server is null.
        server?.requestSettings()
    }

    /**
     * The label comes from server's basicSoundSettings, not from the settings argument. Returns
     * early when ensureActive() gives null.
     */
    internal fun updateToneLabel(settings: BasicSoundSettings) {
        if (ensureActive() == null) return
        server?.basicSoundSettings?.let { basicSettings ->
            val styleIndex = basicSettings.basicSoundIndex
            // Finds the tone whose index equals basicSoundIndex. If none matches, the label keeps
            // its old text.
            val basicSound = viewModel.soundBank.tones.find { it.index == styleIndex }
            basicSound?.let {
                // For index 3 the label reads "3. " followed by that tone's type name.
                binding.currentStyle.text = "${styleIndex}. ${getString(it.typeNameRes)}"
            }
        }
    }

    /**
     * Adds 4 dp on the left and right of each grid item and 8 dp below it. The first and last
     * columns get 16 dp on their outer side instead.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val horizontalSpacing = 4.dpToPx()
            val verticalSpacing = 8.dpToPx()
            val firstColSpacing = 16.dpToPx()
            outRect.top = 0.dpToPx()
            outRect.bottom = verticalSpacing
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
            // Positions 0 and 1 form the first column of the two-row grid.
            if (position in 0..1) outRect.left = firstColSpacing
            val itemCount = parent.adapter?.itemCount ?: 0
            // The last column holds the final two items when the count is even, but only the final
            // item when it is odd. With 4 items, positions 2 and 3 get 16 dp on the right. With 5
            // items, only position 4 does, because position 3 fails the even check.
            if (position == itemCount - 1 || (position == itemCount - 2 && itemCount % 2 == 0)) {
                outRect.right = firstColSpacing
            }
        }
    }
}
