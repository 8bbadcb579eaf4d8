/*
 * Shows a bottom-sheet dialog where the user picks song tags, with the tag list fetched by the
 * nested Service. The dialog first subscribes to the event-bus channel named by TAGS_GOT_KEY, then
 * starts Service, which asks the repository for tags and posts those with a non-empty name on that
 * channel. On receipt the dialog fills its flexbox list. The selectedTags list is passed to the
 * adapter and later handed to whenDoneClicked when OK is pressed.
 */
package com.garlavio.medo.studio.dialogs

import app.bottomsheet.SongTagAdapter
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.binding.AddTagsDialogBinding
import com.garlavio.data.MedoSongTag
import com.garlavio.doriff.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.flexbox.FlexboxItemDecoration
import util.DialogUtils
import app.ext.dpToPx
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.account.SongRepository

/**
 * The same selectedTags instance is shared by the adapter and the OK callback, so both work on one
 * list.
 */
class AddTagsDialog(
    context: Context,
    private val selectedTags: MutableList<MedoSongTag> = mutableListOf(),
    private val whenDoneClicked: (List<MedoSongTag>) -> Unit,
    theme: Int = R.style.BottomSheetDialog
) : BottomSheetDialog(context, theme) {
    private var binding: AddTagsDialogBinding

    init {
        binding = AddTagsDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // Window features must be requested before setContentView below, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.run {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.BottomInAndOutStyle
                gravity = Gravity.BOTTOM
            }
            setBackgroundDrawableResource(android.R.color.transparent)
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        setContentView(binding.root)

        DialogUtils.fitNavigationBar(this, binding.root, 0)

        binding.okButton.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss()
            whenDoneClicked(selectedTags)
        }

        //observe whether tags are loaded
        LiveEventBus.get<List<MedoSongTag>>(TAGS_GOT_KEY).observe(
            this,
            { data -> onTagsReceived(context, data) }
        )
        // The service is started only after the observer is registered, so its post reaches this
        // dialog.
        context.startService(Intent(context, Service::class.java))
    }

    private fun onTagsReceived(context: Context, data: List<MedoSongTag>) {
        // The decoration's drawable is transparent, so it only adds 8dp horizontal and 12dp
        // vertical gaps between tag chips.
        binding.dataList.addItemDecoration(FlexboxItemDecoration(context).also { decoration ->
            decoration.setDrawable(GradientDrawable().also {
                it.setColor(context.getColor(R.color.transparent))
                it.setSize(8.dpToPx(), 12.dpToPx())
            })
        })
        binding.dataList.layoutManager = FlexboxLayoutManager(context)
        binding.dataList.adapter = SongTagAdapter(data, selectedTags)
    }

    @AndroidEntryPoint
    class Service : android.app.Service() {
        @Inject
        lateinit var repository: SongRepository

        override fun onBind(intent: Intent?): IBinder? {
            // Returning null means the service can only be started, never bound.
            return null
        }

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val res = repository.getTagList()
                // On failure nothing is posted, so the dialog's list stays unfilled.
                if (res.isSucceed) {
                    // A null result list posts an empty list, and tags whose name is null or empty
                    // are dropped.
                    LiveEventBus.get<List<MedoSongTag>>(TAGS_GOT_KEY)
                        .post(res.data?.list?.filter { !TextUtils.isEmpty(it.tagName) } ?: emptyList())
                }
            }
            return super.onStartCommand(intent, flags, startId)
        }
    }

    companion object {
        /**
         * Both the dialog's observer and the service's post must use this key to meet on one
         * channel.
         */
        const val TAGS_GOT_KEY = "medo_song_tags_got"
    }
}
