/*
 * Covers the idiom game page in two ways. The first test opens PhraseFragment by its route and
 * expects the synchronous commit to throw. It still finds the activity-scoped PhraseViewModel
 * created and shared with the fragment, with a counter limit of 50 and no puzzle. It then waits
 * for a toast. The second test builds a PhraseViewModel with no page and gives it one section with
 * a single required blank. A wrong label then fills the blank, marks it as the error and counts
 * one hit and one miss.
 */
package com.mc.cpyr.module_phrase.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.entry.Attribute
import app.cache.entry.Label
import app.cache.entry.Section
import app.dictionary.model.Phrase
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import phrase.ui.count.PhraseViewModel
import phrase.ui.count.PhraseViewModelFactory

/**
 * The idiom game page (route /phrase/new): it opens, binds its page and view model, then stops where its counter
 * line parses its hidden colour (""). Its phrase database has a hidden name, so no puzzle loads: a toast tells it.
 */
@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {

    @Test
    fun routeOpensThePageWhichStopsAtItsHiddenCounterColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as PhraseFragment

        // commitNow runs the fragment's view creation at once, so the exception surfaces inside
        // this block instead of on a later looper pass.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        val model = ViewModelProvider(activity, PhraseViewModelFactory()).get(PhraseViewModel::class.java)
        assertSame(fragment.viewModel, model)
        assertEquals(50, model.resultData.value!!.anchor.limit)
        assertNull(model.phraseData.value)
        // The toast arrives after the commit has returned, so real time must pass between
        // main-looper idles. The loop ends at the first toast or after 5000 ms.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(ShadowToast.getLatestToast())
        assertNull(model.phraseData.value)
    }

    /**
     * Builds a Phrase whose other text fields are the word plus one letter, so phrase("a") and
     * phrase("b") differ in every text field.
     */
    private fun phrase(word: String) = Phrase(1, word, word + "r", word + "m", word + "e", word + "c", null)

    @Test
    fun answersCountPlaysAndAWrongOneFillsTheBlankAsAnError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = PhraseViewModel()
        val blank = Attribute(name = "ar", required = true)
        model.phraseData.value = Section(0, 0, phrase("a"), phrase("b"), "ar", listOf(blank), listOf(Label(0, "x"), Label(1, "ar")))

        model.onClickAnswer2(activity, Label(0, "x"))
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(blank, model.errorData.value)
        assertEquals("x", blank.description)
        assertEquals(0, model.lazyStateHolder()!!.selectedIndex)
        val counter = model.resultData.value!!.anchor
        assertEquals(1, counter.hits)
        assertEquals(1, counter.misses)
        assertEquals(0, counter.pending)
        assertTrue(!model.playing)
    }
}
