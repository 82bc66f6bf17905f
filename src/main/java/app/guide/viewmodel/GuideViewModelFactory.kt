package app.guide.viewmodel

import app.text.codec.StringDecoder
import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import oO0Oo0Oo.o0Ooo000.oOoOo0oo

class GuideViewModelFactory : o0oOoO0o.oO0Oo00o
{
    override fun <T : oOoOo0oo> o0oo0oo(c: Class<T>): T
    {
        if (c.isAssignableFrom(GuideViewModel::class.java))
        {
            return GuideViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 228))
    }
}
