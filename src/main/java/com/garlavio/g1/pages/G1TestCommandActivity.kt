/*
 * Builds a test screen that stacks one styled button per guitar command into binding.actionLayout
 * and sends each command through service, the PresetDevice taken from DeviceManager in onCreate.
 * Replies come back through deviceListener, which is registered with G1SessionBroadcaster, and
 * through raw byte arrays posted on the LiveEventBus "bytearray" channel. Most replies are printed
 * into binding.contentText. Both listeners are added in onCreate and removed in onDestroy. Pickers
 * and dialogs get their handler objects built with this activity, and those handlers reach back in
 * through serviceOf, viewModelOf and timeOptionsOf. pendingFilePath is the state the file-send
 * callbacks read to decide whether to close the loading dialog.
 */
package com.garlavio.g1.pages

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.binding.TestCommandBinding
import chord.theory.ChordTheory
import chord.theory.InstrumentHelper
import com.garlavio.device.data.QuarolioBurnInfo
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.doriff.R
import com.garlavio.g1.data.G1AutoPlaySettings
import com.garlavio.g1.data.G1Chord
import com.garlavio.g1.data.G1DrumStyleSettings
import com.garlavio.g1.data.G1FingerLight
import com.garlavio.g1.data.G1IRBodySettings
import com.garlavio.g1.data.G1Plectrum
import com.garlavio.g1.data.G1PresetInfo
import com.garlavio.g1.data.G1SoundSettings
import com.garlavio.g1.preset.pages.G1EQActivity
import com.garlavio.g1.viewmodels.G1TextCommandViewModel
import com.garlavio.ui.views.YYButton
import com.jeremyliao.liveeventbus.LiveEventBus
import app.transfer.DeviceListener
import device.transfer.DeviceController
import app.ui.ActionSheet
import app.ui.FilePicker
import picker.ListPickerDialog
import app.ext.dpToPx
import app.ext.showToast
import app.config.FileUtils2
import app.dialog7.DeviceNameDialog
import loading.LoadingDialogs
import app.transfer.DeviceManager
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device.preset.PresetSettingsBuilder
import device.g1.RunningState
import app.transport.DeviceMessageSender
import java.util.concurrent.atomic.AtomicReference

/**
 * Activity that also implements DeviceListener so it can be registered with DeviceManager; the
 * only DeviceListener callback shown here has an empty body, so connection changes do not refresh
 * service or the screen.
 */
class G1TestCommandActivity : Hilt_G1TestCommandActivity(), DeviceListener {

    /**
     * Holds drumResetResult, which onCreate observes, plus the two drum file names sent after a
     * factory drum reset and restoreFactoryDrums, which the factory-drum button calls.
     */
    internal val viewModel: G1TextCommandViewModel by viewModels()
    internal lateinit var binding: TestCommandBinding
    /**
     * Read once in onCreate and never reassigned in this class, so every button acts on the device
     * that was current when the screen opened; when it is null, the service?. calls make the
     * buttons do nothing.
     */
    internal var service: PresetDevice? = null
    /**
     * The file-send callbacks compare this to the path they report, and only an exact string match
     * dismisses the loading dialog and shows a toast; any other completed or failed send is
     * ignored for UI purposes.
     */
    internal var pendingFilePath: String? = null  // 跟踪待处理的文件路径

    /** What the pickers' handlers use: the guitar, the view model and the auto-off options. */
    internal fun serviceOf() = service
    internal fun viewModelOf() = viewModel
    internal fun timeOptionsOf() = timeOptions


    /**
     * Built on first access because getString needs the activity's resources. Order matters: the
     * 0x39 dialog shows only the second elements in this order, so the chosen row index lines up
     * with a Pair here; the first element of each Pair is the value kept alongside the label, with
     * 0 paired to the last, "never", entry.
     */
    internal val timeOptions: List<Pair<Int, String>> by lazy {
        listOf(
            Pair(1, getString(R.string.ten_mins)),
            Pair(2, getString(R.string.twenty_mins)),
            Pair(3, getString(R.string.thirdty_mins)),
            Pair(0, getString(R.string.never))
        )
    }


