/*
 * Builds the test command page by passing the activity's log and status text, plus one handler per
 * control, into invokeTestCommandScreen inside a Surface that fills the screen. Most handlers are
 * small classes that hold the activity. A few are inline lambdas: one opens the DFU mode picker,
 * and three set a value on the connection's basic sound settings and then send the same value to
 * the device.
 */
package com.garlavio.flowkey.pages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.devicepage.invokeTestCommandScreen
import picker.ListPickerDialog

/** Page content: the test command screen inside a full-size surface. */
internal class ThemedContentHost(private val activity: FKTestCommandActivity) : @Composable () -> Unit {
    /**
     * Log and status text are read on every recomposition, and new handler instances are built
     * each time.
     */
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The arguments are positional, so their order must match the parameters of
            // invokeTestCommandScreen; swapping two would wire a control to the wrong action.
            invokeTestCommandScreen(
                activity.readLogText(),
                activity.readStatusText(),
                ResetSettings(activity),
                DisableFeature(activity),
                {
                    // Shows a list picker with two entries, normal mode and DFU;
                    // DfuSelectionListener handles the choice.
                    ListPickerDialog(
                        activity,
                        "设备DFU模式",
                        null,
                        listOf("正常模式", "DFU"),
                        DfuSelectionListener(activity)
                    ).show()
                },
                ClearOptions(activity),
                ClearCalibration(activity),
                ShowChipIdDialog(activity),
                SetModeSeven(activity),
                SetModeSix(activity),
                SetModeEleven(activity),
                SendDrumPattern(activity),
                SendTestMidi(activity),
                SendDrum04(activity),
                SendDrum111(activity),
                SendNextQueuedFile(activity),
                SendPreviousQueuedFile(activity),
                RestartActivity(activity),
                SendDrumFill(activity),
                StopPlayback(activity),
                SetLoopRange(activity),
                ToggleMetronome(activity),
                SetOptionZero(activity),
                SetOptionOne(activity),
                SetOptionPair(activity),
                ResetCalibration(activity),
                DismissDialog(activity),
                ShowSettingsMenu(activity),
                OpenBurnSettings(activity),
                SetBrightness(activity),
                ResetView(activity),
                { readyNote ->
                    val device = activity.connection
                    // The local settings are updated first, then the device; for example, a value
                    // of 80 goes to setMasterVolume(80) and then sendMasterVolume(80). Each step
                    // is skipped on its own when the connection, or the settings object, is null.
                    val settings = device?.basicSoundSettings()
                    if (settings != null) {
                        settings.setMasterVolume(readyNote)
                    }
                    // The connection is read again here, so the send uses whatever connection
                    // exists at this point.
                    val device2 = activity.connection
                    device2?.sendMasterVolume(readyNote)
                },
                { targetValue ->
                    val device = activity.connection
                    // Same order as the volume handler: local key first, then the device.
                    val settings = device?.basicSoundSettings()
                    if (settings != null) {
                        settings.setKey(targetValue)
                    }
                    val device2 = activity.connection
                    device2?.sendKey(targetValue)
                },
                { selectedIndex ->
                    val device =
                        activity.connection
                    // Same pattern for the basic sound index: the local setting is updated before
                    // the send.
                    val settings = device?.basicSoundSettings()
                    if (settings != null) {
                        settings.setBasicSoundIndex(selectedIndex)
                    }
                    val device2 =
                        activity.connection
                    device2?.sendBasicSoundIndex(
                        selectedIndex
                    )
                },
                SetPlaybackVolume(activity),
                SetPlaybackTempo(activity),
                SetPlaybackPitch(activity),
                StopPlaybackAction(activity),
                SetAccompanimentVolume(activity),
                SetOriginalKey(activity),
                SetMixedVolume(activity),
                SetTrackVolume(activity),
                SetTempo(activity),
                SetTimeSignature(activity),
                SetTransposition(activity),
                StopMetronome(activity),
                OpenPresets(activity),
                ShowOptionPicker(activity)
            )
        }
    }
}
