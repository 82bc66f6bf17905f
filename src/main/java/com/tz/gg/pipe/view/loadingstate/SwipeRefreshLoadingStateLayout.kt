/*
 * A SwipeRefreshLayout that also holds an empty-state view and an error-state view, each inflated
 * from a styleable layout and routed to a reload listener on click. Construction reads the
 * attributes, inflates both views and passes them through prepareStateViews. On each measure and
 * layout pass, any child that is one of those roots gets extra sizing and placement inside the
 * padding. Each setRefreshing call runs prepareStateViews again, except during state restore,
 * where a flag suppresses it and the refreshing value from before the restore is put back.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tz.gg.base.view.utils.AdViewUtils

import z.hol.loadingstate.LoadingStateLayout

class SwipeRefreshLoadingStateLayout 
    constructor(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    lateinit var emptyView: StateView
    lateinit var errorView: StateView

    // Gets empty-state or error-state clicks from reloadClickListener; while null, those clicks do
    // nothing.
    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null


    // Set only while onRestoreInstanceState runs, so setRefreshing calls made inside the
    // superclass restore skip prepareStateViews.
    private var restoringState: Boolean = false

    // Chooses the callback by checking which state root was clicked; any other view reaching this
    // listener is ignored.
    private val reloadClickListener = OnClickListener { v ->
        when (v) {
            emptyView.rootView -> onReloadingListener?.onEmptyReload()
            errorView.rootView -> onReloadingListener?.onErrorReload()
        }
    }

    init {

        // Values come from the XML attributes first, then from the theme's loadingStateStyle
        // attribute, with no default style resource.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SwipeRefreshLoadingStateLayout,
            R.attr.loadingStateStyle, 0
        )

        // Both state views fall back to the same layout resource, but each is inflated separately,
        // so they are two distinct view trees.
        val emptyLayout = typedArray.getResourceId(
            R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
            com.tz.gg.pipe.view.loadingstate.R.layout.sls__layout_state_view
        )
        val errorLayout = typedArray.getResourceId(
            R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
            com.tz.gg.pipe.view.loadingstate.R.layout.sls__layout_state_view
        )

        val inflater = LayoutInflater.from(context)
        // Inflating with this as root but attachToRoot false gives the view layout params from
        // generateLayoutParams(attrs) without adding it as a child.
        emptyView = StateView(inflater.inflate(emptyLayout, this, false))
        errorView = StateView(inflater.inflate(errorLayout, this, false))

        emptyView.rootView.setOnClickListener(reloadClickListener)
        errorView.rootView.setOnClickListener(reloadClickListener)

        val emptyIcon = typedArray.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
        // A resource id of 0 means the attribute is unset, so the layout's own icon is kept; a
        // layout without android.R.id.icon has a null iconView and is skipped.
        if (emptyIcon != 0) emptyView.iconView?.setImageResource(emptyIcon)

        val emptyText = typedArray.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        // Null or empty text keeps whatever text the inflated layout already shows.
        if (!emptyText.isNullOrEmpty()) emptyView.textView?.text = emptyText

        val errorIcon = typedArray.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
        if (errorIcon != 0) errorView.iconView?.setImageResource(errorIcon)

        val errorText = typedArray.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (!errorText.isNullOrEmpty()) errorView.textView?.text = errorText

        typedArray.recycle()

        isSaveEnabled = false
        isSaveFromParentEnabled = false

        prepareStateViews()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Only this class's LayoutParams pass, which onLayout relies on when it casts a state
        // view's params to read its margins.
        return p != null && p is SwipeRefreshLoadingStateLayout.LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return SwipeRefreshLoadingStateLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return SwipeRefreshLoadingStateLayout.LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Foreign params are converted rather than rejected, so later MarginLayoutParams fields
        // exist on every child.
        return if (checkLayoutParams(lp)) lp else SwipeRefreshLoadingStateLayout.LayoutParams(lp)
    }

    fun prepareStateViews() {
        AdViewUtils.resetView(emptyView.rootView)
        AdViewUtils.resetView(errorView.rootView)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val parentWidth = measuredWidth
        val parentHeight = measuredHeight
        val count = childCount

        for (index in 0 until count) {
            val child = getChildAt(index)
            // Only the two state roots are repositioned; all other children keep the placement
            // from super.onLayout.
            if (child == emptyView.rootView || child == errorView.rootView) {
                val params = child.layoutParams as SwipeRefreshLoadingStateLayout.LayoutParams
                val width = child.measuredWidth
                val height = child.measuredHeight

                var childLeft: Int
                val childTop: Int

                // Center the state view horizontally when it is narrower than this layout
                val textAlignHorizontal = parentWidth - width
                childLeft = if (textAlignHorizontal > 0) {
                    // Example: a 1080 px wide layout and a 600 px child give (1080 − 600) / 2 =
                    // 240; a child wider than the layout starts at 0.
                    textAlignHorizontal / 2
                } else {
                    0
                }

                childLeft += params.leftMargin
                // Vertical position ignores centering: the child sits just below the top padding,
                // shifted by its top margin.
                childTop = paddingTop + params.topMargin

                child.layout(childLeft, childTop, childLeft + width, childTop + height)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            // State roots are measured again after super, so the size set here replaces the one
            // super gave them.
            if (child == emptyView.rootView || child == errorView.rootView) {
                val params = child.layoutParams

                var childWidthMeasureSpec: Int
                var childHeightMeasureSpec: Int
                childWidthMeasureSpec = when {
                    // Example: measuredWidth 1080 with 16 px padding on each side gives 1048;
                    // MATCH_PARENT forces exactly 1048, and any other width allows up to 1048.
                    params.width == ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight,
                        MeasureSpec.EXACTLY
                    )
                    else -> MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight,
                        MeasureSpec.AT_MOST
                    )
                }

                childHeightMeasureSpec =
                    when {
                        params.height == ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(
                            measuredHeight - paddingTop - paddingBottom,
                            MeasureSpec.EXACTLY
                        )
                        else -> MeasureSpec.makeMeasureSpec(
                            measuredHeight - paddingTop - paddingBottom,
                            MeasureSpec.AT_MOST
                        )
                    }

                child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Keep the current refreshing state; state views are not reset while restoring
        restoringState = true

        // The refreshing value is read before super, which may change it, and is written back
        // afterwards.
        val wasRefreshing = isRefreshing
        super.onRestoreInstanceState(state)
        isRefreshing = wasRefreshing

        restoringState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!restoringState) prepareStateViews()
    }

    class LayoutParams : ViewGroup.MarginLayoutParams {

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    class StateView(val rootView: View) {
        /**
         * Both views are looked up once, by the platform ids text1 and icon, and are null when the
         * inflated layout lacks them.
         */
        var textView: TextView? = rootView.findViewById(android.R.id.text1)
        var iconView: ImageView? = rootView.findViewById(android.R.id.icon)
    }
}
