/*
 * Shows a paged two-column grid of chord-style tones that a user picks for one preset slot on a
 * connected G1 device. The fragment-scoped list view model loads pages, and its results fill a
 * ToneListAdapter whose clicks either audition the checked style or ask the activity-shared edit
 * view model to select it. A loading dialog stays up from a selection until the edit result
 * arrives, and that result marks the matching tone. A session listener reacts to finished or
 * failed file transfers, then asks for time signature and tempo before applying the plectrum. The
 * device server is looked up on view creation and replaced whenever a free-guitar device connects
 * or disconnects.
 */
package app.callback2

import analytics.AnalyticsTracker
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshListBinding
import app.config.FileUtils2
import app.config.MessageView
import app.device.preset.PresetDevice
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device2.DeviceServerRegistry
import app.ext.ToastUtils
import app.ext.addLoadMoreListener
import app.ext.dpToPx
import app.midi.DeviceTypes
import app.timbre.ToneListAdapter
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.data.G1TimbreRes
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.g1.preset.viewmodels.G1PickChordStyleListViewModel
import com.garlavio.g1.preset.viewmodels.G1PresetEditViewModel3
import com.garlavio.views.recycler.LoadMoreGridLayoutManager
import dialog.NumberPickerDialog
import loading.LoadingDialogs
import logging.Logger
import picker.ListPickerDialog
import app.adapter.AdapterTypeCheck

class PickChordStyleFragment2 : HiltBaseFragmentC(), DeviceListener {

    private lateinit var binding: RefreshListBinding
    /**
     * Scoped to this fragment, so filters, paging and instrument type are kept per fragment
     * instance.
     */
    private val pickViewModel: G1PickChordStyleListViewModel by viewModels()
    /**
     * Shared with the activity, so a selection made here is seen by other fragments editing the
     * same preset.
     */
    private val presetEditViewModel: G1PresetEditViewModel3 by activityViewModels()
    /**
     * Stays null when no G1 server is found; auditioning and pre-checking the current style are
     * then skipped through safe calls.
     */
    private var server: PresetDevice? = null

    private var isFromCreating: Boolean = false

    /**
     * Built on first access and needs an attached context; it also captures instrumentType at that
     * moment, so onViewCreated must copy the arguments into the view model before the layout
     * manager first touches it.
     */
    private val adapterLazy by lazy {
        return@lazy ToneListAdapter(
            requireContext(),
            false,
            pickViewModel.instrumentType,
            onItemClick = { res ->
                AnalyticsTracker.logEvent("ChordStyleClick", Bundle().apply {
                    putInt("chord_style_id", res.resId)
                    putString("chord_style_name", res.resName)
                    putString("chord_style_type", res.styleCode)
                    putString("chord_style_tone", res.instrumentType)
                })

                if (res.isChecked) {
                    server?.auditionChord(pickViewModel.currentPage2)
                } else {
                    presetEditViewModel.selectTimbre(pickViewModel.currentPage2, res)
                    LoadingDialogs.show(this)
                }
            },
            onFavoriteChange = { res, liked ->
                if (liked) {
                    pickViewModel.fetchDetail(res.resId)
                } else {
                    pickViewModel.fetchInfo(res.resId)
                }
            }
        )
    }

    /**
     * Lazy so it is only created after onCreateView has inflated the binding.
     */
    private val emptyViewLazy by lazy {
        val view = MessageView(binding.emptyLayout)
        view.setTitleRes(R.string.no_result_tips)
        return@lazy view
    }

    /**
     * Passing false reloads from the first page, the same as pull-to-refresh, so the whole list is
     * replaced under the new filter.
     */
    fun setRecentOnly(recentOnly: Boolean) {
        pickViewModel.applyHistory = recentOnly
        pickViewModel.loadList(false)
    }

    fun setFavorOnly(favorOnly: Boolean) {
        pickViewModel.favorOnly = favorOnly
        pickViewModel.loadList(false)
    }

