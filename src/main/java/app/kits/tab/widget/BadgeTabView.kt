/*
 * Shows a tab with an icon, a label and either a numeric badge or a dot badge. Each setter stores
 * its value in a field first and touches views only once the binding exists. Values set before
 * attachment are then applied in onAttachedToWindow, which inflates the layout, applies the shared
 * TabStyle and copies this view's selected state to the inflated root.
 */
package app.kits.tab.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.kits.tab.ui.R
import app.kits.tab.ui.databinding.TabItemBinding
import app.tabs.base.TabStyle
import common.binding.BindingInflater

class BadgeTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, null, defStyleAttr), Badgeable {

    var mResId = 0
    var mName: CharSequence = ""
    var mBadgeNumber = 0
    var mBadgeShow = false

    lateinit var binding: TabItemBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout is inflated into this view on each attach, so before the first attach the
        // setters can only record their values.
        binding = (BindingInflater.inflate(LayoutInflater.from(context), R.layout.kits_item_tab, this, true) as TabItemBinding).also {

            with(it) {
                // Shared tab style; a negative size or a zero color resource means "not set"
                TabStyle.also { s ->
                    if (s.textSize >= 0) tabText.textSize = s.textSize
                    if (s.bottomTextRes != 0)
                        tabText.setTextColor(ContextCompat.getColorStateList(context, s.bottomTextRes))
                }

                tabText.typeface = Typeface.DEFAULT

                tabIcon.setImageResource(mResId)

                tabText.text = mName

                with(root) {
                    // Copies the selection state this view has at attach time onto the inflated
                    // root.
                    isSelected = this@BadgeTabView.isSelected
                }
            }
        }

        setBadge(mBadgeNumber)

        // Order matters: each setBadge overload hides the other badge's view, so this last call
        // decides. With mBadgeShow false and mBadgeNumber 3, badgeText still ends up gone.
        setBadge(mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    override fun setBadge(badgeNumber: Int) {
        this.mBadgeNumber = badgeNumber

        // Before attach only the field changes; onAttachedToWindow applies it later.
        if (!::binding.isInitialized) return

        with(binding) {
            badgeDot.visibility = View.GONE
            // Zero or negative counts hide the number: 0 shows nothing, while 12 shows "12".
            if (badgeNumber > 0) {
                badgeText.visibility = View.VISIBLE
                badgeText.text = badgeNumber.toString()
            } else {
                badgeText.visibility = View.GONE
            }
        }
    }

    fun setImageResource(resId: Int) {
        this.mResId = resId

        if (!::binding.isInitialized) return
        with(binding) {
            tabIcon.setImageResource(resId)
        }
    }

    fun setText(name: CharSequence) {
        this.mName = name

        if (!::binding.isInitialized) return
        with(binding) {
            tabText.text = name
        }
    }

    override fun setBadge(badgeShow: Boolean) {
        this.mBadgeShow = badgeShow

        if (!::binding.isInitialized) return
        with(binding) {
            badgeText.visibility = View.GONE
            if (badgeShow) {
                badgeDot.visibility = View.VISIBLE
            } else {
                badgeDot.visibility = View.GONE
            }
        }
    }
}
