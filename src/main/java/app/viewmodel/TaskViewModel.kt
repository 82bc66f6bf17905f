/*
 * Holds a task screen's observable result, counter and pending download item, plus a plain
 * selected index and current item, and supplies a factory for the provider.
 */
package app.viewmodel

import app.download.model.MediaItem2 as DownloadItem
import app.store.model.ResultHolder
import app.ui.base.binding.CommonViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TaskViewModel : CommonViewModel() {
    var errors = MutableLiveData<ResultHolder>()
    var counter = MutableLiveData<Int>()
    var pending = MutableLiveData<DownloadItem>()
    var selectedIndex: Int = 0
    var currentItem: DownloadItem? = null

    class Factory : ViewModelProvider.Factory {
        /**
         * Always builds a new TaskViewModel whatever class is requested, through an unchecked
         * cast.
         */
        override fun <T : ViewModel> create(c: Class<T>): T {
            return TaskViewModel() as T
        }
    }
}
