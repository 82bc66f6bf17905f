package app.props.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * Base of the console pages: [createBindingView] makes the page, [buildConsoleItems] gives its rows, which are shown
 * in [consoleList], each as its label and the value its segment resolves to.
 */
abstract class BaseBindingFragment : Fragment() {

    abstract val consoleList: RecyclerView

    abstract suspend fun buildConsoleItems(): ArrayList<ConsoleItem>

    abstract fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBindingView(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        consoleList.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val items = buildConsoleItems()
            val lines = items.map { it.render() }
            consoleList.adapter = LineAdapter(lines)
        }
    }

    /** A row of a console page. */
    abstract class ConsoleItem {
        abstract suspend fun render(): CharSequence
    }

    /** A row showing [text] and the segment [nextSegment] gives (which may change [text]). */
    abstract class TextSegmentBase(var text: CharSequence) : ConsoleItem() {
        open val fallbackText: CharSequence? = null

        abstract suspend fun nextSegment(): CharSequence?

        override suspend fun render(): CharSequence {
            val segment = nextSegment() ?: fallbackText ?: ""
            return "$text: $segment"
        }
    }

    private class LineAdapter(private val lines: List<CharSequence>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = lines[position]
        }

        override fun getItemCount(): Int = lines.size
    }
}

/** Adds a text row to a console page's rows. */
fun ArrayList<BaseBindingFragment.ConsoleItem>.addSegment(segment: BaseBindingFragment.TextSegmentBase) {
    add(segment)
}
