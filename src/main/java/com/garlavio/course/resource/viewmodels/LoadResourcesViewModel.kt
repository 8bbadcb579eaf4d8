/*
 * Downloads a list of URLs through a DownloadManager and republishes each status it reports on
 * loadStatus. The manager is built lazily on first download, and its callback uses postValue, so
 * statuses may be reported from any thread.
 */
package com.garlavio.course.resource.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.DownloadManager
import com.garlavio.base.viewmodel.PagingViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class LoadResourcesViewModel : PagingViewModel() {

	val loadStatus = MutableLiveData<DownloadManager.DownloadStatus>()

	private val loader: DownloadManager by lazy {
		DownloadManager(object : DownloadManager.DownloadListener {
			override fun onStatus(status: DownloadManager.DownloadStatus) {
				loadStatus.postValue(status)
			}
		})
	}

	private val httpClient: OkHttpClient = OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(100, TimeUnit.SECONDS)
			.writeTimeout(100, TimeUnit.SECONDS)
			.build()

	fun loadUrls(urls: List<String>) {
		viewModelScope.launch {
			for (it in urls) {
				// Each URL gets its own coroutine in viewModelScope rather than a child of the
				// outer launch; both are cancelled when the ViewModel is cleared.
				viewModelScope.async {
					loader.download(it)
				}.start()
			}
		}
	}

}
