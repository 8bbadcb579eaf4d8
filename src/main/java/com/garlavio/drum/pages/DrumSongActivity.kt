package com.garlavio.drum.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.SectionAdapter
import app.binding.ActivityDrumSongBinding
import app.binding.SongSectionBinding
import app.common.WebUrls
import app.config.SmartDeviceState
import app.ext.dpToPx
import app.ext.showToast
import app.navigation.PracticeChallengeTypes
import app.resource.ui.LoadResourcesFragment
import com.garlavio.base.page.SmartDrumFragment
import com.garlavio.base.page.WebFragment
import com.garlavio.data.Song
import com.garlavio.data.SongDetailResult
import com.garlavio.data.SongSection
import com.garlavio.doriff.R
import com.garlavio.songs.viewmodels.SongViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import drum.connect.DrumWebBridgePage
import syretor.DrumPage
import com.garlavio.base.page.SmartGuitarPage

/**
 * The song player (drums, and the smart guitar's contest songs): the song's best record (stars, score, correct rate, combo), its files
 * downloaded, and then practice or challenge on the connected drum's play page (the page of the
 * drum type, as the web page screen picks it) in the web view container; learn to play picks one
 * of the song's sections to practise.
 */
class DrumSongActivity : Hilt_DrumSongActivity() {

    companion object {
        private const val EXTRA_SONG_ID = "songId"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_SECTION_ID = "sectionId"
        private const val EXTRA_SPEED = "speed"

        /** Opens the player for one song; type PRACTICE or CHALLENGE starts that mode once the files are in. */
        fun start(context: Context, songId: Long, type: String? = null, sectionId: String? = null, speed: String? = null) {
            context.startActivity(
                Intent(context, DrumSongActivity::class.java)
                    .putExtra(EXTRA_SONG_ID, songId)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_SECTION_ID, sectionId)
                    .putExtra(EXTRA_SPEED, speed)
            )
        }

        /** The song's sections in a sheet; the one picked is practised in the player. */
        fun showSections(activity: androidx.appcompat.app.AppCompatActivity, viewModel: SongViewModel, songId: Long) {
            viewModel.loadSectionList(songId.toString()) { result ->
                val data = result?.data
                if (result == null || !result.isSucceed() || data == null) {
                    showToast(activity, result?.msgForUi() ?: activity.getString(R.string.net_work_error))
                    return@loadSectionList
                }
                val dialog = BottomSheetDialog(activity)
                val sheet = SongSectionBinding.inflate(LayoutInflater.from(activity), null, false)
                sheet.title.text = data.songName
                sheet.partCount.text = activity.getString(R.string.song_section_count, data.sectionTotal)
                sheet.list.layoutManager = LinearLayoutManager(activity)
                sheet.list.adapter = SectionAdapter(activity, data.list.orEmpty()) { section: Any? ->
                    dialog.dismiss()
                    start(activity, songId, PracticeChallengeTypes.practiceType, (section as SongSection).sectionId)
                }
                dialog.setContentView(sheet.root)
                dialog.show()
            }
        }
    }

    private val viewModel: SongViewModel by viewModels()
    private lateinit var binding: ActivityDrumSongBinding
    private var songId = 0L
    private var resourcesReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrumSongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        songId = intent.getLongExtra(EXTRA_SONG_ID, 0L)
        binding.title.back.setOnClickListener { finish() }
        binding.challengeLayout.visibility = View.GONE
        binding.buttonsWhenResourcesReady.visibility = View.GONE
        viewModel.contentLiveData.observe(this) { result ->
            val detail = result as? SongDetailResult ?: return@observe
            val song = detail.data
            if (!detail.isSucceed() || song == null) {
                showToast(this, detail.msgForUi())
                return@observe
            }
            binding.title.titleText.text = song.name
            showRecord(song)
        }
        binding.download.setOnClickListener { download() }
        binding.practice.setOnClickListener { play(PracticeChallengeTypes.practiceType, null) }
        binding.challenge.setOnClickListener { play(PracticeChallengeTypes.challengeType, null) }
        binding.learnToPlay.setOnClickListener { showSections(this, viewModel, songId) }
        viewModel.loadContent(songId.toString())
    }

    /** The best record of the song: lit stars, score, correct rate and combo. */
    private fun showRecord(song: Song) {
        val stars = song.maxStar ?: 0
        binding.starLayout.orientation = LinearLayout.HORIZONTAL
        binding.starLayout.removeAllViews()
        for (i in 1..3) {
            val star = ImageView(this)
            star.setImageResource(if (i <= stars) R.drawable.ic_song_star else R.drawable.ic_song_star_disable)
            binding.starLayout.addView(star, LinearLayout.LayoutParams(dpToPx(16), dpToPx(16)))
        }
        binding.scoreValue.text = (song.maxScore ?: 0).toString()
        binding.correctPercent.text = getString(R.string.percent_value, song.maxCorrectRate ?: 0)
        binding.comboValue.text = (song.maxCombo ?: 0).toString()
        binding.challengeLayout.visibility = if (song.maxScore != null) View.VISIBLE else View.GONE
    }

    /** Fetches the song's files; once they are in, the play buttons show and an asked mode starts. */
    private fun download() {
        val song = (viewModel.contentLiveData.value as? SongDetailResult)?.data ?: return
        val loader = LoadResourcesFragment()
        loader.arguments = Bundle().apply {
            putStringArrayList("urls", ArrayList((listOfNotNull(song.midiUrl, song.xmlUrl) + song.audioUrlList.orEmpty()).filter { it.isNotEmpty() }))
        }
        loader.setListener(object : LoadResourcesFragment.ResourceCallback {
            override fun onProgress(url: String, path: String, progress: Float) {}
            override fun onLoaded(url: String, path: String) {
                if (resourcesReady) return
                resourcesReady = true
                binding.buttonsLayout.visibility = View.GONE
                binding.download.visibility = View.GONE
                binding.buttonsWhenResourcesReady.visibility = View.VISIBLE
                val type = intent.getStringExtra(EXTRA_TYPE)
                if (type != null) play(type, intent.getStringExtra(EXTRA_SECTION_ID))
            }
            override fun onError(url: String, path: String) = showToast(loader, R.string.net_work_error)
        })
        supportFragmentManager.beginTransaction().add(android.R.id.content, loader).commit()
    }

    /** Opens the drum's play page for the song (or one section of it) in the asked mode. */
    private fun play(type: String, sectionId: String?) {
        val page: WebFragment = when (SmartDeviceState.getDeviceType()) {
            "SMART_DRUM_2" -> DrumWebBridgePage()
            "SMART_DRUM_3", "WIRE_DRUM", "WIRE_DRUM_2" -> DrumPage()
            "SMART_GUITAR" -> SmartGuitarPage()
            else -> SmartDrumFragment()
        }
        page.arguments = Bundle().apply {
            putString("url", WebUrls.DrumWebUrls.getSongUrl(songId, type, sectionId, intent.getStringExtra(EXTRA_SPEED)))
            putBoolean("need_tell_web_lifecycle", true)
        }
        binding.challengeLayout.visibility =
            if (type == PracticeChallengeTypes.challengeType) View.VISIBLE else binding.challengeLayout.visibility
        supportFragmentManager.beginTransaction().replace(R.id.web_view_container, page).commit()
    }
}