    /**
     * Receives parsed replies from G1SessionBroadcaster; each override first calls super so the
     * adapter's own handling still runs, then writes a text form of the reply into contentText,
     * replacing whatever was shown before.
     */
    private val deviceListener = object : G1ParseListenerAdapter() {

        override fun onPresetChanged(server: DeviceMessageSender, preset: G1PresetInfo) {
            super.onPresetChanged(server, preset)
            // Shows the whole preset through its toString, so what appears depends entirely on
            // G1PresetInfo's string form.
            binding.contentText.setText(preset.toString())
        }

        override fun onProgress(
            server: DeviceMessageSender,
            type: Int,
            total: Int,
            used: Int
        ) {
            super.onProgress(server, type, total, used)
            // Formats the three reported numbers into one line, for example type 8, total 1024,
            // used 300 gives "文件类型：8, 总容量：1024, 已用容量：300".
            binding.contentText.setText("文件类型：$type, 总容量：${total}, 已用容量：$used")
        }


        override fun onBurnInfoReceived(server: DeviceMessageSender, info: QuarolioBurnInfo) {
            super.onBurnInfoReceived(server, info)
            binding.contentText.setText(info.toString())
        }

        override fun onPathsReceived(server: DeviceMessageSender, fileType: Int, paths: MutableList<Any?>) {
            super.onPathsReceived(server, fileType, paths)
            binding.contentText.setText(paths.toString())
        }

        // Only delegates to the adapter; a list reply is not written to contentText, unlike the
        // paths reply above.
        override fun onListReceived(server: DeviceMessageSender, type: Int, page: Byte, files: MutableList<Any?>?) {
            super.onListReceived(server, type, page, files)
        }

        // Runs for every finished transfer, not only ones started from this screen, so the loading
        // and toast step is guarded by the pendingFilePath match while the two type checks below
        // run for any matching fileType.
        override fun onFileSentComplete(server: DeviceMessageSender, fileType: Int, filePath: String) {
            super.onFileSentComplete(server, fileType, filePath)
            // 检查是否是当前等待的文件
            if (pendingFilePath == filePath) {
                LoadingDialogs.dismiss(this@G1TestCommandActivity)
                this@G1TestCommandActivity.showToast("文件发送成功")
            }
            // After a type 11 send, asks the device for the type 11 list again so later steps see
            // the new file; the cast means senders that are not a PresetDevice skip this.
            if (fileType == 11){
                (server as? PresetDevice)?.requestFileList(11, null)
            }

            // After a type 9 send, calls deleteLocalFile with the sent path passed through
            // FileUtils2.getFileNameWithoutExtension, falling back to an empty string when that
            // returns null; again only for a PresetDevice sender.
            if (fileType == 9){
                (server as? PresetDevice)?.deleteLocalFile(FileUtils2.getFileNameWithoutExtension(filePath) ?: "")
            }
        }

        // Mirrors the success path for the waited-for file but reports errorCode in the toast;
        // failures for other paths leave the dialog as it is.
        override fun onFileSentFailed(server: DeviceMessageSender, fileType: Int, filePath: String, errorCode: Int) {
            super.onFileSentFailed(server, fileType, filePath, errorCode)
            // 检查是否是当前等待的文件
            if (pendingFilePath == filePath) {
                LoadingDialogs.dismiss(this@G1TestCommandActivity)
                this@G1TestCommandActivity.showToast("文件发送失败，错误码：$errorCode")
            }
        }

        override fun onDeviceInfoReceived(server: DeviceMessageSender, info: QuarolioDeviceInfoV2) {
            super.onDeviceInfoReceived(server, info)
            binding.contentText.setText(info.toString())
        }

        override fun onDeviceStateChanged(server: DeviceMessageSender, state: RunningState) {
            super.onDeviceStateChanged(server, state)
            binding.contentText.setText(state.toString())
        }

    }

