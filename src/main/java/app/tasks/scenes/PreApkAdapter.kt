/*
 * Binds AppShortcut items to list rows in a MultiType adapter. Each row is inflated from one
 * layout, and its holder looks up the icon and size views once. Binding shows the item's icon and
 * the formatted byte length of the file at its uri.
 */
package app.tasks.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.io.File

import androidx.recyclerview.widget.RecyclerView

import app.cpu.data.LayoutIds
import app.cpu.data.ViewIds
import app.library.model.AppShortcut
import app.util.format.size.storage.helpers.SizeFormatter
import com.drakeet.multitype.ItemViewBinder

class PreApkAdapter:ItemViewBinder<AppShortcut, PreApkAdapter.ApkViewHolder>() {

    override fun onCreateViewHolder(
        inflater:LayoutInflater,
        parent:ViewGroup
    ):ApkViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view:View = inflater.inflate(LayoutIds.nf_item_scenes_pre_apk,
            parent,
            false)
        return ApkViewHolder(view)
    }

    override fun onBindViewHolder(
        holder:ApkViewHolder,
        item:AppShortcut
    ) {
        holder.iconView.setImageDrawable(item.icon)
        // The size is read from disk on every bind. File.length returns 0 for a missing file, so
        // such a row shows a formatted zero.
        holder.sizeText.text = SizeFormatter.format(File(item.uri).length())
    }

    /**
     * The holder keeps the looked-up views so binding doesn't search the row again.
     */
    inner class ApkViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        val iconView:ImageView = itemView.findViewById(ViewIds.apk_icon_iv)
        val sizeText:TextView = itemView.findViewById(ViewIds.apk_size_tv)
    }

}
