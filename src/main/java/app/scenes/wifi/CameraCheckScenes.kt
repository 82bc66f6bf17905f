/*
 * Builds the data for camera-check scene 6 on a landing controller: its descriptive fields, a note
 * with one styled highlight, a query config and a page of three named actions. Each override
 * builds a new value on every call and shares no state with the others. The id 6 appears both in
 * the SceneInfo and in the list of style scene ids.
 */
package app.scenes.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import app.ToolIconRes
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import app.text.helper.TextBuildHelper
import kotlinx.coroutines.delay

class CameraCheckScenes : ScenesLandingController() {
    override fun getWarningIcon(): Int = ToolIconRes.ic_camera_function

    override fun createSceneInfo(): SceneInfo {
        val sceneId = 6
        val name = StringDecoder.decode(byteArrayOf(), 88)
        val time = IdGenerator.decode(byteArrayOf(), 225)
        val size = IdGenerator.decode(byteArrayOf(), 111)
        val version = ""
        val permissionStatus = StringDecoder.decode(byteArrayOf(), 123)
        val technology = StringDecoder.decode(byteArrayOf(), 37)
        val requirement = IdGenerator.decode(byteArrayOf(), 237)
        val subtitle = StringDecoder.decode(byteArrayOf(), 162)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color it
        // can parse.
        val color = Color.parseColor(IdGenerator.decode(byteArrayOf(), 76))
        
        val content = IdGenerator.decode(byteArrayOf(), 203)
        
        // Enlarge, color and bold the first occurrence of the highlighted part
        val spannable = SpannableString(content)
        // A fully transparent color (value 0) skips all highlight styling, and the note stays
        // plain.
        if (color != android.graphics.Color.TRANSPARENT) {
            val highlight = IdGenerator.decode(byteArrayOf(), 18)
            val startIndex = content.indexOf(highlight)
            if (startIndex >= 0) {
                // The end index is exclusive. For example, a highlight of length 4 found at index
                // 10 styles characters 10 to 13.
                val endIndex = startIndex + highlight.length
                // Passing true makes the 30 a size in dip rather than pixels.
                spannable.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // All three spans share one range with SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
                // at either edge is not styled.
                TextBuildHelper.setForegroundColorSpan(color, spannable, startIndex, startIndex + highlight.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                TextBuildHelper.setStyleSpan(Typeface.BOLD, spannable, startIndex, startIndex + highlight.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        
        return SceneInfo(
            sceneId, name, time, size, version, permissionStatus, 
            technology, requirement, subtitle, note = spannable
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        // Keeps the parent's ids and appends 6 without checking for duplicates.
        val list = super.getStyleSceneIds()
        list.addAll(listOf(6))
        return list
    }

    override fun createSceneConfig(): SceneQuery =
            SceneQuery(
                queryId = "",
                queryName = IdGenerator.decode(byteArrayOf(), 211),
                start = null,
                middle = IntPair(0, 35),
                end = null
            )

    override fun getExtraPageConfig(): ItemBundle {
        val actions = mutableListOf<NamedAction>()
        // Each action suspends for 700 ms and then returns true, doing no other work.
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 109)) { delay(700L); true })
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 201)) { delay(700L); true })
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 69)) { delay(700L); true })
        return ItemBundle(StringDecoder.decode(byteArrayOf(), 149), "", actions)
    }
}
