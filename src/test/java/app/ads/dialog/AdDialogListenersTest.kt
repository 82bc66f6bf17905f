package app.ads.dialog

import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.card.AdSlot
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ad.group.entry.AdSlot as AdInfo

/** The full-screen ad dialog's request: its slot prepared by the dialog's args, its states handled by the dialog. */
@RunWith(RobolectricTestRunner::class)
class AdDialogListenersTest {

    private fun showDialog(results: MutableList<AdSlot<AdInfo>>): AdDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val args = AdDialogFragment.Args("slot", true, false, false).apply {
            extraTitle = "title"
            extraText = "text"
        }
        val dialog = AdDialogFragment.createDialog(args) { results.add(it) }
        dialog.attach(activity.supportFragmentManager, "ad").show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun requestCarriesTheArgsAndTheFacadesAnswerReachesTheCaller() {
        val results = ArrayList<AdSlot<AdInfo>>()
        val dialog = showDialog(results)
        // the facade has no ad: its error reaches the caller and closes the dialog
        assertEquals(AdStatus.ERROR, results.single().status)
        val request = results.single().slotId
        assertNotNull(request.config)
        // the extras' two keys are hidden (both ""), so the map keeps the text, put last
        assertEquals("text", request.extras!!.values.single())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun shownAdArmsTheCancelButtonWhichEndsWithMinusTwo() {
        val dialog = showDialog(ArrayList())
        DialogStateConsumer<Any>(dialog).accept(AdSlot(AdInfo("slot"), AdStatus.SHOW_SUCCESS, ""))
        assertEquals(View.GONE, dialog.binding.loadingView.visibility)
        assertTrue(dialog.args.adShown)
        dialog.binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-2, dialog.getResultCode())
    }

    /** A dialog the system recreates (rotation, process death) gets its args back from its saved arguments. */
    @Test
    fun recreatedDialogGetsItsArgsBack() {
        val dialog = AdDialogFragment.createDialog(AdDialogFragment.Args("slot", true, false, true)) {}
        val parcel = Parcel.obtain()
        parcel.writeBundle(dialog.arguments)
        parcel.setDataPosition(0)
        val recreated = AdDialogFragment().apply { arguments = parcel.readBundle(javaClass.classLoader) }
        assertEquals(AdDialogFragment.Args("slot", true, false, true), recreated.args)
    }
}
