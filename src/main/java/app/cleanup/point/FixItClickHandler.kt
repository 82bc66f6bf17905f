/*
 * Handles taps on a PointFragment list item's fix-it button by branching on the item's type
 * string, compared against decoded constants. One type starts ServiceDelegate with the fragment's
 * context. Another requests permissions through RxPermissions and, when the result matches,
 * reloads the menu list in the view model's scope, otherwise shows a toast. The other matched
 * types do nothing.
 */
package app.cleanup.point

import android.view.View
import app.cleanup.R
import app.model.ContentType
import app.toast.ToastUtils
import app.device.launchInScope
import app.ui.base.MenuCallbacks
import com.tbruyelle.rxpermissions3.RxPermissions
import com.vellafen.module.cleanup.ui.point.PointFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.check.value.ValueMatcher
import app.util.text.TextDecoder
import app.zoom.config.ServiceDelegate
import java.util.Arrays
import oO0Oo0Oo.ByteStringDecoder.StringDecoder

class FixItClickHandler(val owner: PointFragment) : MenuCallbacks.ItemClickListener<ContentType> {

    override fun onItemClick(view: View, position: Int, data: ContentType) {
        val item = data
        // Clicks on any view other than the fix-it button are ignored.
        if (view.id == R.id.fixit_btn) {
            val fragment = owner
            // The branches are checked in order, so if two decoded strings are equal, only the
            // first matching branch runs; an unmatched type does nothing.
            when (item.type) {
                TextDecoder.decode(
                    byteArrayOf(),
                    45
                ) -> { /* empty */
                }

                StringDecoder.decode(
                    byteArrayOf(),
                    63
                ) -> {
                    fragment.requireContext()
                        .let { ServiceDelegate.initialize(it) }
                }

                TextDecoder.decode(
                    byteArrayOf(),
                    181
                ) -> {
                    val permissions = arrayOf<String>()
                    // The request is skipped when the fragment is not attached to an activity.
                    val activity = fragment.activity
                    if (activity != null) {
                        @Suppress("UNCHECKED_CAST")
                        val request = RxPermissions(activity)
                            .request(*(Arrays.copyOf(permissions, 1) as Array<String>))
                        // Errors from the permission request go to ThrowableLogLambda; each
                        // emitted result is handled by the onNext branch below.
                        request.subscribeBy(
                            onError = ThrowableLogLambda,
                            onNext = { result ->
                                if (ValueMatcher.matches(
                                        byteArrayOf(62),
                                        92,
                                        result as Boolean?
                                    )
                                ) {
                                    // The cast assumes the fragment's model is a PointViewModel;
                                    // the menu reload runs inside that model's scope.
                                    val pointViewModel = fragment.mModel as PointViewModel
                                    pointViewModel.launchInScope { pointViewModel.getMenuList() }
                                } else {
                                    ToastUtils.showToastOnMainThread(
                                        StringDecoder.decode(byteArrayOf(), 210)
                                    )
                                }
                            }
                        )
                    }
                }

                TextDecoder.decode(
                    byteArrayOf(),
                    222
                ) -> { /* empty */
                }

                StringDecoder.decode(
                    byteArrayOf(),
                    151
                ) -> { /* empty */
                }
            }
        }
    }
}
