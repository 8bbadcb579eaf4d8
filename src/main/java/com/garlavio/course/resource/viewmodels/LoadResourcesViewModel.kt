package com.garlavio.course.resource.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.DownloadManager
import com.garlavio.base.viewmodel.PagingViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import oy.z_2

class LoadResourcesViewModel : PagingViewModel() {

	val loadStatus = MutableLiveData<DownloadManager.DownloadStatus>()

	private val loader: DownloadManager by lazy {
		DownloadManager(object : DownloadManager.DownloadListener {
			override fun onStatus(status: DownloadManager.DownloadStatus) {
				// postValue lets status arrive from any thread; rapid updates may merge into the
				// latest one.
				loadStatus.postValue(status)
			}
		})
	}

	private val httpClient: z_2 = z_2.a_2()
			.d(30, TimeUnit.SECONDS)
			.J(100, TimeUnit.SECONDS)
			.L(100, TimeUnit.SECONDS)
			.b()

	fun loadUrls(urls: List<String>) {
		viewModelScope.launch {
			// Each URL starts its own download at once; none is awaited, so they run concurrently
			// and report through loadStatus.
			for (it in urls) {
				viewModelScope.async {
					loader.download(it)
				}.start()
			}
		}
	}

}
