package com.garlavio.songs.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.ContestRankAdapter
import app.adapters2.ContestResultAdapter
import app.adapters2.SectionAdapter
import app.binding.ContestBinding
import app.config.ImageLoader
import app.contest.decor.ContestGuideHelper
import app.ext.showToast
import app.navigation.PracticeChallengeTypes
import app.resource.ui.LoadResourcesFragment
import com.garlavio.data.ContestResult
import com.garlavio.data.SongSection
import com.garlavio.doriff.R
import com.garlavio.drum.pages.DrumSongActivity
import com.garlavio.songs.viewmodels.SongContestViewModel

/**
 * One song contest: its pictures and videos, the song and its sections to practise, the ranking
 * (the best player and the places after), the caller's best score and the play speed; join now
 * fetches the song's files and then challenges it, and a contest that has ended offers its reward.
 */
class ContestActivity : Hilt_ContestActivity() {

    companion object {
        private const val EXTRA_CONTEST_ID = "contest_id"
        /** The contest's status once it has ended. */
        const val STATUS_END = "END"

        @JvmStatic
        fun start(context: Context, contestId: String?) {
            context.startActivity(Intent(context, ContestActivity::class.java).putExtra(EXTRA_CONTEST_ID, contestId))
        }
    }

    private val viewModel: SongContestViewModel by viewModels()
    lateinit var binding: ContestBinding
    private var contest: ContestResult.Data? = null
    private var speed = "1.0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayoutBar.back.setOnClickListener { finish() }
        binding.playSpeedSelectDialog.root.visibility = View.GONE
        binding.playSpeedText.text = getString(R.string.play_speed_value, speed)
        binding.playSpeedIcon.setOnClickListener { toggleSpeeds() }
        binding.playSpeedText.setOnClickListener { toggleSpeeds() }
        val guide = ContestGuideHelper(this, binding)
        lifecycle.addObserver(guide)
        viewModel.contestLiveData.observe(this) { result ->
            val data = result.data
            if (!result.isSucceed() || data == null) {
                showToast(this, result.msgForUi())
                return@observe
            }
            contest = data
            show(data)
            guide.showGuidesOnce()
        }
        val contestId = intent.getStringExtra(EXTRA_CONTEST_ID)
        if (contestId.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.loadContest(contestId)
    }

