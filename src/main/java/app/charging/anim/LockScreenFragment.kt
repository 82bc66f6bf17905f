/*
 * Hosts a lock-screen container that embeds a child fragment from FragmentHost, wires a close
 * button and an optional entry button, and reports screen events through EventDispatcher. Both
 * buttons finish the hosting activity, and the entry button first hands an Intent to the app's
 * resolver.
 */
package app.charging.anim

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.base.common.app.core.ui.BaseApp
import com.base.common.app.core.ui.BaseBindingFragment
import com.tools.core.lock.lockscreen.R
import com.tools.core.lock.lockscreen.databinding.LscLayoutDialogLockscreenContainerBinding
import app.bridge.core.service.resolver.ResolverProvider
import app.cache.debug.EventDispatcher
import app.ui.fragment.host.FragmentHost
import com.util.text.codec.core.StringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo

class LockScreenFragment : BaseBindingFragment<LscLayoutDialogLockscreenContainerBinding>() {
    companion object {
        val TAG = xorString(ByteArray(1), 193)

        init {
            // Runs once, after TAG is assigned, because companion initializers execute in textual
            // order.
            o0oo0oo.oOo0o0O0(byteArrayOf(), 82)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LscLayoutDialogLockscreenContainerBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val testFragment =
            FragmentHost.shared
                .createFragment(0, StringDecoder.decode(byteArrayOf(), 233))
        // The child is added only when the host returns one; otherwise the container stays empty
        // and both buttons still work.
        if (testFragment != null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, testFragment, StringDecoder.decode(byteArrayOf(), 112))
                .commit()
        }
        binding.btnClose.setOnClickListener {
            EventDispatcher.trackScreen(xorString(ByteArray(1), 192))
            requireActivity().finish()
        }
        // Missing arguments or a missing flag both yield false, so the entry row is hidden by
        // default.
        binding.layoutEntry.visibility = if(arguments?.getBoolean(o0oo0oo.oOo0o0O0(byteArrayOf(), 183), false) == true) View.VISIBLE else View.GONE
        binding.btnEntry.setOnClickListener {
            // If the component does not supply a ResolverProvider, the click does nothing: no
            // event is tracked, no Intent is sent, and the activity stays open.
            val provider = BaseApp.baseAppComponent.resolverProvider() as? ResolverProvider
            if (provider != null) {
                EventDispatcher.trackScreen(xorString(ByteArray(1), 187))
                val intent = Intent().apply {
                    data = Uri.parse(o0oo0oo.oOo0o0O0(byteArrayOf(), 17))
                }
                provider.getResolver().resolve(requireContext(), intent)
                requireActivity().finish()
            }
        }

    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        EventDispatcher.trackScreen(xorString(ByteArray(1), 52))
    }

}

/** Undoes the chained XOR of [bytes] from the last index down, then unmasks the first byte with [key]. */
private fun xorString(bytes: ByteArray, key: Int): String {
    // Walks downward so that bytes[i - 1] still holds its encoded value when it is XORed in; for
    // example, [5, 7] with key 1 becomes [4, 2].
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}
