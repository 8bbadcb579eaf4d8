package com.garlavio.chord.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityChrodDetailBinding
import app.config.ImageLoader
import app.ext.showToast
import com.garlavio.chord.viewmodel.ChordsViewModel
import com.garlavio.doriff.R

/**
 * One chord of the chord library: its name, its chart and what it can be used for (practice,
 * challenge), loaded by its chord process id; close goes back to the list.
 */
class ChordDetailActivity : Hilt_ChordDetailActivity() {

    companion object {
        private const val EXTRA_ID = "chord_process_id"

        @JvmStatic
        fun start(context: Context, chordProcessId: String?) {
            context.startActivity(Intent(context, ChordDetailActivity::class.java).putExtra(EXTRA_ID, chordProcessId))
        }
    }

    private val viewModel: ChordsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChrodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener { finish() }
        val id = intent.getStringExtra(EXTRA_ID)
        viewModel.detail.observe(this) { result ->
            val chord = result.data?.list.orEmpty().firstOrNull { it.chordProcessId == id }
            if (!result.isSucceed() || chord == null) {
                showToast(this, if (result.isSucceed()) getString(R.string.no_result_tips) else result.msgForUi())
                finish()
                return@observe
            }
            binding.title.text = chord.chordProcessTitle
            binding.v1.setText(if (chord.isLocked) R.string.course_need_unlock_tips else R.string.chord)
            binding.intro.text = listOfNotNull(
                getString(R.string.practice).takeIf { chord.chordProcessPracticeSet == "YES" },
                getString(R.string.challenge).takeIf { chord.chordProcessChallengeSet == "YES" }
            ).joinToString(" · ")
            ImageLoader.with(this).load(chord.chordProcessCoverImageUrl).into(binding.tabImage)
        }
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.loadDetail(id)
    }
}
