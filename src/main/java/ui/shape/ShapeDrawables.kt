/*
 * Turns per-state shape settings into a view background. setBackgroundShapes passes each of seven
 * groups of corner, fill, gradient and stroke values to createShapeDrawable. That function returns
 * null for an all-zero group and otherwise builds a GradientDrawable in pixel units. Every
 * drawable built raises one shared IntHolder, and that count decides the result: zero leaves the
 * view alone, a lone default drawable is set directly, and anything else becomes a
 * StateListDrawable. Zero means unset throughout, and dpToPx converts every dp length through the
 * view's context.
 */
package ui.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import common.util.display.ext.dp2px

/**
 * Takes seven groups of 18 values in the order createShapeDrawable expects: the plain default
 * background, then checked, checkable, focused, pressed, selected and enabled. Lengths are in dp
 * and colors are color ints, and a group left entirely at zero produces no drawable for its state.
 */
fun setBackgroundShapes(
    self: View,
    backgroundRadius: Float, backgroundTopLeftRadius: Float, backgroundBottomLeftRadius: Float,
    backgroundBottomRightRadius: Float, backgroundTopRightRadius: Float,
    backgroundSolidColor: Int, backgroundStrokeColor: Int, backgroundStrokeWidth: Float,
    backgroundDashWidth: Float, backgroundDashGap: Float,
    backgroundOrientation: Int, backgroundGradientType: Int,
    backgroundStartColor: Int, backgroundCenterColor: Int, backgroundEndColor: Int,
    backgroundCenterX: Float, backgroundCenterY: Float, backgroundGradientRadius: Float,
    checkedRadius: Float, checkedTopLeftRadius: Float, checkedBottomLeftRadius: Float,
    checkedBottomRightRadius: Float, checkedTopRightRadius: Float,
    checkedSolidColor: Int, checkedStrokeColor: Int, checkedStrokeWidth: Float,
    checkedDashWidth: Float, checkedDashGap: Float,
    checkedOrientation: Int, checkedGradientType: Int,
    checkedStartColor: Int, checkedCenterColor: Int, checkedEndColor: Int,
    checkedCenterX: Float, checkedCenterY: Float, checkedGradientRadius: Float,
    checkableRadius: Float, checkableTopLeftRadius: Float, checkableBottomLeftRadius: Float,
    checkableBottomRightRadius: Float, checkableTopRightRadius: Float,
    checkableSolidColor: Int, checkableStrokeColor: Int, checkableStrokeWidth: Float,
    checkableDashWidth: Float, checkableDashGap: Float,
    checkableOrientation: Int, checkableGradientType: Int,
    checkableStartColor: Int, checkableCenterColor: Int, checkableEndColor: Int,
    checkableCenterX: Float, checkableCenterY: Float, checkableGradientRadius: Float,
    focusedRadius: Float, focusedTopLeftRadius: Float, focusedBottomLeftRadius: Float,
    focusedBottomRightRadius: Float, focusedTopRightRadius: Float,
    focusedSolidColor: Int, focusedStrokeColor: Int, focusedStrokeWidth: Float,
    focusedDashWidth: Float, focusedDashGap: Float,
    focusedOrientation: Int, focusedGradientType: Int,
    focusedStartColor: Int, focusedCenterColor: Int, focusedEndColor: Int,
    focusedCenterX: Float, focusedCenterY: Float, focusedGradientRadius: Float,
    pressedRadius: Float, pressedTopLeftRadius: Float, pressedBottomLeftRadius: Float,
    pressedBottomRightRadius: Float, pressedTopRightRadius: Float,
    pressedSolidColor: Int, pressedStrokeColor: Int, pressedStrokeWidth: Float,
    pressedDashWidth: Float, pressedDashGap: Float,
    pressedOrientation: Int, pressedGradientType: Int,
    pressedStartColor: Int, pressedCenterColor: Int, pressedEndColor: Int,
    pressedCenterX: Float, pressedCenterY: Float, pressedGradientRadius: Float,
    selectedRadius: Float, selectedTopLeftRadius: Float, selectedBottomLeftRadius: Float,
    selectedBottomRightRadius: Float, selectedTopRightRadius: Float,
    selectedSolidColor: Int, selectedStrokeColor: Int, selectedStrokeWidth: Float,
    selectedDashWidth: Float, selectedDashGap: Float,
    selectedOrientation: Int, selectedGradientType: Int,
    selectedStartColor: Int, selectedCenterColor: Int, selectedEndColor: Int,
    selectedCenterX: Float, selectedCenterY: Float, selectedGradientRadius: Float,
    enabledRadius: Float, enabledTopLeftRadius: Float, enabledBottomLeftRadius: Float,
    enabledBottomRightRadius: Float, enabledTopRightRadius: Float,
    enabledSolidColor: Int, enabledStrokeColor: Int, enabledStrokeWidth: Float,
    enabledDashWidth: Float, enabledDashGap: Float,
    enabledOrientation: Int, enabledGradientType: Int,
    enabledStartColor: Int, enabledCenterColor: Int, enabledEndColor: Int,
    enabledCenterX: Float, enabledCenterY: Float, enabledGradientRadius: Float,
    activatedDrawable: Drawable?, disabledDrawable: Drawable?,
    indeterminateDrawable: Drawable?, nodataDrawable: Drawable?,
    readonlyDrawable: Drawable?, selectableItemBackgroundDrawable: Drawable?,
    foregroundSelectableItemBackgroundDrawable: Drawable?
) {
    // Counter shared by all seven calls below. Each call that returns a drawable raises it by one,
    // so afterwards it holds how many groups were configured, from 0 to 7.
    val property = IntHolder(0)
    val background = createShapeDrawable(
        self,
        property,
        backgroundRadius,
        backgroundTopLeftRadius,
        backgroundBottomLeftRadius,
        backgroundBottomRightRadius,
        backgroundTopRightRadius,
        backgroundSolidColor,
        backgroundStrokeColor,
        backgroundStrokeWidth,
        backgroundDashWidth,
        backgroundDashGap,
        backgroundOrientation,
        backgroundGradientType,
        backgroundStartColor,
        backgroundCenterColor,
        backgroundEndColor,
        backgroundCenterX,
        backgroundCenterY,
        backgroundGradientRadius
    )
    val checkedBackground = createShapeDrawable(
        self,
        property,
        checkedRadius,
        checkedTopLeftRadius,
        checkedBottomLeftRadius,
        checkedBottomRightRadius,
        checkedTopRightRadius,
        checkedSolidColor,
        checkedStrokeColor,
        checkedStrokeWidth,
        checkedDashWidth,
        checkedDashGap,
        checkedOrientation,
        checkedGradientType,
        checkedStartColor,
        checkedCenterColor,
        checkedEndColor,
        checkedCenterX,
        checkedCenterY,
        checkedGradientRadius
    )
    val checkableBackground = createShapeDrawable(
        self,
        property,
        checkableRadius,
        checkableTopLeftRadius,
        checkableBottomLeftRadius,
        checkableBottomRightRadius,
        checkableTopRightRadius,
        checkableSolidColor,
        checkableStrokeColor,
        checkableStrokeWidth,
        checkableDashWidth,
        checkableDashGap,
        checkableOrientation,
        checkableGradientType,
        checkableStartColor,
        checkableCenterColor,
        checkableEndColor,
        checkableCenterX,
        checkableCenterY,
        checkableGradientRadius
    )
    val focusedBackground = createShapeDrawable(
        self,
        property,
        focusedRadius,
        focusedTopLeftRadius,
        focusedBottomLeftRadius,
        focusedBottomRightRadius,
        focusedTopRightRadius,
        focusedSolidColor,
        focusedStrokeColor,
        focusedStrokeWidth,
        focusedDashWidth,
        focusedDashGap,
        focusedOrientation,
        focusedGradientType,
        focusedStartColor,
        focusedCenterColor,
        focusedEndColor,
        focusedCenterX,
        focusedCenterY,
        focusedGradientRadius
    )
    val pressedBackground = createShapeDrawable(
        self,
        property,
        pressedRadius,
        pressedTopLeftRadius,
        pressedBottomLeftRadius,
        pressedBottomRightRadius,
        pressedTopRightRadius,
        pressedSolidColor,
        pressedStrokeColor,
        pressedStrokeWidth,
        pressedDashWidth,
        pressedDashGap,
        pressedOrientation,
        pressedGradientType,
        pressedStartColor,
        pressedCenterColor,
        pressedEndColor,
        pressedCenterX,
        pressedCenterY,
        pressedGradientRadius
    )
    val selectedBackground = createShapeDrawable(
        self,
        property,
        selectedRadius,
        selectedTopLeftRadius,
        selectedBottomLeftRadius,
        selectedBottomRightRadius,
        selectedTopRightRadius,
        selectedSolidColor,
        selectedStrokeColor,
        selectedStrokeWidth,
        selectedDashWidth,
        selectedDashGap,
        selectedOrientation,
        selectedGradientType,
        selectedStartColor,
        selectedCenterColor,
        selectedEndColor,
        selectedCenterX,
        selectedCenterY,
        selectedGradientRadius
    )
    val enabledBackground = createShapeDrawable(
        self,
        property,
        enabledRadius,
        enabledTopLeftRadius,
        enabledBottomLeftRadius,
        enabledBottomRightRadius,
        enabledTopRightRadius,
        enabledSolidColor,
        enabledStrokeColor,
        enabledStrokeWidth,
        enabledDashWidth,
        enabledDashGap,
        enabledOrientation,
        enabledGradientType,
        enabledStartColor,
        enabledCenterColor,
        enabledEndColor,
        enabledCenterX,
        enabledCenterY,
        enabledGradientRadius
    )

    // The count picks the output. If only the plain group is set, the count is 1 and background is
    // non-null, so one GradientDrawable is assigned. If only the pressed group is set, the count
    // is also 1, but background is null, so the else branch builds a state list.
    when {
        //计数为已创建的Drawable数量，为0表示没有配置任何属性
        //只有常规Background一个时直接设置Background，否则组合成StateListDrawable
        property.value == 0 -> return
        property.value == 1 && background != null -> self.background = background
        else -> {
            // StateListDrawable uses the first added entry whose state set matches, so the order
            // of the addState calls is the priority. A view that is both checked and pressed shows
            // the checked drawable, and an enabled view that is also pressed shows the pressed
            // one.
            val drawable = StateListDrawable()
            checkedBackground?.let {
                drawable.addState(
                    intArrayOf(
                        android.R.attr.state_checked
                    ), it
                )
            }
            checkableBackground?.let {
                drawable.addState(
                    intArrayOf(
                        android.R.attr.state_checkable
                    ), it
                )
            }
            focusedBackground?.let {
                drawable.addState(
                    intArrayOf(
                        android.R.attr.state_focused
                    ), it
                )
            }
            pressedBackground?.let {
                drawable.addState(
                    intArrayOf(
                        android.R.attr.state_pressed
                    ), it
                )
            }
            selectedBackground?.let {
                drawable.addState(
                    intArrayOf(
                        android.R.attr.state_selected
                    ), it
                )
            }
            // Enabled comes after every other state, so for an ordinary enabled view it catches
            // whatever the earlier entries did not match.
            enabledBackground?.let {
                drawable.addState(
                    intArrayOf(
                        android.R.attr.state_enabled
                    ), it
                )
            }
            // A state set that starts with 0 matches any state, which makes this entry the
            // fallback. It must stay after every specific entry, or it would hide them.
            background?.let {
                drawable.addState(
                    intArrayOf(0), it
                )
            } ?: run {
                // With no plain group, the view's current background becomes the fallback. If the
                // view had none, unmatched states draw nothing, and a state list from an earlier
                // call is nested here.
                self.background?.let {
                    drawable.addState(
                        intArrayOf(0), it
                    )
                }
            }
            // The background is replaced only now, after the old one has been read as a possible
            // fallback.
            self.background = drawable
        }
    }
}

