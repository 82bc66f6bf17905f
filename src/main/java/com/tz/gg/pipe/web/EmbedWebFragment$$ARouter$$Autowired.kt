/*
 * Copies router arguments into an EmbedWebFragment: inject looks up the SerializationService
 * through ARouter, casts the target, then reads three strings from its arguments Bundle into
 * title, webUrl and extJs.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 将 arguments 中的参数注入 EmbedWebFragment
 */
class `EmbedWebFragment$$ARouter$$Autowired`: ISyringe {


    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EmbedWebFragment

        // Throws if the fragment has no arguments Bundle, and a key that is absent gives null.
        substitute.title = substitute.arguments!!
            .getString(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 205))


        substitute.webUrl = substitute.arguments!!
            .getString(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 104))


        substitute.extJs = substitute.arguments!!
            .getString(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 225))


    }
}