    /**
     * Order matters here: binding must be inflated before either listener is registered, because
     * every deviceListener callback writes to binding.contentText and would touch an uninitialised
     * lateinit property if a reply arrived first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = TestCommandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered so DeviceManager can call the connect-state method at the end of the class;
        // paired with unregisterListener in onDestroy.
        DeviceManager.registerListener(this)
        G1SessionBroadcaster.instance.addListener(deviceListener)
        // Taken before initViews so the click lambdas, which read service each time they run, see
        // the device; the value is not refreshed afterwards.
        service = DeviceManager.getPresetDevice()
        initViews()
        // Observed with this activity as lifecycle owner, so updates stop when the screen is
        // destroyed; each byte array posted under the "bytearray" key is shown through
        // showReceivedData.
        LiveEventBus.get<ByteArray>("bytearray").observe(this) { bs ->
            showReceivedData(bs!!)
        }
        // Completes the factory-drum button: that button shows the loading dialog and starts
        // restoreFactoryDrums, and this observer closes it, asks for the type 8 list again, then
        // sets drum slots 0 and 1 to 120, 4, 4, 1 with the view model's first and second drum file
        // names.
        viewModel.drumResetResult.observe(this) {
            LoadingDialogs.dismiss(this@G1TestCommandActivity)
            service?.requestFileList(8, null)
            service?.let { device ->
                device.setDrumStyle(0, G1DrumStyleSettings(120, 4, 4, 1, viewModel.firstDrumFileName))
                device.setDrumStyle(1, G1DrumStyleSettings(120, 4, 4, 1, viewModel.secondDrumFileName))
            }
        }
    }

    /**
     * Prints the bytes as a bracketed decimal list, for example bytes 1, 2, 3 become "收到数据：[1, 2,
     * 3]"; a zero-length array gets its own message instead of "[]".
     */
    private fun showReceivedData(data: ByteArray) {
        if (data.isNotEmpty()) {
            binding.contentText.setText("收到数据：${data.contentToString()}")
        } else {
            binding.contentText.setText("收到空数据")
        }
    }

    /**
     * Shared look for every button: 16 dp horizontal and 8 dp vertical padding, 8 dp corner radius
     * and the app's button and text colours, converted with dpToPx so sizes follow screen density.
     */
    private fun styleButton(btn: YYButton) {
        btn.setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
        btn.setYYRadius(8.dpToPx())
        btn.setYYBackgroundNormalColor(getColor(R.color.button2))
        btn.setTextColor(getColor(R.color.text_1))
    }

