package app.fragmentroute

import app.page.host.fragment.FragmentProvider
import io.reactivex.rxjava3.functions.Function

object FragmentMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val fragmentDelegate: FragmentProvider = t as FragmentProvider
        return fragmentDelegate.createFragment()
    }
}
