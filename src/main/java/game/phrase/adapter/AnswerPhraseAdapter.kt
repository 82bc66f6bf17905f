/*
 * Shows a list of Label answers in a RecyclerView, one row per label with its text and an icon
 * chosen by the label's enabled flag. Binding writes each row's position into the label's
 * priority. A tap looks the label up again by position and passes the view, position and label to
 * the optional listener.
 */
package game.phrase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.permission2.setThrottledClickListener
import app.game.module.phrase.DrawableIds
import app.game.module.phrase.IdRes
import app.game.module.phrase.LayoutIds
import app.cache.entry.Label
import media.image.load.util.ImageLoader

class AnswerPhraseAdapter(var answers: List<Label>?) : RecyclerView.Adapter<AnswerPhraseAdapter.AnswerViewHolder>() {
  var listener: OnItemClickListener? = null
  override fun getItemCount(): Int {
    // A null list reports zero items, so no rows are created for it.
    return if (answers != null) answers!!.size else 0
  }

  override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
    val label: Label? = if (answers != null) answers!![position] else null
    // Remember where the item is currently bound
    label?.priority = position
    holder.text.text = label?.text
    // Enabled labels get the sel drawable, while disabled labels or a missing label get the nor
    // drawable.
    if (label != null && label.enabled) {
      ImageLoader.loadImage(holder.icon, DrawableIds.phrase_icon_answer_sel)
    } else {
      ImageLoader.loadImage(holder.icon, DrawableIds.phrase_icon_answer_nor)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(LayoutIds.game_phrase_item_phrase_answer, parent, false)
    return AnswerViewHolder(view)
  }

  /**
   * Declared inner so onClick can read the adapter's current listener and answers list.
   */
  inner class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    var icon: AppCompatImageView
    var text: AppCompatTextView

    init {
      icon = view.findViewById(IdRes.item_phrase_answer_iv)
      text = view.findViewById(IdRes.item_phrase_answer_tv)
      setThrottledClickListener(view, this)
    }

    override fun onClick(view: View) {
      if (listener != null) {
        // layoutPosition is read at tap time, so the tap maps to the row's current place in the
        // list rather than the place where it was first bound.
        val position = layoutPosition
        listener!!.onItemClick(view, position, if (answers != null) answers!![position] else null)
      }
    }
  }

  interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, label: Label?)
  }
}
