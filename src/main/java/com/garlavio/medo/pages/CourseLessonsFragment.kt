package com.garlavio.medo.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MedoLessonBinding
import app.binding.MedoLessonItemBinding
import app.config.ImageLoader
import com.garlavio.data.CourseDetail
import com.garlavio.data.CourseVideo
import com.garlavio.video.pages.VideoActivity
import java.util.Locale

/**
 * One tab of the lessons page: the videos of the course passed as "course", each with its cover,
 * title and length; a tap plays the video on the video page, with the course's other videos.
 */
class CourseLessonsFragment : HiltBaseFeaturePage() {

    private lateinit var binding: MedoLessonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MedoLessonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val course = arguments?.getParcelable<CourseDetail>("course")
        val videos = course?.videoList ?: course?.list ?: emptyList()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = LessonAdapter(videos) { video ->
            VideoActivity.start(requireContext(), video, course, "medo_lessons")
        }
    }

    private class LessonAdapter(
        private val videos: List<CourseVideo>,
        private val onLessonClicked: (CourseVideo) -> Unit
    ) : RecyclerView.Adapter<LessonAdapter.LessonHolder>() {

        class LessonHolder(val binding: MedoLessonItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LessonHolder(MedoLessonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = videos.size

        override fun onBindViewHolder(holder: LessonHolder, position: Int) {
            val video = videos[position]
            holder.binding.lessonTitle.text = video.videoTitle
            val seconds = video.videoDuration
            holder.binding.videoTime.text = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
            ImageLoader.with(holder.itemView.context).load(video.videoImageUrl).into(holder.binding.bigImage)
            holder.binding.root.setOnClickListener { onLessonClicked(video) }
        }
    }
}
