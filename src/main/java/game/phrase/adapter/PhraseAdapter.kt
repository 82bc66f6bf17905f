/*
 * Shows a list of Attribute phrases in a RecyclerView, each row an icon and a title whose
 * visibility and content depend on the attribute's name, required flag and description. Binding
 * writes the row position into the attribute's weight, and rows have no click handling.
 */
package game.phrase.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.game.module.phrase.DrawableIds
import app.game.module.phrase.IdRes
import app.game.module.phrase.LayoutIds
import app.cache.entry.Attribute
import media.image.load.util.ImageLoader

class PhraseAdapter(var phrases: List<Attribute>?) : RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder>() {
  override fun getItemCount(): Int {
    return if (phrases != null) phrases!!.size else 0
  }

  override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
    val phrase: Attribute? = if (phrases != null) phrases!![position] else null
    // A null entry shows the icon but loads no drawable, so the icon keeps the image it already
    // had.
    if (phrase == null) {
      holder.icon.visibility = View.VISIBLE
      holder.title.visibility = View.GONE
    } else {
      // Remember where the item is currently bound
      phrase.weight = position
      // TextUtils.isEmpty is also true for null, so a missing or empty name hides both the icon
      // and the title.
      if (TextUtils.isEmpty(phrase.name)) {
        holder.icon.visibility = View.GONE
        holder.title.visibility = View.GONE
      } else {
        holder.icon.visibility = View.VISIBLE
        // Required phrases show the sel icon and their description instead of the name. For
        // example, a required phrase with a name and an empty description shows only the icon.
        if (phrase.required) {
          ImageLoader.loadImage(holder.icon, DrawableIds.phrase_icon_text_sel)
          if (!TextUtils.isEmpty(phrase.description)) {
            holder.title.visibility = View.VISIBLE
            holder.title.text = phrase.description
          } else {
            holder.title.visibility = View.GONE
          }
        } else {
          // Non-required phrases show their name with the nor icon.
          holder.title.visibility = View.VISIBLE
          holder.title.text = phrase.name
          ImageLoader.loadImage(holder.icon, DrawableIds.phrase_icon_text_nor)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(LayoutIds.game_phrase_item_phrase, parent, false)
    return PhraseViewHolder(view)
  }

  /**
   * Both views are looked up once per inflated row and reused on every bind.
   */
  class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: AppCompatImageView = view.findViewById(IdRes.item_phrase_iv)
    val title: AppCompatTextView = view.findViewById(IdRes.item_phrase_tv)
  }
}