    private fun show(data: ContestResult.Data) {
        binding.titleLayoutBar.titleText.text = data.title
        // pictures and videos of the contest
        ImageLoader.with(this).load(data.imageUrl).placeholder(R.drawable.ic_banner_placeholder).into(binding.imagesLayout.bigImage)
        binding.imagesLayout.joinedCount.text = getString(R.string.people_joined_count, (data.involveUserCount ?: 0).toString())
        binding.imagesLayout.extraList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imagesLayout.extraList.adapter = ContestResultAdapter(data.contestExtraList.orEmpty()) { extra: Any? ->
            extra as ContestResult.ContestExtra
            if (extra.type == "VIDEO" && !extra.videoUrl.isNullOrEmpty()) {
                binding.imagesLayout.playerView.visibility = View.VISIBLE
                binding.imagesLayout.playerView.playUrl(extra.videoUrl)
            } else {
                binding.imagesLayout.playerView.visibility = View.GONE
                ImageLoader.with(this).load(extra.imageUrl).into(binding.imagesLayout.bigImage)
            }
            kotlin.Unit
        }
        // the song and its sections
        binding.songLayout.songName.text = data.songName
        binding.songLayout.songAuthor.text = data.songAuthor
        binding.songLayout.practiceType.text = data.songGenresName
        ImageLoader.with(this).load(data.songImageUrl).placeholder(R.drawable.ic_song_place_holder).into(binding.songLayout.songCover)
        binding.songLayout.closed.visibility = if (ended(data)) View.VISIBLE else View.GONE
        binding.sectionsLayout.v0.text = getString(R.string.song_section_count, data.songPracticeList.orEmpty().size)
        binding.sectionsLayout.sectionList.layoutManager = LinearLayoutManager(this)
        binding.sectionsLayout.sectionList.adapter = SectionAdapter(this, data.songPracticeList.orEmpty()) { section: Any? ->
            DrumSongActivity.start(this, data.songId ?: 0L, PracticeChallengeTypes.practiceType, (section as SongSection).sectionId, speed)
            kotlin.Unit
        }
        // the ranking: the best player on top, the places after in the list
        val scores = data.userScoreList.orEmpty()
        val best = scores.firstOrNull()
        binding.maxScoreLayout.maxScoreUserName.text = best?.userNickName
        binding.maxScoreLayout.maxScoreValue.text = best?.validScore ?: (data.maxScore ?: 0).toString()
        ImageLoader.with(this).load(best?.userAvatarUrl).placeholder(R.drawable.ic_profile_avatar).into(binding.maxScoreLayout.maxScoreUserAvatar)
        val stars = best?.maxStar?.toIntOrNull() ?: 0
        listOf(binding.maxScoreLayout.star1, binding.maxScoreLayout.star2, binding.maxScoreLayout.star3).forEachIndexed { i, star ->
            star.setImageResource(if (i < stars) R.drawable.ic_song_star else R.drawable.ic_song_star_disable)
        }
        binding.maxScoreLayout.rankingList.layoutManager = LinearLayoutManager(this)
        binding.maxScoreLayout.rankingList.adapter = ContestRankAdapter(scores.drop(1))
        binding.myMaxScore.text = getString(R.string.contest_my_best, data.myScore ?: 0)
        if (ended(data)) showRewardButton(data) else showJoinButton()
    }

    private fun ended(data: ContestResult.Data) =
        data.contestStatus == STATUS_END || (data.endTime ?: Long.MAX_VALUE) < System.currentTimeMillis()

    /** The play speeds to pick from, shown under the speed button. */
    private fun toggleSpeeds() {
        val list = binding.playSpeedSelectDialog.root
        if (list.visibility == View.VISIBLE) {
            list.visibility = View.GONE
            return
        }
        list.removeAllViews()
        for (value in listOf("0.5", "0.75", "1.0")) {
            val item = TextView(this)
            item.text = getString(R.string.play_speed_value, value)
            item.setPadding(24, 16, 24, 16)
            item.setOnClickListener {
                speed = value
                binding.playSpeedText.text = getString(R.string.play_speed_value, value)
                list.visibility = View.GONE
            }
            list.addView(item)
        }
        list.visibility = View.VISIBLE
    }

    /** Join now: fetches the song's files first. */
    fun showJoinButton() {
        binding.joinNow.text = getString(R.string.join_now)
        binding.joinNow.setOnClickListener {
            val data = contest ?: return@setOnClickListener
            val loader = LoadResourcesFragment()
            loader.arguments = Bundle().apply {
                putStringArrayList("urls", ArrayList(data.audioUrlList.orEmpty().filter { it.isNotEmpty() }))
            }
            loader.setListener(DownloadListener(loader, this))
            supportFragmentManager.beginTransaction().add(android.R.id.content, loader).commit()
        }
    }

    /** The song's files are in: the contest's song is challenged at the chosen speed. */
    fun showGetSongButton() {
        binding.joinNow.text = getString(R.string.contest_start)
        binding.joinNow.setOnClickListener {
            val data = contest ?: return@setOnClickListener
            DrumSongActivity.start(this, data.songId ?: 0L, PracticeChallengeTypes.challengeType, null, speed)
        }
    }

    /** An ended contest: its reward is claimed on the reward page. */
    private fun showRewardButton(data: ContestResult.Data) {
        binding.joinNow.text = getString(R.string.contest_receive_reward)
        binding.joinNow.setOnClickListener {
            ReceiveRewardActivity.companion.newBuilder(this).setContestId(data.contestId ?: 0L).start()
        }
    }
}
