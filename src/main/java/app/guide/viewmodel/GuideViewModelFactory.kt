/*
 * Builds GuideViewModel instances for a ViewModelProvider.
 */
package app.guide.viewmodel

import app.text.codec.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GuideViewModelFactory : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(c: Class<T>): T
    {
        // Also matches supertypes of GuideViewModel; any other requested class throws
        // IllegalArgumentException.
        if (c.isAssignableFrom(GuideViewModel::class.java))
        {
            return GuideViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 228))
    }
}
