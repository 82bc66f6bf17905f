/*
 * Binds each WifiConfig row of the wifi detail list to the wifi_item_detail layout through its
 * generated binding, after first writing the row's current adapter position into the item's
 * status.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.wifi.repo.model.WifiConfig
import app.ui.base.binding.BindingListAdapter
import app.home.wifi.R
import app.home.wifi.databinding.WifiPresenter

/**
 * # WifiDetailAdapter
 *
 * WifiDetailAdapter wifi详情列表
 *
 */
class WifiDetailAdapter : BindingListAdapter<WifiConfig>() {
    /**
     * Inflates without attaching to the parent, so RecyclerView can add the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val v: View = inflater.inflate(R.layout.wifi_item_detail, parent, false)
        return DetailHolder(v)
    }


    inner class DetailHolder(v: View) : BindingViewHolder(v) {
        override fun bindData(data: Any) {
            val item = data as WifiConfig
            // Overwrites the shared model's status with the row position, so the third row gets
            // status 2; a holder not yet attached would write -1.
            item.status = adapterPosition
            (binding as WifiPresenter).setItem(item)
        }
    }
}
