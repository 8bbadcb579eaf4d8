/*
 * Builds one newest-first list of the device's images and videos from MediaStore and publishes it
 * through LiveData. loadAllMedia launches in viewModelScope and calls loadImages and then
 * loadVideos in turn. Each of those queries the content resolver on the IO dispatcher and maps
 * every cursor row to a MediaItem. The two lists are merged and re-sorted by date added before a
 * single postValue, so observers of mediaItems get one complete list per load instead of partial
 * results.
 */
package com.garlavio.album.viewmodels

import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.album.data.MediaItem
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import ya.MediaType
import java.util.Date
import java.util.concurrent.TimeUnit

class AlbumViewModel : PagingViewModel() {

    private val application = DonnerApplication.getInstance()

    /**
     * Written only through postValue in loadAllMedia. It is exposed read-only as mediaItems, so
     * outside code cannot push lists into it.
     */
    private val _mediaItems: MutableLiveData<List<MediaItem>> = MutableLiveData()

    val mediaItems: LiveData<List<MediaItem>>
        get() = _mediaItems

    /**
     * Each call starts a new coroutine and does not cancel an earlier one, so overlapping calls
     * each post a full list and the last one to finish wins. All loading stops when the view model
     * is cleared, because viewModelScope is cancelled then.
     */
    fun loadAllMedia() {
        viewModelScope.launch {
            val allMedia = mutableListOf<MediaItem>()
            // 加载图片和视频，分别添加到allMedia中
            allMedia.addAll(loadImages())
            allMedia.addAll(loadVideos())
            // 按添加时间倒序排列allMedia
            if (allMedia.size > 1) {
                // Each query is already sorted newest first, but joining the lists puts every
                // image before every video, so the combined list is sorted again. The arguments
                // are swapped to get descending order: images at 300 s and 100 s plus a video at
                // 200 s end up as 300, 200, 100. compareValues ranks null lowest, so items without
                // a date go last. The sort is stable, so on equal times images stay ahead of
                // videos.
                allMedia.sortWith { mediaItem0, mediaItem1 ->
                    compareValues(mediaItem1.dateAdded?.time, mediaItem0.dateAdded?.time)

                }
            }
            // 更新LiveData
            _mediaItems.postValue(allMedia)
        }
    }

    /**
     * Fills images inside the withContext block and returns it only after that block completes, so
     * the caller never sees a half-filled list.
     */
    private suspend fun loadImages(): List<MediaItem> {
        // 异步加载图片的逻辑...
        val images = mutableListOf<MediaItem>()
        withContext(Dispatchers.IO) {
            val columnNames = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT,
            )
            // Leaves out rows whose size is 0 bytes. The 0 is passed as a bound argument in
            // selectionArgs instead of being written into the SQL text.
            val selection = "${MediaStore.Images.ImageColumns.SIZE} > ?"
            val selectionArgs = arrayOf("0")
            val sortOrder = "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC"
            // query may return null, and then ?.use is skipped and an empty list is returned. use
            // closes the cursor even if reading a row throws.
            application.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columnNames,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                // Each lookup throws IllegalArgumentException if the column is not in the result.
                // That exception would escape the coroutine started by loadAllMedia.
                val dateModifiedColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)
                val nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                val widthColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)
                val heightColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)
                val pathColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)

                Logger.info("Found ${cursor.count} images")
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // DATE_ADDED is stored in seconds, while Date expects milliseconds, so a
                    // stored 90 becomes 90,000 ms.
                    val dateModified =
                        Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateModifiedColumn)))
                    val displayName = cursor.getString(nameColumn)

                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // Width and height can be null for files MediaStore has not measured. Those
                    // read as 0 instead of failing.
                    val width: Int =
                        if (cursor.isNull(widthColumn)) 0 else cursor.getInt(widthColumn)
                    val height: Int =
                        if (cursor.isNull(heightColumn)) 0 else cursor.getInt(heightColumn)

                    val path = cursor.getString(pathColumn)

                    // The two positional nulls fill the parameters that follow path, by position.
                    // Images get a duration of 0 because they have no playback length.
                    val image = MediaItem(
                        id = id,
                        type = MediaType.IMAGE,
                        name = displayName,
                        dateAdded = dateModified,
                        contentUri = contentUri,
                        width = width,
                        height = height,
                        path = path,
                        null,
                        null,
                        duration = 0L
                    )
                    images.add(image)
                    Logger.debug("Added image: $image")
                }
            }
        }
        Logger.debug("Found ${images.size} images")
        return images
    }

    /**
     * Follows the same steps as loadImages for the video table and also reads DURATION.
     */
    private suspend fun loadVideos(): List<MediaItem> {
        // 异步加载视频的逻辑...
        val videos = mutableListOf<MediaItem>()
        withContext(Dispatchers.IO) {
            val columnNames = arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.WIDTH,
                MediaStore.Video.VideoColumns.HEIGHT,
            )
            // Both conditions must hold, so a video is listed only if its size is above 0 and its
            // duration is above 0. Each ? is bound, in order, to an entry of selectionArgs.
            val selection = "${MediaStore.Video.VideoColumns.SIZE} > ? and ${MediaStore.Video.VideoColumns.DURATION} > ?"
            val selectionArgs = arrayOf("0", "0")
            val sortOrder = "${MediaStore.Video.VideoColumns.DATE_ADDED} DESC"

            application.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columnNames,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
                val dataIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
                val dateModifiedColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
                val nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
                val durationColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
                val widthColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH)
                val heightColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT)
                val dataColum =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)

                Logger.info("Found ${cursor.count} videos")
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val dateModified =
                        Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateModifiedColumn)))
                    val displayName = cursor.getString(nameColumn)
                    // MediaStore reports DURATION in milliseconds, and the value is passed on
                    // unchanged.
                    val duration = cursor.getLong(durationColumn)
                    val width = cursor.getInt(widthColumn)
                    val height = cursor.getInt(heightColumn)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    val path = cursor.getString(dataColum)

                    val video = MediaItem(
                        id = id,
                        type = MediaType.VIDEO,
                        name = displayName,
                        dateAdded = dateModified,
                        contentUri = contentUri,
                        width = width,
                        height = height,
                        path = path,
                        null,
                        null,
                        duration = duration
                    )
                    videos.add(video)
                    Logger.debug("Added video: $video")
                }
            }
        }
        Logger.debug("Found ${videos.size} videos")
        return videos
    }


    /**
     * Public and mutable, so any holder can post to it. It is typed Any, so observers must check
     * the type of each value they receive.
     */
    val statusLiveData = MutableLiveData<Any>()

    /**
     * These four values start at 0, and the loading code above never reads or changes them, so
     * whatever they hold is set from outside this class.
     */
    var spanCount = 0


    var pageIndex = 0
    var pageSize2 = 0
    var columnLimit = 0

}