    /**
     * The picker starts on "4/4", and the dialog is cancelled before the callback runs so the next
     * dialog opens with this one already closed.
     */
    fun showTimeSignatureDialog(callback: (timeSignature: String) -> Unit) {
        val timeSignatures = listOf(
            "3/4",
            "4/4",
            "6/8",
        )

        ListPickerDialog(requireContext(), null, "4/4", timeSignatures, { result, dialog ->
            dialog.cancel()
            callback(result)
        }).show()
    }

    private fun updateEmptyView() {
        val adapter = binding.list.adapter
        // The empty view is shown only when the list has an adapter and that adapter passes the
        // AdapterTypeCheck test.
        emptyViewLazy.setVisible(adapter != null && AdapterTypeCheck.isListAdapter(adapter))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
        G1SessionBroadcaster.getInstance().removeListener(serverListener)
    }

    /**
     * Devices that are not free guitars are ignored. On connect the device's own server is used,
     * and on disconnect the registry is asked for any other connected G1 server.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        if (device == null) {
            return
        }
        if (!DeviceTypes.isFreeGuitar(device)) {
            return
        }
        if (isConnected) {
            server = DeviceManager.getServer(device) as PresetDevice
        } else {
            server = DeviceServerRegistry.findConnectedG1Server()
        }
    }

    private var sendingFilePath: String? = null


    private val serverListener = object : G1ParseListenerAdapter() {

        override fun onLevelChanged(
            server: PresetDevice,
            instrument: Int,
            level: Int,
            volume: Int
        ) {
            super.onLevelChanged(server, instrument, level, volume)
        }

        override fun onFileSentComplete(
            server: DeviceMessageSender,
            id: Int,
            filePath: String
        ) {
            super.onFileSentComplete(server, id, filePath)

            Logger.log("onFileSentComplete:$filePath----sendingFilePath:$sendingFilePath")
            // Transfer events for other files are ignored, so only the transfer matching
            // sendingFilePath closes the loading dialog.
            if (sendingFilePath == filePath) {
                LoadingDialogs.dismiss(this@PickChordStyleFragment2)
                ToastUtils.show(
                    this@PickChordStyleFragment2, "文件发送成功"
                )
                showTimeSignatureDialog { timeSignature ->
                    var bpm = "60"

                    // The tempo starts at 60 and can be picked from 30 to 240. The picker callback
                    // only stores the value, and the plectrum is applied when the dialog is
                    // cancelled: picking 120 and then closing applies 120, while closing without
                    // picking applies 60.
                    NumberPickerDialog(
                        binding.root.context,
                        bpm, 30, 240,
                        { _: NumberPickerDialog, value: String ->
                            bpm = value
                        }).apply {
                        setOnCancelListener {
                            // A null base name becomes an empty string, so applyPlectrum always
                            // gets a non-null name.
                            val fileName = FileUtils2.getFileNameWithoutExtension(filePath) ?: ""
                            presetEditViewModel.applyPlectrum(
                                pickViewModel.currentPage2,
                                pickViewModel.instrumentType, bpm.toInt(), timeSignature, fileName
                            )
                        }
                        show()
                    }
                }
            }
        }

        override fun onFileSentFailed(
            server: DeviceMessageSender,
            id: Int,
            filePath: String,
            errorCode: Int
        ) {
            super.onFileSentFailed(server, id, filePath, errorCode)

            if (sendingFilePath == filePath) {
                LoadingDialogs.dismiss(this@PickChordStyleFragment2)
                ToastUtils.show(
                    this@PickChordStyleFragment2, "文件发送失败，错误码：$errorCode"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each missing argument falls back to a default (slot 0, empty strings, false). These
        // values must be set before adapterLazy is first built.
        pickViewModel.currentPage2 = arguments?.getInt("pick_position", 0) ?: 0
        pickViewModel.instrumentType = arguments?.getString("instrument_type") ?: ""
        pickViewModel.styleCode = arguments?.getString("genre_style") ?: ""
        pickViewModel.favorOnly = arguments?.getBoolean("is_favor", false) ?: false

        isFromCreating = arguments?.getBoolean("is_from_creating") ?: false

        server = DeviceServerRegistry.findConnectedG1Server()
        DeviceManager.addListener(this)
        G1SessionBroadcaster.getInstance().addListener(serverListener)
        pickViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            binding.refreshView.isRefreshing = false
            if (result.isSucceed) {
                // A result without paging info counts as page 1 and replaces the whole list; later
                // pages are appended.
                val page = result.page?.currentPage ?: 1
                if (page == 1) {
                    if (server != null)
                        // Only the first tone whose file name equals the slot's current pick style
                        // is marked checked, so at most one item is pre-checked per load.
                        server?.presetInfo?.findPlectrumByGeneral(pickViewModel.currentPage2)
                            ?.let { plectrum ->
                                val data = result.data?.list ?: listOf()
                                for (item in data) {
                                    if (item.resFileName.equals(plectrum.pickStyleFileName)) {
                                        item.isChecked = true
                                        break
                                    }
                                }
                            }
                    // Only a mutable list is handed over; anything else counts as no list
                    adapterLazy.updateList(
                        result.data?.list as? MutableList<G1TimbreRes>,
                        pickViewModel.hasMorePage
                    )
                    updateEmptyView()
                } else {
                    adapterLazy.addTones(result.data?.list)
                }
            } else {
                ToastUtils.show(this, result.msgForUi())
            }
        }
        presetEditViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            LoadingDialogs.dismiss(this)
            // The result is applied only when it succeeded and its slot index equals this
            // fragment's slot, so results for other slots leave this grid alone.
            if (result.second?.first == pickViewModel.currentPage2 && result.first) {
                result.second?.second?.isChecked = true
                result.second?.second?.let { adapterLazy.selectTone(it) }
            }
        }
        pickViewModel.detailLiveData.observe(viewLifecycleOwner) { result ->
            if (result.second.isSucceed) {
                adapterLazy.updateFavorite(result.first, true)
            }
        }
        pickViewModel.infoLiveData.observe(viewLifecycleOwner) { result ->
            if (result.second.isSucceed) {
                adapterLazy.updateFavorite(result.first, false)
            }
        }
        binding.refreshView.setOnRefreshListener {
            pickViewModel.loadList(false)
        }

        // Without a context the method returns here, so the decoration, adapter, load-more
        // listener and first load are all skipped.
        binding.list.layoutManager = LoadMoreGridLayoutManager(context ?: return, 2, adapterLazy)
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val lm = parent.getChildAdapterPosition(view)
                // Positions 0 and 1 form the first row and get 20dp of top space; every item gets
                // 12dp below.
                if (lm < 2) {
                    outRect.top = 20.dpToPx
                } else {
                    outRect.top = 0
                }

                outRect.bottom = 12.dpToPx

                // Even positions are in the left column (16dp outer and 6dp inner margin) and odd
                // ones in the right, mirrored; for example, position 3 gets left 6dp and right
                // 16dp.
                if (lm % 2 == 0) {
                    outRect.left = 16.dpToPx
                    outRect.right = 6.dpToPx
                } else {
                    outRect.left = 6.dpToPx
                    outRect.right = 16.dpToPx
                }
            }
        })
        binding.list.adapter = adapterLazy

        // Next-page loads are blocked while a refresh is running, so a page-1 reload and an append
        // cannot run at the same time.
        binding.list.addLoadMoreListener {
            if (!binding.refreshView.isRefreshing) {
                pickViewModel.loadList(true)
            }
        }

        // Starts the first-page load after every observer is registered, so its result is
        // delivered to the adapter.
        pickViewModel.loadList(false)
    }
}
