/*
 * Shows a paged two-column grid of tone resources from a list view model, and lets the user either
 * return a tapped item to the host activity or apply it to a connected preset device.
 * onViewCreated copies the fragment arguments into the view model, picks a connected server,
 * registers the device listeners, observes four LiveData streams, builds the grid and starts the
 * first load. Device connect callbacks swap the server in use. Applying a tone goes through an
 * activity-scoped view model, whose result marks the tone checked. onDestroy removes the listeners
 * that onViewCreated added.
 */
package app.callback2

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshListBinding
import app.config.MessageView
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device2.DeviceServerRegistry
import loading.LoadingDialogs
import app.ext.ToastUtils
import app.ext.afterLayout
import app.ext.dpToPx
import app.ext.finishHostActivity
import app.adapter.AdapterTypeCheck
import app.midi.DeviceTypes
import app.timbre.ToneListAdapter
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import com.garlavio.data.G1TimbreRes
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.g1.preset.viewmodels.G1PickChordStyleListViewModel
import com.garlavio.g1.preset.viewmodels.G1PickChordStyleViewModel
import com.garlavio.views.recycler.LoadMoreGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickChordStyleFragment : HiltBaseFragmentD(), DeviceListener {

    /**
     * Null when no matching device is connected, so every device command uses a safe call and is
     * silently skipped then.
     */
    private var commandServer: PresetDevice? = null
    /**
     * Set from the "is_from_creating" argument; when true, a tap returns the item to the host
     * activity instead of commanding the device.
     */
    private var fromCreating = false

    private val listViewModel by viewModels<G1PickChordStyleListViewModel>()
    /**
     * Scoped to the activity, so the same instance and its results are shared with anything else
     * in that activity using this view model class.
     */
    private val chordStyleViewModel by activityViewModels<G1PickChordStyleViewModel>()
    private val deviceStateListener = object : G1ParseListenerAdapter() {
        override fun onLevelChanged(server: PresetDevice, volumeLevel: Int, g1Level: Int, guitarLevel: Int) {
            super.onLevelChanged(server, volumeLevel, g1Level, guitarLevel)
        }
    }
    /**
     * Lazy because requireContext needs an attached fragment; onViewCreated first touches it when
     * building the layout manager.
     */
    private val adapter by lazy {
        ToneListAdapter(requireContext(), false, null,
            onItemClick = { item ->
                if (fromCreating) {
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("data", item))
                    finishHostActivity()
                } else {
                    // An already checked item is only auditioned on the device; an unchecked one
                    // is sent for applying, and the loading dialog stays up until the chord style
                    // result observer dismisses it.
                    if (item.isChecked) {
                        commandServer?.auditionChord(listViewModel.currentPage2)
                    } else {
                        chordStyleViewModel.selectTimbre(listViewModel.currentPage2, item)
                        LoadingDialogs.show(this)
                    }
                }
            },
            onFavoriteChange = { item, isLike ->
                if (isLike) {
                    // The detail and info observers set the adapter's favorite flag to true and
                    // false respectively, but only when the request succeeded.
                    listViewModel.fetchDetail(item.resId)
                } else {
                    listViewModel.fetchInfo(item.resId)
                }
            })
    }
    private lateinit var binding: RefreshListBinding
    private val emptyLayoutHelper by lazy {
        MessageView(binding.emptyLayout).apply {
            setTitleRes(R.string.no_result_tips)
        }
    }

    /**
     * Both filters reload through the same loadList(false) call that pull-to-refresh uses.
     */
    fun setSelectedOnly(value: Boolean) {
        listViewModel.applyHistory = value
        listViewModel.loadList(false)
    }

    fun setFavorOnly(value: Boolean) {
        listViewModel.favorOnly = value
        listViewModel.loadList(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        G1SessionBroadcaster.getInstance().removeListener(deviceStateListener)
    }

    /**
     * Only devices accepted by isFreeGuitar change the server; on disconnect it falls back to
     * whatever connected server the registry finds, possibly none.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        if (device != null && DeviceTypes.isFreeGuitar(device)) {
            commandServer = if (isConnected) {
                DeviceManager.getServer(device) as PresetDevice
            } else {
                DeviceServerRegistry.findConnectedG1Server()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to position 0, empty strings and false.
        listViewModel.currentPage2 = arguments?.getInt("pick_position", 0) ?: 0
        listViewModel.instrumentType = arguments?.getString("instrument_type") ?: ""
        listViewModel.styleCode = arguments?.getString("genre_style") ?: ""
        listViewModel.favorOnly = arguments?.getBoolean("is_favor", false) ?: false
        fromCreating = arguments?.getBoolean("is_from_creating") ?: false
        commandServer = DeviceServerRegistry.findConnectedG1Server()
        DeviceManager.register(this)
        G1SessionBroadcaster.getInstance().addListener(deviceStateListener)
        listViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            binding.refreshView.isRefreshing = false
            if (result.isSucceed) {
                // A result without page info is treated as the first page, which replaces the
                // list; other pages are appended.
                val page = result.page?.currentPage ?: 1
                if (page == 1) {
                    // Marks the first item whose file name matches the device's current pick style
                    // for this position, so the device's choice shows as checked before the list
                    // is shown.
                    commandServer?.presetInfo?.findPlectrumByGeneral(listViewModel.currentPage2)?.let { plectrum ->
                        val selectList = result.data?.list ?: listOf()
                        selectList.firstOrNull { it.resFileName == plectrum.pickStyleFileName }?.isChecked = true
                    }
                    val data = result.data?.list
                    adapter.updateList(data as? MutableList<G1TimbreRes>, listViewModel.hasMorePage)
                    updateEmptyState()
                } else {
                    adapter.addTones(result.data?.list)
                }
            } else {
                ToastUtils.showToast(this, result.msgForUi())
            }
        }
        chordStyleViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            LoadingDialogs.dismiss(this)
            // Results from the shared view model are only applied when their index matches this
            // fragment's position and the first flag is true.
            val (index, tone) = result.second as Pair<Int, G1TimbreRes>
            if (index == listViewModel.currentPage2 && result.first) {
                tone.isChecked = true
                adapter.selectTone(tone)
            }
        }
        listViewModel.detailLiveData.observe(viewLifecycleOwner) { result ->
            if (result.second.isSucceed) {
                adapter.updateFavorite(result.first, true)
            }
        }
        listViewModel.infoLiveData.observe(viewLifecycleOwner) { result ->
            if (result.second.isSucceed) {
                adapter.updateFavorite(result.first, false)
            }
        }
        binding.refreshView.setOnRefreshListener { listViewModel.loadList(false) }
        // If the fragment has no context, the grid, adapter and initial load are skipped.
        val context = this.context ?: return
        binding.list.layoutManager = LoadMoreGridLayoutManager(context, 2, adapter)
        // Spacing for the two columns: positions 0 and 1 get a 20dp top gap. Even positions use
        // 16dp left and 6dp right, odd ones the reverse. Each gets 12dp below, e.g. position 3
        // gets top 0, left 6dp, right 16dp.
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position < 2) {
                    outRect.top = 20.dpToPx()
                } else {
                    outRect.top = 0
                }
                outRect.bottom = 12.dpToPx()
                if (position % 2 == 0) {
                    outRect.left = 16.dpToPx()
                    outRect.right = 6.dpToPx()
                } else {
                    outRect.left = 6.dpToPx()
                    outRect.right = 16.dpToPx()
                }
            }
        })
        binding.list.adapter = adapter
        // After layout, requests with true rather than false, and does nothing while a refresh is
        // showing.
        binding.list.afterLayout {
            if (!binding.refreshView.isRefreshing) {
                listViewModel.loadList(true)
            }
        }
        listViewModel.loadList(false)
    }

    private fun updateEmptyState() {
        // A missing adapter counts as not empty, so the empty message stays hidden.
        emptyLayoutHelper.setVisible(binding.list.adapter?.let { AdapterTypeCheck.isEmptyAdapter(it) } == true)
    }
}
