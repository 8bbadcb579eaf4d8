/*
 * Reacts to a firmware version check for the given fragment: failed results are ignored, a nonzero
 * device mode (logged as DFU) posts a download start to the fragment's handler, and otherwise the
 * device's app version goes to showUpgradeDialogIfNewer.
 */
package com.garlavio.medo.pages

import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.smartguitar.data.FirmwareVersionResult
import logging.Logger

class FirmwareCheckHandler(
  @JvmField val fragment: FirmwareUpdateFragment,
  @JvmField val deviceInfo: QuarolioDeviceInfo,
) : Function1<FirmwareVersionResult, Unit> {
  fun onFirmwareChecked(result: FirmwareVersionResult) {
    if (!result.isSucceed()) {
      return
    }

    if (fragment.deviceMode.toInt() != 0) {
      Logger.log("DFU，直接升级")
      // If weakHandler is null, nothing is posted and no download starts.
      fragment.weakHandler?.post { resumeUpgrade(fragment) }
      return
    }
    // If not DFU, check firmware version first.
    val version = deviceInfo.getAppVersion() ?: ""
    fragment.showUpgradeDialogIfNewer(version, result)
  }

  private fun resumeUpgrade(fragment: FirmwareUpdateFragment) {
    // Checked when the posted task runs, so a fragment paused in the meantime skips the download.
    if (!fragment.isPause()) {
      fragment.startDownload()
    }
  }

  operator override fun invoke(result: FirmwareVersionResult) {
    onFirmwareChecked(result)
  }
}