    /**
     * Adds every button and spacer in display order; since each lambda reads service at click
     * time, a null service makes a button silently do nothing rather than fail here.
     */
    private fun initViews() {

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x10获取文件列表：IR"
            setOnClickListener {
                // Sends requestFileList with type 2 and a null second argument; any reply reaches
                // the screen only through the deviceListener callbacks above.
                service?.requestFileList(2, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // A 10 dp full-width empty View used as a gap; the same spacer is added between every pair
        // of buttons below.
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
            text = "0x10获取文件列表：音色"
            setOnClickListener {
                service?.requestFileList(4, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x10获取文件列表：风格曲文件"
            setOnClickListener {
                service?.requestFileList(7, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x10获取文件列表：MIDI"
            setOnClickListener {
                service?.requestFileList(6, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x10获取文件列表：旋律伴唱文件"
            setOnClickListener {
                service?.requestFileList(11, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x10获取文件列表：鼓机文件"
            setOnClickListener {
                service?.requestFileList(8, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x12查询下位机有没指定的文件：test.mid"
            setOnClickListener {
                // Calls DeviceControllerDefaults.createFolder with type 6 and the fixed name
                // "test.mid"; the next buttons repeat this with type 8 and two other names.
                service?.let { DeviceController.DeviceControllerDefaults.createFolder(it, 6, "test.mid") }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x12查询下位机有没指定的文件：Drum04"
            setOnClickListener {
                service?.let { DeviceController.DeviceControllerDefaults.createFolder(it, 8, "Drum04") }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x12查询下位机有没指定的文件：Drum111"
            setOnClickListener {
                service?.let { DeviceController.DeviceControllerDefaults.createFolder(it, 8, "Drum111") }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        // Gets the drum name list and sends the last entry with type 8; setSelectedFile also
        // removes that entry from the returned list.
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x16删除文件鼓机"
            setOnClickListener {
                val drumFileNames = service?.getDrumFileNames()
                if (!drumFileNames.isNullOrEmpty()){
                    service?.setSelectedFile(8,drumFileNames[drumFileNames.size-1])
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x16删除文件MIDI"
            setOnClickListener {
                // Same pattern as the existing drum-list comment above, using getFileList6 and
                // type 6; an empty or null list sends nothing.
                val songFileList = service?.getFileList6()
                if (!songFileList.isNullOrEmpty()){
                    service?.setSelectedFile(6,songFileList[songFileList.size-1])
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x16删除文件节奏型"
            setOnClickListener {
                // Uses getFileList7 with type 7, taking the last entry.
                val songFileList = service?.getFileList7()
                if (!songFileList.isNullOrEmpty()){
                    service?.setSelectedFile(7,songFileList[songFileList.size-1])
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x16删除文件IR"
            setOnClickListener {
                // Uses getSongFileList with type 2, taking its last entry.
                val songFileList = service?.getSongFileList()
                if (!songFileList.isNullOrEmpty()){
                    service?.setSelectedFile(2,songFileList[songFileList.size-1])
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x12查询下位机有没指定的文件：7d42dc46681c4540b28f73014b5ca95e-ir_bypass"
            setOnClickListener {
                // Calls createFolder with type 2 and the fixed long name shown in the label.
                service?.let { DeviceController.DeviceControllerDefaults.createFolder(it, 2, "7d42dc46681c4540b28f73014b5ca95e-ir_bypass") }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x13 请求系统设置配置文件"
            setOnClickListener {
                // requestFile with type 1 and a null second argument; the next button does the
                // same with type 5.
                service?.requestFile(1, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x13 请求配置文件"
            setOnClickListener {
                service?.requestFile(5, null)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x14 0x15 发送文件"
            setOnClickListener {
                // Shows a picker titled "文件类型" listing seven file kinds; FilePickerLauncher
                // receives the choice, so the order of this list is what it sees as the selected
                // position and must not be reordered without changing that handler.
                ListPickerDialog(this@G1TestCommandActivity,
                    "文件类型",
                    null,
                    listOf("IR文件", "IR固件 1048","MIDI","风格","鼓机", "工程配置文件","旋律伴唱文件"),
                    FilePickerLauncher(this@G1TestCommandActivity)
                ).show()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x 17 查询容量： 风格7"
            setOnClickListener {
                // setPlayState with a single argument 7; the three buttons below pass 2, 8 and 6
                // the same way, unlike the two-argument setPlayState calls in the 0x58 buttons.
                service?.setPlayState(7)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x 17 查询容量： IR"
            setOnClickListener {
                service?.setPlayState(2)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x 17 查询容量： 鼓机"
            setOnClickListener {
                service?.setPlayState(8)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x 17 查询容量： midi"
            setOnClickListener {
                service?.setPlayState(6)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x31 设置指法板灯效"
            setOnClickListener {

                // Builds a G1FingerLight from a fixed first byte of 1, three random bytes, a
                // random count and a fixed colour byte array, then sends it in one call.
                service?.setFingerLight(G1FingerLight(
                    1.toByte(),
                    (Math.random() * 2).toInt().toByte(),
                    (Math.random() * 1).toInt().toByte(),
                    (Math.random() * 3).toInt().toByte(),
                    ((Math.random() * 10).toInt() +1).toByte(),
                    byteArrayOf(-1, 106, 106, -1, -107, 88, -8, -37, -123, -82, -37, 105, 83, -45, -41, 110, -85, -1, -1, -118, -8)
                ))
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x31 设置指法板灯效(无颜色)"
            setOnClickListener {
                // Same random fields as the button above, but the last argument is null instead of
                // a byte array.
                service?.setFingerLight(
                    G1FingerLight(
                        1.toByte(),
                        (Math.random() * 2).toInt().toByte(),
                        (Math.random() * 1).toInt().toByte(),
                        (Math.random() * 3).toInt().toByte(),
                        ((Math.random() * 10).toInt() +1).toByte(),
                        null
                    )
                )
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )


        
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "EQ设置"
            setOnClickListener {
                // Opens G1EQActivity with the extra "from_type" set to an empty string.
                this@G1TestCommandActivity.startActivity(Intent(context, G1EQActivity::class.java).putExtra("from_type",""))

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x39 其它系统设置(自动关机)"
            setOnClickListener {
                // The list shows timeOptions labels only; ListValueSelectHandler gets the activity
                // and can map the chosen row back to a Pair through timeOptionsOf.
                ListPickerDialog(this@G1TestCommandActivity,
                    null,
                    "",
                    timeOptions.map { it.second }.toMutableList(),
                    ListValueSelectHandler(this@G1TestCommandActivity)
                ).show()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x3A 设置蓝牙名称"
            setOnClickListener {
                // Seeds the name dialog with the current btBroadcastName from getSystemSettings,
                // or an empty string when either is null; NameInputHandler receives the result.
                DeviceNameDialog(this@G1TestCommandActivity,service?.getSystemSettings()?.btBroadcastName.orEmpty()  , 14,
                    NameInputHandler(this@G1TestCommandActivity), 0, 16, null)
                    .show()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x40 查询设备软硬件信息"
            setOnClickListener {
                // Each of these three buttons makes one call with no arguments: requestDeviceState
                // here, requestSync and startPlayback below.
                service?.requestDeviceState()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x44 查询运行状态"
            setOnClickListener {
                service?.requestSync()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x49 查询出厂烧录信息"
            setOnClickListener {
                service?.startPlayback()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x4A 烧录出厂设置"
            setOnClickListener {
                // Builds a QuarolioBurnInfo with fixed product name, hardware version, SKU and
                // serial strings and sends it with sendBurnInfo; nothing is sent when service is
                // null.
                service?.let { device ->
                    val burnInfo:QuarolioBurnInfo = QuarolioBurnInfo().apply {
                        productName = "ACME DEMO"
                        hwVersion = "V1.0.0"
                        skuCode = "EC9953"
                        serialNumber = "0000000000000000001"
                    }
                    device.sendBurnInfo(burnInfo)
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x50 设置工作模式"
            setOnClickListener {

                // Offers the strings "0" to "4"; IntegerInputHandler receives the chosen item.
                ListPickerDialog(this@G1TestCommandActivity,
                    null,
                    "",
                    listOf<String>("0","1","2","3","4"),
                    IntegerInputHandler(this@G1TestCommandActivity),
                ).show()

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        // Local state captured by the click lambda below, so it survives between clicks for the
        // life of the view; it flips 0, 1, 0, 1 on successive clicks, and the first click already
        // makes it 1.
        var drumStart = 0
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "0x51 发声相关的设置"
            setOnClickListener {
                if (drumStart ==0){
                    drumStart = 1
                }else{
                    drumStart = 0
                }
                service?.let { device ->
                    val soundSettings = PresetSettingsBuilder.instance.createSoundSettings(device)
                    // The toggled drumStart reaches the device only when createSoundSettings
                    // returns null; otherwise the builder's settings are sent and the toggle has
                    // no effect on that click.
                    device.setSoundSettings(soundSettings ?: G1SoundSettings(
                        1,
                        0,
                        0,
                        drumStart.toByte(),
                        0,
                        0,
                        0,
                        96
                    ))
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x52 自定义和弦设置"
            setOnClickListener {
                // Sends the whole name list from ChordTheory.allChordNames in one setPlayList
                // call.
                val chordList = ChordTheory.allChordNames()
                service?.setPlayList(chordList)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        // instrumentItems is built from instruments in the same order, so a label's position in
        // instrumentItems is also the position of its instrument in instruments; the A button
        // relies on this to turn a chosen label back into an instrument value.
        val instruments = InstrumentHelper.INSTANCE.getInstrumentList()
        val instrumentItems: List<ActionSheet.ActionItem> = instruments.map { instrument ->
            ActionSheet.ActionItem(0, InstrumentHelper.INSTANCE.getInstrumentName(instrument))
        }.toMutableList()
        // 两个拔片按钮共用的已选音色文件和节奏文件
        val timberFile = AtomicReference<String?>("")
        // Starts empty so the first press of either plectrum button opens a picker. The A button
        // clears only pickStyleFileName after sending, so its instrument choice is reused next
        // time; the B button clears both.
        val pickStyleFileName = AtomicReference<String?>("")

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x53 A拔片设置"
            setOnClickListener {
                // Checks run in a fixed order: a non-empty type 7 list first, then an instrument,
                // then a rhythm file; each missing step shows a toast and, for the two choices,
                // opens a sheet whose handler gets the reference and this button, then the click
                // returns without sending.
                val midiFiles = service?.getFileList7()

                if (midiFiles.isNullOrEmpty()){
                    this@G1TestCommandActivity.showToast("节奏列表为空，请先拉取节奏列表")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(timberFile.get())){
                    this@G1TestCommandActivity.showToast("请先选择音色文件")
                    ActionSheet(this@G1TestCommandActivity, instrumentItems, PickItemAndClick1(timberFile,this@apply)).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(pickStyleFileName.get())){
                    this@G1TestCommandActivity.showToast("请先选择节奏文件")
                    val midiPairs = midiFiles.map { name ->
                        ActionSheet.ActionItem(0, name)
                    }.toMutableList()

                    ActionSheet(this@G1TestCommandActivity, midiPairs, PickItemAndClick2(pickStyleFileName,this@apply)).show()
                    return@setOnClickListener
                }
                service?.let { device ->

                    val index = instrumentItems.indexOfFirst { it.label == timberFile.get() }
                    // timberFile can hold a value that matches no instrument label, such as one
                    // left over from the B button's file sheet; indexOfFirst then gives -1, and
                    // the instrument sheet is shown again instead of indexing instruments out of
                    // range.
                    if (index < 0) {
                        this@G1TestCommandActivity.showToast("请先选择音色文件")
                        ActionSheet(this@G1TestCommandActivity, instrumentItems, PickItemAndClick1(timberFile,this@apply)).show()
                        return@setOnClickListener
                    }

                    // Sends slot 0 with the instrument value at the matched index, 120, 4, 4 and
                    // the chosen rhythm file name.
                    device.setPlectrum(G1Plectrum(0, instruments[index].toByte(), 120, 4, 4, pickStyleFileName.get().orEmpty()))
                }
                // Runs after the service block even when service is null, so a rhythm choice is
                // never reused for a second press.
                pickStyleFileName.set("")
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x53 B拔片设置"
            setOnClickListener {
                // The B button additionally needs a non-empty getMidiFiles list, whose names are
                // offered as its sound choices, before the same type 7 rhythm check and the two
                // picker steps used by the A button.
                val plectrumFiles = service?.getMidiFiles()

                if (plectrumFiles.isNullOrEmpty()){
                    this@G1TestCommandActivity.showToast("音色列表为空，请先拉取音色列表")
                    return@setOnClickListener
                }

                val midiFiles = service?.getFileList7()

                if (midiFiles.isNullOrEmpty()){
                    this@G1TestCommandActivity.showToast("节奏列表为空，请先拉取节奏列表")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(timberFile.get())){
                    this@G1TestCommandActivity.showToast("请先选择音色文件")
                    val plectrumPairs = plectrumFiles.map { name ->
                        ActionSheet.ActionItem(0, name)
                    }.toMutableList()

                    ActionSheet(this@G1TestCommandActivity,plectrumPairs, PickItemAndClick3(timberFile,this@apply)).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(pickStyleFileName.get())){
                    this@G1TestCommandActivity.showToast("请先选择节奏文件")
                    val midPairs = midiFiles.map { name ->
                        ActionSheet.ActionItem(0, name)
                    }.toMutableList()
                    ActionSheet(this@G1TestCommandActivity, midPairs, PickItemAndClick4(pickStyleFileName,this@apply)).show()
                    return@setOnClickListener
                }
                service?.let { device ->
                    val timber = timberFile.get().orEmpty()
                    // Maps the chosen name by substring, checked in this order: "GUITAR" gives 0,
                    // "PIANO" 1, "BASS" 2, anything else 0. A name containing both, such as
                    // "GUITAR_BASS", gives 0 because the GUITAR test comes first. Matching is
                    // case-sensitive.
                    val instrument: Int = when {
                        timber.contains("GUITAR") -> 0
                        timber.contains("PIANO") -> 1
                        timber.contains("BASS") -> 2
                        else -> 0
                    }
                    device.setPlectrum(G1Plectrum(1, instrument.toByte(), 120, 4, 4, pickStyleFileName.get().orEmpty()))
                }
                // Both choices are cleared, so the next press of either plectrum button asks for
                // an instrument again.
                timberFile.set("")
                pickStyleFileName.set("")
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x54 鼓机音色设置:(如未查询列表或查询不到设置为：Drum02)"
            setOnClickListener {
                // getDrumFileNames is used without a null check here; an empty list sends a
                // default to slot 1 straight away, while a non-empty one opens a sheet whose
                // DrumStyleItemHandler does the sending.
                service?.let { controller ->
                    val drumSets = controller.getDrumFileNames()
                    if (drumSets.isEmpty()) {
                        // Falls back to the drum settings from the cached preset, or to 120, 4, 4
                        // when there is no preset or it has no drum settings.
                        val defaultSettings = controller.getPresetInfo()?.drumStyleSettings ?: G1DrumStyleSettings(120, 4, 4)
                        service?.setDrumStyle(1, defaultSettings)
                    } else {
                        val drumSetsPairs = drumSets.map { name ->
                            ActionSheet.ActionItem(0, name)
                        }.toMutableList()
                        ActionSheet(this@G1TestCommandActivity, drumSetsPairs, DrumStyleItemHandler(this@G1TestCommandActivity)).show()
                    }
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )


        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x55 IrBody设置 A"
            setOnClickListener {
                service?.let { device ->
                    val songFileList = device.getSongFileList()
                    // With an empty list this gives 0, which is never used because the emptiness
                    // check returns first; otherwise it picks a position from 0 to size minus 1.
                    val onIndex = (Math.random() * songFileList.size).toInt()
                    if (songFileList.isEmpty()){
                        this@G1TestCommandActivity.showToast("IR列表为空")
                        return@setOnClickListener
                    }
                    // Sends G1IRBodySettings 0, 0, 0 with the randomly chosen entry and true as
                    // the second argument; the B button below sends 1, 1, 0 with false.
                    service?.setIrBodySettings(G1IRBodySettings(0, 0, 0, device.getSongFileList()[onIndex]!!), true)
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = " 0x55 IrBody设置 B"
            setOnClickListener {
                service?.let { device ->
                    val songFileList = device.getSongFileList()
                    val offIndex = (Math.random() * songFileList.size).toInt()
                    if (songFileList.isEmpty()){
                        this@G1TestCommandActivity.showToast("IR列表为空")
                        return@setOnClickListener
                    }


                    service?.setIrBodySettings(G1IRBodySettings(1, 1, 0, device.getSongFileList()[offIndex]!!),false)
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        // Captured and incremented by the click lambda, so it keeps counting across clicks while
        // the screen lives; it only grows when a chord is actually sent.
        var emphasisIndex = 0
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "  0x56 弹和弦及指法板灯光提示（(玩法1） "
            setOnClickListener {
                // Work mode 1 (setBeat, 0x50) is switched on unless the running state reports it
                // already. A null running state also triggers setBeat(1). It is switched off again
                // in onDestroy.
                if (service?.audioState?.sysMode?.toInt() != 1) {
                    service?.setBeat(1)
                }
                // The chord is sent later from weakHandler's queue, after the setBeat call above;
                // when weakHandler is null nothing is posted and emphasisIndex does not advance.
                weakHandler?.post {
                    service?.let { device ->
                        // 下发和弦
                        device.setChordEmphasis(G1Chord((emphasisIndex % 12).toByte(), (emphasisIndex % 12).toByte()), false)
                        // Sends both chord bytes as emphasisIndex % 12, so the values cycle 0 to
                        // 11; for example the fourteenth sent chord has index 13 and sends 1, 1.
                        emphasisIndex++
                    }
                }
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "  0x58 跟弹模式播放控制：预播放与播放 "
            setOnClickListener {
                // Sends setPlayState(0, 0) at once and setPlayState(1, 0) about 4000 ms later;
                // each press schedules its own delayed call, and the delayed call is skipped
                // entirely when weakHandler is null.
                service?.setPlayState(0, 0)
                weakHandler?.postDelayed({
                    service?.setPlayState(1, 0)
                },4000)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )

        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "  0x58 跟弹模式播放控制：暂停 "
            setOnClickListener {
                // The pause, resume and stop buttons send codes 2, 4 and 3 with 0 as the second
                // argument, each at once with no delay.
                service?.setPlayState(2, 0)

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "  0x58 跟弹模式播放控制：继续 "
            setOnClickListener {
                service?.setPlayState(4, 0)

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "  0x58 跟弹模式播放控制：停止 "
            setOnClickListener {
                service?.setPlayState(3, 0)

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))



        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "  0x59 试听音色：A拔片 "
            setOnClickListener {
                // auditionChord with 0; the next button passes 1.
                service?.auditionChord(0)

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "  0x59 试听音色：B拔片 "
            setOnClickListener {
                service?.auditionChord(1)

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))



        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "   0x5B 玩法3参数设置 "
            setOnClickListener {
                // A null service also gives a null list here, so the early return covers both
                // cases; that is why service!! below cannot be reached with a null service.
                val songFileList = service?.getSongFileList()
                if (songFileList.isNullOrEmpty()){
                    return@setOnClickListener
                }
                // Random position in the non-empty list, from 0 to size minus 1, used only by the
                // fallback settings.
                val randomFile = (Math.random() * songFileList.size).toInt()

                // Uses the builder's settings for "4/4" when it returns any; the run block is only
                // the fallback for a null result.
                val autoPlaySettings = PresetSettingsBuilder.instance.createAutoPlaySettingsForTime(service!!,"4/4",true,false) ?: run {
                    val autoPlaySettings = G1AutoPlaySettings().apply {
                        accompanyEn = 1
                        metronomeStart = 1
                        setLeadAutoPlay(1)
                        bpm = 120
                        temperament = 0
                        targetTemperament = 0
                        // Splits "4/4" into ["4", "4"], giving numerator 4 and denominator 4; a
                        // meter string without a slash would make split[1] fail.
                        val split = "4/4".split("/")
                        meterNumerator = split[0].toInt()
                        meterDenominator = split[1].toInt()
                        setIrBody(G1IRBodySettings(0, 1, 0, songFileList[randomFile]))
                        // First type 6 file name, or null when the list is empty or service is
                        // null.
                        midiSongFileName =
                            service?.getFileList6()?.getOrNull(0)
                    }


                    autoPlaySettings
                }

                service?.setAutoPlaySettings(autoPlaySettings)

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "   0x64设置领唱MIDI播放"
            setOnClickListener {
                // Opens a picker for any MIME type; FileUriLoadHandler receives the result. The
                // trimming-test button below uses the same picker with FilePathCheckHandler.
                FilePicker.from(this@G1TestCommandActivity)
                    .mimeType("*/*")
                    .onResult(FileUriLoadHandler(this@G1TestCommandActivity))
                    .launch()

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "   0x77恢复出厂设置： 拨片、鼓机 MIDI恢复为出厂默认 MIDI"
            setOnClickListener {
                // resetDevice with false; the next button passes true.
                service?.resetDevice(false)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "   0x77恢复出厂设置： 清空配置及所有 MIDI文件"
            setOnClickListener {
                service?.resetDevice(true)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "   0x78擦除NAND音色数据"
            setOnClickListener {
                // Calls resetPlayState with no arguments.
                service?.resetPlayState()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "出厂鼓机设置（删除鼓机，下发新鼓）"
            setOnClickListener {
               // The dialog shown here is dismissed only by the drumResetResult observer in
               // onCreate, so it stays open until restoreFactoryDrums posts a result.
               LoadingDialogs.show(this@G1TestCommandActivity)

              viewModel.restoreFactoryDrums(service)

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
        binding.actionLayout.addView(YYButton(this).apply {
            styleButton(this)
            text = "   测试裁剪音频 "
            setOnClickListener {
                FilePicker.from(this@G1TestCommandActivity)
                    .mimeType("*/*")
                    .onResult(FilePathCheckHandler(this@G1TestCommandActivity))
                    .launch()

            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.actionLayout.addView(
            View(this),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10.dpToPx())
        )
    }

    /**
     * Removes both listeners registered in onCreate so neither keeps delivering to a destroyed
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregisterListener(this)
        G1SessionBroadcaster.instance.removeListener(deviceListener)
        // Sent on every exit from this screen, whether or not the 0x56 button was ever pressed.
        service?.setBeat(0)
    }

    /**
     * Empty on purpose of the shown code: connection changes neither update service nor the UI.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {}
}
