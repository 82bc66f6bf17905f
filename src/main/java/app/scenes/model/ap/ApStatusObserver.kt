/*
 * Turns a started activity's result into a value on the view model's busy live data. A result code
 * of -1, which equals Activity.RESULT_OK, posts Success(true). Any other code posts Success(false)
 * and logs that code.
 */
package app.scenes.model.ap

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.core.lib.common.resource.Resource
import app.common.text.codec.impl.StringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo

/**
 * Passes the result of the started activity on to [viewModel].
 */
class ApStatusObserver(
        private val viewModel: WifiApViewModel
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result == null) {
            viewModel.logger.info(StringDecoder.decode(byteArrayOf(), 187))
        } else if (result.resultCode == -1) {
            viewModel.logger.info(StringDecoder.decode(byteArrayOf(), 226))
            // postValue lets this callback post from any thread, but observers see only the latest
            // of several quick posts.
            viewModel.busy.postValue(Resource.Success(true))
        } else {
            viewModel.logger.info(
                    o0oo0oo.oOo0o0O0(byteArrayOf(), 217) + result.resultCode + ")"
            )
            viewModel.busy.postValue(Resource.Success(false))
        }
    }
}