/**
 * Zero marks a value as unset, so a fully transparent color int 0x00000000 is treated the same as
 * no color.
 */
fun isZeroInt(int: Int) = int == 0

fun isZeroFloat(float: Float) = float == 0f

/**
 * Every length below is converted through the dp2px extension on the view's context.
 */
fun dpToPx(view: View, dp: Float): Float {
    return view.context.dp2px(dp)
}

/**
 * Note that the parameters list bottom-left before bottom-right and top-right, while the radii
 * array below runs clockwise.
 */
fun createShapeDrawable(
    view: View,
    property: IntHolder,
    radius: Float, topLeftRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float,
    topRightRadius: Float,
    solidColor: Int, strokeColor: Int, strokeWidth: Float, dashWidth: Float, dashGap: Float,
    orientation: Int, gradientType: Int,
    startColor: Int, centerColor: Int, endColor: Int,
    centerX: Float, centerY: Float, gradientRadius: Float
): Drawable? {
    // All 18 values must be zero for the group to be empty. Orientation 0 and gradient type 0
    // (linear) therefore look the same as unset, but one non-zero value, such as a stroke width
    // alone, is enough to build a drawable.
    if (
        isZeroFloat(radius)
        && isZeroFloat(topLeftRadius)
        && isZeroFloat(bottomLeftRadius)
        && isZeroFloat(bottomRightRadius)
        && isZeroFloat(topRightRadius)
        && isZeroInt(solidColor)
        && isZeroInt(strokeColor)
        && isZeroFloat(strokeWidth)
        && isZeroFloat(dashWidth)
        && isZeroFloat(dashGap)
        && isZeroInt(orientation)
        && isZeroInt(gradientType)
        && isZeroInt(startColor)
        && isZeroInt(centerColor)
        && isZeroInt(endColor)
        && isZeroFloat(centerX)
        && isZeroFloat(centerY)
        && isZeroFloat(gradientRadius)
    ) {
        // This returns before the counter is touched, so empty groups are never counted.
        return null
    }
    val drawable = GradientDrawable()
    // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
    // bottom-left. A non-zero radius overrides all per-corner values: radius 8 gives eight copies
    // of dpToPx(8), while radius 0 with topLeftRadius 4 makes only the first pair non-zero.
    drawable.cornerRadii = if (radius != 0f) floatArrayOf(
        dpToPx(view, radius),
        dpToPx(view, radius),
        dpToPx(view, radius),
        dpToPx(view, radius),
        dpToPx(view, radius),
        dpToPx(view, radius),
        dpToPx(view, radius),
        dpToPx(view, radius)
    ) else floatArrayOf(
        dpToPx(view, topLeftRadius),
        dpToPx(view, topLeftRadius),
        dpToPx(view, topRightRadius),
        dpToPx(view, topRightRadius),
        dpToPx(view, bottomRightRadius),
        dpToPx(view, bottomRightRadius),
        dpToPx(view, bottomLeftRadius),
        dpToPx(view, bottomLeftRadius)
    )
    // Solid color wins over gradient colors. When neither is set, no fill is set here and only the
    // stroke below is applied.
    when {
        solidColor != 0 -> drawable.setColor(solidColor)
        startColor != 0 || centerColor != 0 || endColor != 0 -> {
            // A zero center color gives a two-stop gradient: start 0xFFFF0000 and end 0xFF0000FF
            // with center 0 become [start, end]. A zero start or end stays in the array as a
            // transparent stop.
            drawable.setColors(if (centerColor == 0) intArrayOf(startColor, endColor) else intArrayOf(startColor, centerColor, endColor))
            // The raw int is passed straight through, so it has to be one of GradientDrawable's
            // LINEAR_GRADIENT 0, RADIAL_GRADIENT 1 or SWEEP_GRADIENT 2.
            drawable.gradientType = gradientType
            // Indices 0 to 7 move the starting edge clockwise from the top in 45-degree steps: 0
            // is top-to-bottom, 2 right-to-left, 4 bottom-to-top and 6 left-to-right. Any other
            // value falls back to the same top-to-bottom as 0.
            drawable.orientation = when (orientation) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                // The center is given as fractions of the bounds. A value of 0 counts as unset and
                // becomes 0.5, so an explicit 0 also lands in the middle.
                drawable.setGradientCenter(
                    if (centerX != 0f) centerX else 0.5f,
                    if (centerY != 0f) centerY else 0.5f
                )
                // The radius is converted from dp and is applied only for radial gradients.
                drawable.gradientRadius = dpToPx(view, gradientRadius)
            }
        }
    }
    // Counting after the early return means each non-null result is counted once, whether it has a
    // fill, a gradient, only corners or only a stroke.
    property.value++
    drawable.setStroke(
        view.context.dp2px(strokeWidth).toInt(), strokeColor,
        dpToPx(view, dashWidth),
        dpToPx(view, dashGap)
    )
    // The stroke above truncates its converted pixel width to an Int, so 2.25 px draws as 2. A
    // dash width of 0 draws a solid line.
    return drawable
}
