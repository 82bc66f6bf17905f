/*
 * Runs one answer-picking round on top of PhraseRepository. On creation it starts two coroutines:
 * one puts a Bookmark into resultData, the other puts the current Section into phraseData. A
 * picked answer updates the cached counters and fills the required blank. A right pick also opens
 * the reward dialog, and a wrong one posts the blank to errorData. The dialog reports back through
 * onReward, and the playing flag set beforehand decides what happens next.
 */
package phrase.ui.count

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder
import app.cache.entry.Attribute
import app.cache.entry.Bookmark
import app.cache.entry.Label
import app.cache.entry.Section
import app.phrase.data.PhraseLoadCoroutine
import app.phrase.data.PhraseRepository
import app.phrase.data.RewardDialog
import app.text.decoder.ByteStringDecoder
import app.text.helper.TextBuildHelper
import app.ui.base2.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import support.text.StringDecoder

class PhraseViewModel : BaseViewModel() , RewardDialog.RewardListener {
    companion object {
        const val DEFAULT_ZERO = 0

        init {
            ByteStringDecoder.decode(byteArrayOf(), 179)
        }
    }

    /**
     * Created on first use, which is inside the coroutines started from init.
     */
    val state: PhraseRepository by lazy { PhraseRepository() }
    val phraseData = MutableLiveData<Section>()
    val resultData = MutableLiveData<Bookmark>()
    val errorData = MutableLiveData<Attribute>()
    val countData = MutableLiveData<Int>()
    val clickCount = MutableLiveData(DEFAULT_ZERO)
    /** The answer last picked, by its place in the answer list. */
    val lazyState = MutableLiveData<Holder>()
    /**
     * Set true by a right answer and false by claimReward, then read in onReward to pick the
     * outcome.
     */
    @Volatile var playing = false
    var paused = false

    /**
     * Built lazily on the first reward shown, with this model as its listener so onReward calls
     * come back here.
     */
    private val appComponent: RewardDialog by lazy {
        RewardDialog().apply {
            listener = this@PhraseViewModel
        }
    }



    init {
        fetchPhrases()
        loadPhrase()
    }

    override fun logProgress(progress: Float, count: Int, type: GameAwardType) {
        val tag = StringDecoder.decode(byteArrayOf(), 108)
        val builder = StringBuilder()
        builder.append(ByteStringDecoder.decode(byteArrayOf(), 178))
        builder.append(progress)
        TextBuildHelper.appendDecoded(byteArrayOf(), 179, builder, count)
        Log.i(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 40)).append(type).toString())
    }
    fun showToast(s: String) {
        Toast.makeText(AppComponentHolder.baseAppComponent.context(), s, Toast.LENGTH_SHORT).show()
    }
    /**
     * Finds the right answer: the first label whose text equals the section title. Returns null
     * when no section is loaded yet or no label matches.
     */
    fun findPhrase(): Label? {
        val sectionWrapper = phraseData.value
        if (sectionWrapper == null) {
            Log.i(StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 13))
            return null
        }
        sectionWrapper.labels.forEach {
            if (it.text == sectionWrapper.title) {
                return it
            }
        }
        return null
    }

    private fun loadPhrase() {
        launchSafely {
            // A failed load leaves phraseData unchanged and shows the error text as a toast.
            runCatching { state.getPhraseData() }.fold(
                onSuccess = { newSection ->
                    phraseData.value = newSection
                },
                onFailure = {
                    showToast(it.toString())
                }
            )
        }
    }


    private fun fetchPhrases() {
        launchSafely {
            resultData.value = PhraseLoadCoroutine(state).invokeSuspend()
        }
    }



    class Holder(val selectedIndex: Int)

    /**
     * Null until the first answer is picked.
     */
    fun lazyStateHolder(): Holder? = lazyState.value

    /** An answer picked: counts the play; a right one fills the blank, counts towards the reward and shows the award. */
    fun onClickAnswer2(activity: FragmentActivity, data: Label) {
        // Clicks made before a section has loaded are ignored.
        val section = phraseData.value ?: return
        lazyState.value = Holder(data.priority)
        val counter = state.cache.getState()
        val checkpoint = state.cache.getEvents()
        counter.hits++
        val blank = section.attributes.first { it.required }
        blank.description = data.text
        // Uses the same title-equality rule as findPhrase.
        if (data.text == section.title) {
            counter.pending++
            checkpoint.major++
            state.cache.submitEvent(checkpoint)
            playing = true
            // The amount is a random pick from the weighted list, converted to a float.
            appComponent.showReward(appComponent.buildWeightedRewards().value.random().toFloat(), activity)
        } else {
            counter.misses++
            errorData.value = blank
        }
        // Both branches save the updated counter and checkpoint.
        PhraseLoadLambda(this, Bookmark(counter, checkpoint)).load()
    }

    /** Claims the reward of five right answers. */
    fun claimReward(activity: FragmentActivity) {
        val counter = state.cache.getState()
        counter.pending = 0
        // The reset pending count is saved before the dialog opens.
        PhraseLoadLambda(this, Bookmark(counter, state.cache.getEvents())).load()
        // Cleared so the coming onReward neither reloads the phrase nor bumps clickCount.
        playing = false
        appComponent.showReward(appComponent.buildWeightedRewards().value.random().toFloat(), activity)
    }

    override fun onReward(reward: Float) {
        Log.i(
            ByteStringDecoder.decode(byteArrayOf(), 148),
            StringDecoder.decode(byteArrayOf(), 40) + playing + StringDecoder.decode(byteArrayOf(), 118) + reward
        )
        launchSafely {
            if (reward > 0) {
                // For example, a right answer with a reward of 5 sets countData to 1, waits 300
                // ms, then loads a new phrase and raises clickCount. A claim with a reward sets
                // countData to 2 and stops there.
                countData.value = if (playing) 1 else 2
                delay(300)
            }
            if (playing) {
                loadPhrase()
                clickCount.value = (clickCount.value ?: 0) + 1
            }
        }
    }
}
