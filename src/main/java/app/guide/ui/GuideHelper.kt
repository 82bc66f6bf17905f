/*
 * Delays a guide action until its target view has been laid out, polling every 50 ms in a launched
 * coroutine.
 */
package app.guide.ui

import android.view.View
import coroutine.binding.SelectBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper
{
    @JvmStatic
    fun showGuide(os: SelectBinding, target: View, action: () -> Unit)
    {
        os.launch {
            val start = System.currentTimeMillis()
            var ready = false
            // 超时时间 3 秒
            while (System.currentTimeMillis() - start < 3000)
            {
                // Either dimension above zero counts as laid out; if neither is within 3 seconds,
                // action never runs.
                if (target.width > 0 || target.height > 0)
                {
                    ready = true
                    break
                }
                delay(50)
            }

            if (ready)
            {
                action()
            }
        }
    }
}
