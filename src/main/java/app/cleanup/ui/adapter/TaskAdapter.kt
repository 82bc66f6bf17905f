/*
 * Shows NamedAction items as rows with the action's name and a status indicator chosen from its
 * numeric state. Each TaskHolder bind sets the visibility of both indicator views, so a recycled
 * row never keeps the indicator left by an earlier item.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.binding.BindingListAdapter
import app.cleanup.scenes.LayoutRes
import app.cleanup.scenes.databinding.SceneItemTaskBinding
import app.model.NamedAction

class TaskAdapter : BindingListAdapter<NamedAction>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return TaskHolder(inflater.inflate(LayoutRes.scenes_item_task, parent, false))
    }

    inner class TaskHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: Any?) {
            // Data that is not a NamedAction, including null, throws ClassCastException here.
            val item = data as NamedAction
            val binding = binding as SceneItemTaskBinding
            binding.nameText.setText(item.name)
            // Only states 2 and 3 show an indicator
            when (item.state) {
                // State 3 shows the done marker and hides the loading view.
                3 -> {
                    binding.doneView.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                }
                // State 2 shows only the loading view, and any other state, such as 0 or 1, hides
                // both views.
                2 -> {
                    binding.doneView.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                }
                else -> {
                    binding.doneView.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                }
            }
        }

    }
}
