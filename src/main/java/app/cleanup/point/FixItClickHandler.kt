package app.cleanup.point

import android.view.View
import app.cleanup.R
import app.model.ContentType
import app.toast.ToastUtils
import app.ui.base.adapter.ItemClickListener
import app.util.check.ValueCheck
import app.util.text.TextDecoder
import app.zoom.config.ServiceDelegate
import java.util.Arrays
import oO0Oo0Oo.ByteStringDecoder.StringDecoder

class FixItClickHandler(val owner: PointFragmentHolder) : ItemClickListener {

    override fun onChildClick(view: View, position: Int, data: Any) {
        val item = data as ContentType
        if (view.id == R.id.fixit_btn) {
            val fragment = (owner as PointFragmentHolder).fragment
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
                        .let { ServiceDelegate.init2(it) }
                }

                TextDecoder.decode(
                    byteArrayOf(),
                    181
                ) -> {
                    val permissions = arrayOf<String>()
                    val activity = fragment.activity
                    if (activity != null) {
                        val request = oo00O0oO.OooOO0o.o0oo0oo.o0OooOoo(activity)
                            .oOOoo0O0(*Arrays.copyOf(permissions, 1))
                        o0Ooo000.o0oo0oo.o0oo0oo.o0OooOoo.o0oo0oo.oo00000o(
                            request,
                            ThrowableLogLambda,
                            null,
                            { result ->
                                if (ValueCheck.matches(
                                        byteArrayOf(62),
                                        92,
                                        result as Boolean?
                                    )
                                ) {
                                    val pointViewModel = fragment.mModel as PointViewModel
                                    o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0oo.o00oOOO0(
                                        oOo00000.o0oo0oo.o0oo0oo.oOOoo0O0.o0oo0oo.OooOoo0(pointViewModel),
                                        null,
                                        null,
                                        MenuListCoroutine(pointViewModel, null),
                                        3,
                                        null
                                    )
                                } else {
                                    ToastUtils.showToastOnMainThread(
                                        StringDecoder.decode(byteArrayOf(), 210)
                                    )
                                }
                            },
                            2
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
