/*
 * Builds the items of a version console list from two sources: the names in an asset folder and
 * the entries of an XML config read through an asset loader. Both reads run on the IO dispatcher,
 * and their results become text segments. LabeledSequence takes its next piece of text from the
 * config reader by label, while SplitOnDashSequence cuts its own text at the first dash. The
 * binding is created in createBindingView, and both consoleList and onActivityCreated depend on it
 * existing.
 */
package app.props.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.props.console.databinding.ConsoleListBinding
import app.xml.XmlConfigReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionConsoleFragment : BaseBindingFragment() {
    /**
     * Assigned only in createBindingView, so any read before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsoleListBinding

    override val consoleList: RecyclerView
        get() = binding.consoleList

    class LabeledSequence(text: CharSequence, val loader: XmlConfigReader, val label: kotlin.String) : TextSegmentBase(text) {
        /**
         * Keeps no state between calls and returns whatever the reader gives back for this label.
         */
        override suspend fun nextSegment(): CharSequence? {
            return loader.getValue(label)
        }
    }

    class SplitOnDashSequence(text: CharSequence) : TextSegmentBase(text) {
        /**
         * Splits at the first dash only. For "1.2-rc-3", the first call shortens text to "1.2" and
         * returns "rc-3". A second call finds no dash in "1.2" and returns fallbackText.
         */
        override suspend fun nextSegment(): CharSequence? {
            // The original value is kept because the suffix has to come from the text before it is
            // shortened.
            val text1 = text
            val dashIdx = text1.indexOf('-')

            return if(dashIdx != -1) {
                text = text.subSequence(0, dashIdx)
                text1.subSequence(dashIdx+1, text1.length)
            }else {
                fallbackText
            }
        }

    }

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()

        @Suppress("BlockingMethodInNonBlockingContext")
        val assets = withContext(Dispatchers.IO) {
            activity.assets.list(run {
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (124 xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            })
        }

        // The capacity is the asset count plus the two config segments.
        val textItems = ArrayList<ConsoleItem>((assets?.size ?: 0) + 2)
        val loader = XmlConfigReader.AssetLoader(
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 129),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 70)
        )
        @Suppress("BlockingMethodInNonBlockingContext")
        val versionInfo = withContext(Dispatchers.IO) { loader.getEntries() }

        // The config segments are added only when the reader returns entries, so a missing or
        // empty config leaves just the asset items.
        if(versionInfo != null && versionInfo.isNotEmpty()) {
            textItems.addSegment(LabeledSequence(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 148), loader, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 174)))
            textItems.addSegment(LabeledSequence(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 247), loader, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(109), 25)))
        }

        // Adds one split segment for each asset name, in the order the listing returned them.
        assets?.forEach {
            textItems.addSegment(SplitOnDashSequence(it))
        }

        return textItems
    }

    override fun createBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passes false for attachToParent because the fragment host attaches the returned root
        // view itself.
        binding = ConsoleListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after super, by which point createBindingView has already set the binding.
        binding.title = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 159)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
