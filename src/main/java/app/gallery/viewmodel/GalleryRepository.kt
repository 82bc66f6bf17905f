/*
 * Reads folder entries and media lists from the device media store on the IO dispatcher and
 * publishes them through LiveData fields that observers watch. getBuckets builds one list and
 * posts it to buckets: a leading all-images entry, each distinct image folder read from the images
 * table, then an all-videos entry only if the video query yields a row or fails. getMediaData
 * picks which loader queries to run from its type string and posts the combined tracks to
 * mediaItems.
 */
package app.gallery.viewmodel

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.device.Logger
import app.folder.ui.MediaStoreLoader
import app.model2.Record
import app.model2.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository {
    /**
     * Filled only by getMediaData through postValue, which is why the suspend functions may
     * publish from any thread.
     */
    val mediaItems : MutableLiveData<List<Track>> = MutableLiveData()
    val imageItems : MutableLiveData<List<Track>> = MutableLiveData()
    val videoItems : MutableLiveData<List<Track>> = MutableLiveData()
    val buckets: MutableLiveData<List<Record>> = MutableLiveData()

    suspend fun getBuckets(context: Context) {
        // Collected inside the IO block but posted after withContext returns, so observers receive
        // the finished list in a single update.
        val list = mutableListOf<Record>()
        withContext(Dispatchers.IO) {
            val mediaStoreLoader = MediaStoreLoader.instance
            val imageHelper = mediaStoreLoader.filterHelper
            val buckets = ArrayList<Record>()
            val projection = imageHelper.projection
            val sortOrder =
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(
                    byteArrayOf(
                        99, 66, 70, 108, 65, 70, 56, 43, 87, 106, 53, 98, 80,
                        120, 57, 98, 72, 107, 48, 79, 76, 103, 61, 61, 10
                    ),
                    20
                )
            // Leading entry that stands for all images
            val allImages = Record().apply {
                // Both aggregate entries share this name, the string form of Int.MIN_VALUE,
                // "-2147483648".
                name = Int.MIN_VALUE.toString()
                label = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 42)
            }
            buckets.add(allImages)
            try {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sortOrder,
                )?.use {
                    it.moveToFirst()
                    // Reads the current row, then advances; the loop ends when moveToNext returns
                    // false on the last row.
                    while (true) {
                        val find = imageHelper.readImage(context, it)
                        // De-duplication relies on Record equality and scans the whole list for
                        // each row, so n rows against k folders costs about n×k comparisons.
                        if (!buckets.contains(find)) {
                            // The all-images entry takes its type from the first newly added
                            // folder and keeps it; if no folder is added its type stays empty.
                            if (allImages.type.isNullOrEmpty()) allImages.type = find.type
                            buckets.add(find)
                        }
                        if (!it.moveToNext()) break
                    }
                }
            } catch (e: Exception) {
                Log.d(
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 76),
                    oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 249) + e.message
                )
            }

            val videoHelper = mediaStoreLoader.uriHelper
            val videoFolders = ArrayList<Record>()
            val videoProjection = videoHelper.getProjection()
            val videoURI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // Single entry that stands for all videos; added once a video is found
            val allVideos = Record().apply {
                path = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 23)
                name = Int.MIN_VALUE.toString()
                label = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 159)
            }
            try {
                context.contentResolver.query(
                    videoURI,
                    videoProjection,
                    null,
                    null,
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 190),
                )?.use {
                    // An empty video result exits here, so no all-videos entry is added.
                    if (!it.moveToFirst()) return@use
                    while (true) {
                        val find = videoHelper.findVideo(context, it)
                        // Once the type is set, this branch is skipped, so the all-videos entry is
                        // added at most once however many video rows exist.
                        if (allVideos.type.isNullOrEmpty()) {
                            allVideos.type = find.type
                            videoFolders.add(allVideos)
                        }
                        if (!it.moveToNext()) break
                    }
                }
            } catch (e: Exception) {
                // On failure the entry is added only if no row had added it yet, keeping it to a
                // single copy.
                if (allVideos.type.isNullOrEmpty()) {
                    videoFolders.add(allVideos)
                }
                Log.d(
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 112),
                    oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 154) + e.message
                )
            }

            // Image folders come first, led by the all-images entry, followed by the video entry.
            val listOfBuckets = ArrayList<Record>()
            listOfBuckets.addAll(buckets)
            listOfBuckets.addAll(videoFolders)

            list.addAll(listOfBuckets)
        }
        buckets.postValue(list)
    }

    suspend fun getMediaData(context: Context,bucketId: String, number: Int, offset: Int, type: String) {
        val list = mutableListOf<Track>()
        withContext(Dispatchers.IO) {
            // The type string selects which loader calls run; each branch appends into the same
            // list.
            when (type) {
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 119) -> {
                    val videoList = MediaStoreLoader.instance.queryItems(context,bucketId,number,offset)
                    list.addAll(videoList)
                }
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 181) -> {
                    val temp = MediaStoreLoader.instance.queryItems(context,bucketId,number,offset)
                    // Both queries run with the same bucket, count and offset; results are
                    // appended in order, and a null from either one is skipped.
                    val temp2 = MediaStoreLoader.instance.queryItemsSafe(context,bucketId,number,offset)
                    if (temp != null) {
                        list.addAll(temp)
                    }
                    if (temp2 != null) {
                        list.addAll(temp2)
                    }
                }
                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 31) -> {
                    val picture = MediaStoreLoader.instance.queryItemsSafe(context,bucketId,number,offset)
                    if (picture != null) {
                        list.addAll(picture)
                    }
                }
                else -> {
                    // An unknown type only logs, so the empty list is posted below.
                    Logger.logger.log(
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 58) + " " +
                            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 97)
                    )
                }
            }
        }
        // Posted on every call, even when empty, which replaces any items observers held before.
        mediaItems.postValue(list)
    }
}
