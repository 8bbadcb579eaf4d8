package com.garlavio.medo.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.MedoSongBinding
import com.garlavio.base.page.DonnerActivity

/**
 * The melody page that banner links of type MELODY open, by the melody's id; back closes it.
 */
class MedoSongDetailActivity : DonnerActivity() {

    companion object {
        fun createBuilder(context: Context) = Builder(context)
    }

    class Builder(private val context: Context) {
        private var melodySid: String? = null
        private var melodyId: String? = null

        fun setMelodySid(sid: String?) = apply { melodySid = sid }

        fun withMelodySid(sid: String?) = setMelodySid(sid)

        fun withMelodyId(id: String?) = apply { melodyId = id }

        fun start() = context.startActivity(
            Intent(context, MedoSongDetailActivity::class.java).putExtra("melody_sid", melodySid)
                .putExtra("melody_id", melodyId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MedoSongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
    }
}
