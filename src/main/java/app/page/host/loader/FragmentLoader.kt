/*
 * Contract for a loader that exposes fragments through a FragmentSource and takes a
 * TaskDataResponse through attach.
 */
package app.page.host.loader

import androidx.fragment.app.Fragment
import base.async.stream.source.FragmentSource
import common.task.TaskDataResponse

interface FragmentLoader {
    fun loadFragment(): FragmentSource<Fragment>
    fun attach(taskDataResponse: TaskDataResponse)
}
