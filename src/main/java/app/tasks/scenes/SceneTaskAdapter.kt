/*
 * Binds NamedAction items to list rows in a MultiType adapter. Each row has a name, a state icon
 * and a progress bar, all looked up once in its holder. Binding sets the name and picks which of
 * the icon and progress bar is visible from the item's integer state.
 */
package app.tasks.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cpu.data.LayoutIds
import app.cpu.data.ViewIds
import app.model.NamedAction
import com.drakeet.multitype.ItemViewBinder

class SceneTaskAdapter:ItemViewBinder<NamedAction, SceneTaskAdapter.TaskViewHolder>() {

    override fun onCreateViewHolder(
        inflater:LayoutInflater,
        parent:ViewGroup
    ):TaskViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view:View = inflater.inflate(LayoutIds.nf_item_scenes_task,
            parent,
            false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(
        holder:TaskViewHolder,
        item:NamedAction
    ) {
        holder.nameText.text = item.name
        // State 3 shows the icon, every other state shows the progress bar.
        when (item.state) {
            // Branch 2 sets the same visibilities as the else branch, so a state of 2 also shows
            // the progress bar.
            2 -> {
                // Every branch sets both views. Holders are reused, so a row could otherwise keep
                // the previous item's visibility.
                holder.stateIcon.visibility = View.GONE
                holder.stateProgress.visibility = View.VISIBLE
            }

            3 -> {
                holder.stateIcon.visibility = View.VISIBLE
                holder.stateProgress.visibility = View.GONE
            }

            else -> {
                holder.stateIcon.visibility = View.GONE
                holder.stateProgress.visibility = View.VISIBLE
            }

        }
    }

    /**
     * The holder caches the three views that onBindViewHolder updates for each item.
     */
    inner class TaskViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        val nameText:TextView = itemView.findViewById(ViewIds.task_name_tv)
        val stateIcon:ImageView = itemView.findViewById(ViewIds.task_state_iv)
        val stateProgress:ProgressBar = itemView.findViewById(ViewIds.task_state_pb)
    }

}
