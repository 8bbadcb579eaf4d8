package com.garlavio.image.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.app.ActivityOptions
import app.binding.ImagePreviewBinding
import app.imagepreview.ImagePreviewAdapter
import com.garlavio.base.page.DonnerActivity

/**
 * Full-screen pager over the images a page hands in, opened at the tapped one; a tap on an image
 * or on back closes it.
 */
class ImagePreviewActivity : DonnerActivity() {

    companion object {
        private const val EXTRA_URLS = "urls"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_SAVE = "save"

        fun start(activity: Activity, urls: List<String>, position: Int, canSave: Boolean, vararg sharedElements: Pair<View, String>) {
            val intent = Intent(activity, ImagePreviewActivity::class.java)
                .putStringArrayListExtra(EXTRA_URLS, ArrayList(urls))
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_SAVE, canSave)
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *sharedElements).toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: arrayListOf()
        binding.viewPager.adapter = ImagePreviewAdapter(this, urls) { finish() }
        binding.viewPager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        binding.saveToAlbum.visibility = if (intent.getBooleanExtra(EXTRA_SAVE, false)) View.VISIBLE else View.GONE
        binding.back.setOnClickListener { finish() }
    }
}
