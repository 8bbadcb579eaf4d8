package com.garlavio.fake.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter4.HostUrlAdapter
import app.binding.FakeUrlSettingsBinding
import app.core.HostConfig

/**
 * Debug screen, opened by tapping the title five times on the settings or sign-in screen: lists
 * the API hosts and switches the app's host setting ([HostConfig]) to the one tapped.
 */
class HostUrlSettingsActivity : Hilt_HostUrlSettingsActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HostUrlSettingsActivity::class.java))
        }
    }

    private lateinit var binding: FakeUrlSettingsBinding

    private val hosts = listOf(
        "https://api.vendor.example",
        "https://api-cn.vendor.example",
        "https://api-global.vendor.example"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = FakeUrlSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The host in use, which may also be one set from outside this list.
        binding.v0.text = HostConfig.instance.proHostUrl
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = HostUrlAdapter(hosts) { adapter: Any?, url: Any? ->
            HostConfig.instance.setProHostUrl(url as String)
            binding.v0.text = url
            (adapter as HostUrlAdapter).notifyDataSetChanged()
            Unit
        }
    }
}
