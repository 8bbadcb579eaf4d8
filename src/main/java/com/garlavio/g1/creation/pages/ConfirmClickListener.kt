/*
 * Dialog callback that closes the dialog it receives and then resets the view model of the song
 * play activity.
 */
package com.garlavio.g1.creation.pages

import android.content.DialogInterface

internal class ConfirmClickListener(private val activity: G1CreationSongStepPlayActivity) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        onConfirm(dialog)
    }

    fun onConfirm(it: DialogInterface) {
        it.cancel()
        activity.viewModel.reset()
    }
}
