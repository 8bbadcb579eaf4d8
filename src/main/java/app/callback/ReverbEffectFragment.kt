/*
 * Edits the reverb settings of a DED260Effect. It builds one label cell and one seek-bar row per
 * entry of paramRanges, fills them from the reverb of the effect's current mode, and writes user
 * changes back into that DED260Reverb before sending it through the DrumController found in
 * onViewCreated. The effect and reverb fields are the shared state: refreshReverbView and
 * selectReverbMode re-pick reverb from effect, and the switch and seek handlers mutate that same
 * object in place. While a finger is on a bar, handleMsg keeps re-posting message 222 to push
 * values at a fixed interval, and onStopTrackingTouch sends the final value. Whenever
 * jaltaRexViewModel.isSelected is true, nothing is sent to the device and updateLockState disables
 * or hides the inputs.
 */
package app.callback

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ReverbBinding
import app.binding.SeekbarItemBinding
import app.ded260.bridge.DeviceEventAdapter
import app.ded260.bridge.DeviceEventHub
import app.ded260.bridge.DrumController
import app.device2.DeviceServerRegistry
import drum.pad.config.EditorType
import app.jaltarex.SeekbarLayoutHelper
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.aliveFragmentOrNull
import app.ext.dpToPx
import com.garlavio.ded260.data.DED260Effect
import com.garlavio.ded260.data.DED260Reverb
import com.garlavio.ded260.effect.viewmodels.EffectViewModel
import com.garlavio.ded260.viewmodels.JaltaRexSettingsViewModel
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.picker.ListDialog
import app.audiofx.CompressorDisplay
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ReverbEffectFragment : HiltInjectedPageFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: ReverbBinding
    private val effectViewModel: EffectViewModel by viewModels()
    private val jaltaRexViewModel: JaltaRexSettingsViewModel by activityViewModels()
    /**
     * Null until onViewCreated looks it up; each send path returns early or skips sending while it
     * is null.
     */
    private var jaltaRexService: DrumController? = null

    /**
     * The effect being edited, set by setEffect or taken from the view model's group in
     * onViewCreated.
     */
    private var effect: DED260Effect? = null
    /**
     * The DED260Reverb of effect's current mode, cached by refreshReverbView and selectReverbMode;
     * the switch and seek handlers change this object in place and then send it.
     */
    private var reverb: DED260Reverb? = null
    private var seekUpdatePending = false

    /**
     * Each entry pairs a parameter id with a Triple whose first element is the lowest value and
     * whose third element is the highest value, so the seek bars work in offsets from the lowest
     * value.
     */
    private val paramRanges = CompressorDisplay.INSTANCE.getReverbRanges()
    /**
     * Mode ids in the order the mode dialog lists them; a dialog position maps back to an id
     * through this list.
     */
    private val modeIds = CompressorDisplay.INSTANCE.getRoomTypes()

    private val jaltaRexListener: DeviceEventAdapter = ViewModelHolder()

    /**
     * Must run once, after binding exists and before refreshReverbView, because refreshReverbView
     * only walks the rows created here; each call appends another full set of rows.
     */
    private fun bindItemViews() {
        // Labels are built from modeIds on every click, and the chosen label is mapped back to its
        // position in the list.
        binding.modeLayout.setOnClickListener { v ->
            val modeNames = modeIds.map { modeId ->
                val context = context ?: run {
                    // Without a context, the click is still tracked but no dialog opens.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@setOnClickListener
                }
                CompressorDisplay.INSTANCE.getRoomLabel(context, modeId)
            }
            val context = context ?: run {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            ListDialog(
                context,
                getString(R.string.mode),
                false,
                modeNames[effect?.currentReverbMode ?: 0],
                modeNames
            ) { item, dialog ->
                dialog.cancel()
                // Matches by label text, so if two modes share a label the first one wins.
                selectReverbMode(modeNames.indexOfFirst { it == item })
            }.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.reset.setOnClickListener { v ->
            ToastUtils.show(this, "todo reset") // todo : reset
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Reverb 开关
        ViewUtils.hide(binding.reverbSwitch.name)
        // The switch's name is hidden and its start margin is zeroed, so the switch sits flush at
        // the start of its row; the cast needs the switch to be inside a LinearLayout.
        val lp = binding.reverbSwitch.switchView.layoutParams as LinearLayout.LayoutParams
        lp.marginStart = 0
        binding.reverbSwitch.switchView.layoutParams = lp

        // Seek items
        for (paramId in paramRanges) {
            // A missing context returns from bindItemViews as a whole, which also skips
            // updateLockState at the end.
            val context = context ?: return
            // Name cells go into itemNameLayout and seek rows go into itemSeekbarLayout in the
            // same order, each followed by a 1 dp spacer, so the two strips line up column by
            // column.
            val nameLayout = binding.itemNameLayout
            val nameView = SeekbarLayoutHelper.createStyledTextView(context).also {
                // The name cell is tagged with the whole pair, while the seek row below is tagged
                // with the id alone.
                it.tag = paramId
                it.isAllCaps = true
                it.setPadding(dpToPx(14), it.paddingTop, dpToPx(14), it.paddingBottom)
                it.text = CompressorDisplay.INSTANCE.getReverbParamLabel(it.context, paramId.first)
                it.setBackgroundColor(it.context.getColor(R.color.transparent))
            }
            nameLayout.addView(nameView, SeekbarLayoutHelper.createWeightLayoutParams())

            val nameSpacer = View(context).apply {
                setBackgroundResource(R.color.bg_on_card3)
            }
            nameLayout.addView(
                nameSpacer,
                LinearLayout.LayoutParams(dpToPx(1), ViewGroup.LayoutParams.MATCH_PARENT)
            )

            val itemLayout = SeekbarItemBinding.inflate(LayoutInflater.from(context))
            val seekValueTextLp = itemLayout.seekValueText.layoutParams
            // The top margin is only cleared when the value text sits in a ConstraintLayout;
            // otherwise its layout params are left as they are.
            if (seekValueTextLp is ConstraintLayout.LayoutParams) {
                seekValueTextLp.topMargin = 0
                itemLayout.seekValueText.layoutParams = seekValueTextLp
            }
            // Width 0 with weight 1 gives every seek row an equal share of the strip.
            binding.itemSeekbarLayout.addView(
                itemLayout.root,
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )
            )
            // refreshReverbView reads this tag back as an Int to choose which reverb field to
            // show; the spacer Views get no tag.
            itemLayout.root.tag = paramId.first
            // Example: a triple with first -10 and third 20 gives max 30, so progress 0 stands for
            // -10 and progress 30 stands for 20.
            itemLayout.seekbar.max = paramId.second.third - paramId.second.first
            itemLayout.seekbar.setOnSeekBarChangeListener(SeekBarListener(itemLayout, paramId, this))

            val contentSpacer = View(context).apply {
                setBackgroundResource(R.color.bg_on_card3)
            }
            binding.itemSeekbarLayout.addView(
                contentSpacer,
                LinearLayout.LayoutParams(dpToPx(1), ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        // This runs after the rows exist, because a locked page resets these rows through
        // SeekbarLayoutHelper.
        updateLockState()
    }

    /**
     * Returns without changes when aliveFragmentOrNull gives null, when there is no effect, or
     * when reverbList has nothing for currentReverbMode. Otherwise it caches that reverb, shows
     * the mode label, applies on/off and binds every row.
     */
    private fun refreshReverbView() {
        aliveFragmentOrNull(this) ?: return
        val effect = effect ?: return
        val reverb = effect.reverbList?.get(effect.currentReverbMode) ?: return
        this.reverb = reverb
        binding.modeName.text = CompressorDisplay.INSTANCE.getRoomLabel(requireContext(), effect.currentReverbMode)
        setReverbEnabled(reverb.onOff == 1)
        for (i in 0 until binding.itemSeekbarLayout.childCount) {
            val seekItem = binding.itemSeekbarLayout.getChildAt(i)
            // Skips the 1 dp spacers, which are plain Views.
            if (seekItem !is ViewGroup) continue
            val type = seekItem.tag as Int
            bindSeekRow(seekItem, type, reverb)
        }
    }

    /**
     * 已选中时禁用全部输入
     */
    private fun updateLockState() {
        // When isSelected is false this returns without touching any view, so it never undoes an
        // earlier lock.
        if (!jaltaRexViewModel.isSelected) return
        binding.reverbSwitch.switchView.isEnabled = false
        binding.reverbSwitch.root.alpha = 0.5f
        binding.modeLayout.isEnabled = false
        ViewUtils.hide(binding.modeMoreIcon)
        ViewUtils.hide(binding.resetLine)
        ViewUtils.hide(binding.reset)
        SeekbarLayoutHelper.resetItemViews(
            context,
            binding.itemNameLayout,
            binding.itemSeekbarLayout
        )
    }

    /**
     * index is a position in modeIds, which is the dialog order. The method changes nothing when
     * there is no service, no effect or no reverb for that mode id. Otherwise it switches the
     * cached reverb and currentReverbMode together, sends the effect and redraws.
     */
    internal fun selectReverbMode(index: Int) {
        val jaltaRexService = jaltaRexService ?: return
        val modeId = modeIds[index]
        val effect = effect ?: return
        val reverb = effect.reverbList?.get(modeId) ?: return
        this.reverb = reverb
        effect.currentReverbMode = modeId
        if (!jaltaRexViewModel.isSelected) {
            // Sends the whole effect, not just the reverb, because the mode change lives on the
            // effect.
            jaltaRexService.setEffect(effect)
        }
        refreshReverbView()
    }

    /**
     * Applies the on/off look to the switch, the reset button, the name labels, the value texts
     * and the bars, using alpha 0.5 for off.
     */
    fun setReverbEnabled(enable: Boolean) {
        bindOnOffSwitch(enable)
        binding.reset.alpha = if (enable) 1.0f else 0.5f
        binding.reset.isEnabled = enable
        val nameLayout = binding.itemNameLayout
        for (i in 0 until nameLayout.childCount) {
            val childView = nameLayout.getChildAt(i)
            // Only TextViews are dimmed, so the spacers keep their colour.
            if (childView is TextView) {
                childView.alpha = if (enable) 1.0f else 0.5f
            }
        }
        for (i in 0 until binding.itemSeekbarLayout.childCount) {
            val view = binding.itemSeekbarLayout.getChildAt(i)
            if (view is ViewGroup) {
                view.findViewById<TextView>(R.id.seek_value_text)?.alpha = if (enable) 1.0f else 0.5f
                view.findViewById<SeekBar>(R.id.seekbar)?.let {
                    it.alpha = if (enable) 1.0f else 0.5f
                    it.isEnabled = enable
                }
            }
        }
        // Called last, so a locked page stays locked even when enable is true.
        updateLockState()
    }

    /**
     * Ids 3 to 7 map to time, roomSize, colorDamping, diffusion and preDelay, and any other id
     * maps to outputMix. The bar shows value minus the lowest value: for example, a lowest value
     * of 5 and a value of 12 gives progress 7.
     */
    fun bindSeekRow(seekItem: ViewGroup, paramId: Int, reverb: DED260Reverb) {
        val seekValueText = seekItem.findViewById<TextView>(R.id.seek_value_text)
        // paramId must appear in paramRanges; first throws NoSuchElementException otherwise.
        val paramRange = paramRanges.first { it.first == paramId }
        val range = paramRange.second
        val value = when (paramId) {
            3 -> reverb.time
            4 -> reverb.roomSize
            5 -> reverb.colorDamping
            6 -> reverb.diffusion
            7 -> reverb.preDelay
            else -> reverb.outputMix
        }
        seekValueText.text = CompressorDisplay.INSTANCE.formatReverbValue(paramId, range, value)
        seekItem.findViewById<SeekBar>(R.id.seekbar).progress = value - range.first
    }

    // 拖动 seekbar 期间为 true，handleMsg 据此持续下发数值
    fun setTracking(tracking: Boolean) {
        seekUpdatePending = tracking
    }

    /**
     * The effect is stored even when the view is gone, but onViewCreated prefers the view model
     * group's effect over it.
     */
    fun setEffect(newEffect: DED260Effect?) {
        effect = newEffect
        if (null !== aliveFragmentOrNull(this)) {
            refreshReverbView()
        }
    }

    /**
     * Called on every refresh and from the switch's own handler through setReverbEnabled, so it
     * rebinds the listener each time.
     */
    fun bindOnOffSwitch(on: Boolean) {
        if (jaltaRexViewModel.isSelected) {
            binding.reverbSwitch.switchView.isEnabled = false
            binding.reverbSwitch.root.alpha = 0.5f
        }
        // The listener is detached while isChecked is set from the model, so a refresh does not
        // fire the handler and resend the reverb.
        binding.reverbSwitch.switchView.setOnCheckedChangeListener(null)
        binding.reverbSwitch.switchView.isChecked = on
        // A user toggle restyles the page, stores onOff on the cached reverb and sends it unless
        // the page is locked; without a cached reverb only the look changes.
        binding.reverbSwitch.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            setReverbEnabled(isChecked)
            val reverb = reverb
            if (reverb != null) {
                // Stored as 1 or 0 to match refreshReverbView, which treats only 1 as on.
                reverb.onOff = if (isChecked) 1 else 0
                if (!jaltaRexViewModel.isSelected) {
                    val jaltaRexService = jaltaRexService
                    if (jaltaRexService != null) {
                        // The target index comes from simpleInfo, then from jaltaRexInfo, and then
                        // defaults to 0.
                        val index = jaltaRexService.simpleInfo?.currentJaltaRexIndex
                            ?: jaltaRexService.jaltaRexInfo?.jaltaRexIndex
                            ?: 0
                        jaltaRexService.setReverb(index, reverb)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    /**
     * Message 222 is only acted on while tracking is true, so a message still queued after the
     * finger lifts does nothing.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)

        // seekbar 节流处理
        if (msg.what == 222 && seekUpdatePending) {
            // Any queued 222 is dropped and a copy is scheduled 120 ms out, so during a drag a
            // value goes out roughly every 120 ms and at most one repeat is pending.
            weakHandler?.removeMessages(222)
            weakHandler?.sendMessageDelayed(Message.obtain(msg), 120L)
            // If obj is not a SeekBar, the repeat is still scheduled but nothing is applied.
            val seekBar = msg.obj as? SeekBar ?: return
            val paramId = msg.arg1
            applySeekValue(paramId, seekBar.progress)
        }
    }

    /**
     * Turns a bar offset back into a value: for example, a lowest value of 5 and progress 7 stores
     * 12. The field is always updated locally but only sent when the page is not locked. With no
     * cached reverb or no service, nothing changes at all.
     */
    internal fun applySeekValue(paramId: Int, progress: Int) {
        val reverb = reverb ?: return
        val jaltaRexService = jaltaRexService ?: return
        val range = paramRanges.first { it.first == paramId }
        when (paramId) {
            3 -> reverb.time = progress + range.second.first
            4 -> reverb.roomSize = progress + range.second.first
            5 -> reverb.colorDamping = progress + range.second.first
            6 -> reverb.diffusion = progress + range.second.first
            7 -> reverb.preDelay = progress + range.second.first
            else -> reverb.outputMix = progress + range.second.first
        }
        if (!jaltaRexViewModel.isSelected) {
            val index = jaltaRexService.simpleInfo?.currentJaltaRexIndex
                ?: jaltaRexService.jaltaRexInfo?.jaltaRexIndex ?: 0
            jaltaRexService.setReverb(index, reverb)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReverbBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the service and effect must be in place before bindItemViews builds the
     * rows, and refreshReverbView then fills those rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jaltaRexService = DeviceServerRegistry.findDed260Server()
        DeviceEventHub.instance.addListener(jaltaRexListener)
        // The view model group's effect wins; the value from setEffect is only kept when the group
        // has none.
        effect = jaltaRexViewModel.jaltaRexGroup?.effect ?: effect
        bindItemViews()
        refreshReverbView()
    }

    /**
     * Tells the device which editor page is showing on every resume, unless the page is locked.
     */
    override fun onResume() {
        super.onResume()
        if (!jaltaRexViewModel.isSelected) {
            jaltaRexService?.setPage(EditorType.EFFECT_REVERB)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in onViewCreated.
        DeviceEventHub.instance.removeListener(jaltaRexListener)
    }

    class SeekBarListener(
        private val binding: SeekbarItemBinding,
        private val pair: Pair<Int, Triple<Int, Int, Int>>,
        private val fragment: ReverbEffectFragment
    ) : SeekBar.OnSeekBarChangeListener {
        /**
         * Only drags by the user rewrite the value text here; progress set from code goes through
         * bindSeekRow, which writes the text itself.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            //更新表现层的文本显示
            if (fromUser) {
                binding.seekValueText.text =
                    CompressorDisplay.INSTANCE.formatReverbValue(pair.first, pair.second, progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Tracking is on only while a finger is on the bar; onStopTrackingTouch turns it off
            // again.
            fragment.setTracking(true)
            // The first push is scheduled after 10 ms; arg1 and obj carry the parameter id and the
            // bar that handleMsg reads back.
            fragment.getWeakHandler()?.let { handler ->
                val message = Message.obtain().apply {
                    arg1 = pair.first
                    obj = seekBar
                    what = 222
                }
                handler.sendMessageDelayed(message, 10)
            }
        }

        /**
         * Tracking is cleared and queued repeats are removed before the final value is applied
         * once; seekBar must not be null here.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            fragment.setTracking(false)
            fragment.getWeakHandler()?.removeMessages(222)
            //更新业务层的值
            fragment.applySeekValue(pair.first, seekBar!!.progress)
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    }

    /**
     * Forces the lazy owner on each call and returns its default factory when it has one,
     * otherwise the fragment's own default factory.
     */
    class OwnerFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }

    /**
     * Returns the fragment it was built with on every call.
     */
    class FragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    /**
     * Calls ownerProducer on every invoke; nothing is cached here.
     */
    class StoreOwnerProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return ownerProducer()
        }
    }

    /**
     * Forces the lazy owner and returns its ViewModelStore.
     */
    class StoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return (owner.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        }
    }

    /**
     * Falls back to CreationExtras.Empty when the owner offers no default factory.
     */
    class ExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Prefer the explicit producer, then the owner's defaults
            extrasProducer?.invoke()?.let { return it }
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

    /**
     * Resolves the factory the same way as OwnerFactoryProvider.
     */
    class FallbackFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }

    /**
     * Returns the fragment it was built with on every call.
     */
    class HostFragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    /**
     * Calls ownerProducer on every invoke, with no caching.
     */
    class HostStoreOwnerProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return ownerProducer()
        }
    }

    /**
     * Forces the lazy owner and returns its ViewModelStore.
     */
    class HostStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return (owner.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        }
    }

    class HostExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Prefer the explicit producer, then the owner's defaults
            extrasProducer?.invoke()?.let { return it }
            val storeOwner = (owner.value as androidx.lifecycle.ViewModelStoreOwner)
            val factory = storeOwner as? HasDefaultViewModelProviderFactory
            return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

    /**
     * This is the instance registered with DeviceEventHub as jaltaRexListener; it adds no members
     * to DeviceEventAdapter.
     */
    class ViewModelHolder : DeviceEventAdapter()
}
