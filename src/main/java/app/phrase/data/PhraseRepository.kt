/*
 * Builds random 4x4 phrase quiz puzzles from a data source on the IO dispatcher. getPhraseData
 * calls nextPhraseData over and over. Each call picks a random row and column, fetches a subject
 * phrase and passes it to loadPuzzle. A null from either step starts another attempt. loadPuzzle
 * reads the answer from the subject through getTextByIndex, fetches a peer phrase and distractors,
 * fills the grid and places the answer among the option labels.
 */
package app.phrase.data

import android.util.Log
import app.dictionary.model.Phrase
import app.cache.entry.Attribute
import app.cache.entry.Label
import app.cache.entry.Section
import app.data.source.DataSource
import app.data.source.Dispatcher2
import app.phrase.model.impl.PhraseImpl
import app.phrase.model.impl.ProgressSyncer
import app.text.codec.StringDecoder
import app.text.helper.BuilderDecoder
import common.strings.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Phrase repository. Provides lazy access to:
 * - [DataSource]
 * - [Dispatcher2]
 */
class PhraseRepository {

    /**
     * Kotlin's lazy builds the PhraseImpl on the first read of dao, and every later read gets the
     * same instance.
     */
    private val daoLazy = lazy { PhraseImpl() }

    private val cacheLazy = lazy { ProgressSyncer() }

    val dao: DataSource get() = daoLazy.value

    val cache: Dispatcher2 get() = cacheLazy.value

    /**
     * Maps a grid index to a phrase field: 0 reading, 1 meaning, 2 example, 3 category. Any other
     * index, such as 4, falls back to reading.
     */
    fun getTextByIndex(phrase: Phrase, index: Int): String = when (index) {
        0 -> phrase.reading
        1 -> phrase.meaning
        2 -> phrase.example
        3 -> phrase.category
        else -> phrase.reading
    }

    /** Builds a random phrase quiz puzzle, retrying until all of its data could be loaded. */
    suspend fun getPhraseData(): Section = withContext(Dispatchers.IO) {
        var section: Section?
        do {
            // Each attempt draws new random indices, so a failure for one cell may succeed on the
            // next pass.
            section = nextPhraseData()
        } while (section == null)
        section
    }

    /**
     * Picks a random target cell and a random phrase.
     * Returns null if no phrase is available or the puzzle data is incomplete.
     */
    private fun nextPhraseData(): Section? {
        // Both indices lie in 0..3, the four indices getTextByIndex maps to fields.
        val targetCol = (0 until 4).random()
        val targetRow = (0 until 4).random()
        val tag = StringDecoder.decode(byteArrayOf(), 71)
        val builder = StringBuilder()
        BuilderDecoder.appendPrefixedInt(byteArrayOf(), 175, builder, targetCol)
        BuilderDecoder.appendLabeledInt(byteArrayOf(), 118, builder, targetRow)
        Log.i(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 57)).append(1.0f).toString(),
        )

        val subject = dao.getSession()
        Log.i(
            ByteStringDecoder.decode(byteArrayOf(), 22),
            ByteStringDecoder.decode(byteArrayOf(), 216) + "$subject",
        )

        // Returning null here makes getPhraseData try again.
        if (subject == null) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 221),
                ByteStringDecoder.decode(byteArrayOf(), 151),
            )
            return null
        }

        return loadPuzzle(subject, targetCol, targetRow)
    }

    /**
     * Builds the puzzle for [subject].
     * Returns null if the peer phrase could not be fetched.
     */
    private fun loadPuzzle(
        subject: Phrase,
        targetCol: Int,
        targetRow: Int,
    ): Section? {
        // The target row chooses which subject field is the answer, so targetRow 1 gives the
        // subject's meaning.
        val correctAnswer = getTextByIndex(subject, targetRow)
        Log.i(
            StringDecoder.decode(byteArrayOf(), 37),
            ByteStringDecoder.decode(byteArrayOf(), 203) + "$correctAnswer",
        )

        val targetWord = subject.word

        val peer = dao.getQuota(targetCol, correctAnswer, targetWord, 1.0f)
        Log.i(
            StringDecoder.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 60) + "$peer",
        )
        if (peer == null) {
            Log.i(
                ByteStringDecoder.decode(byteArrayOf(), 4),
                ByteStringDecoder.decode(byteArrayOf(), 40),
            )
            return null
        }

        // 4x4 grid: the target row shows the peer phrase, the target column the subject phrase
        val allAttrs = mutableListOf<Attribute>()
        // Cells are added row by row, so cell (row, col) sits at index row * 4 + col, 16 cells in
        // all.
        for (row in 0..3) {
            for (col in 0..3) {
                allAttrs.add(
                    when {
                        // Only the crossing cell is flagged required, and it holds correctAnswer.
                        // With targetRow 2 and targetCol 1, index 9 holds subject.example. Row 2's
                        // other cells show peer fields 0, 2 and 3, column 1's other cells show
                        // subject fields 0, 1 and 3, and the remaining nine cells have a null
                        // name.
                        row == targetRow && col == targetCol -> {
                            Attribute(name = getTextByIndex(subject, row), required = true)
                        }
                        row == targetRow -> {
                            Attribute(name = getTextByIndex(peer, col))
                        }
                        col == targetCol -> {
                            Attribute(name = getTextByIndex(subject, row))
                        }
                        else -> {
                            Attribute(name = null)
                        }
                    },
                )
            }
        }

        // A null result throws instead of returning null, so it is not retried by getPhraseData.
        val distractors = dao.fetchItems(targetCol, correctAnswer, 3, 1.0f)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 42))

        val labels = mutableListOf<Label>()
        for (d in distractors) labels.add(Label(text = d))
        // The position is drawn from 0..size inclusive, so with three distractors the answer lands
        // at an index from 0 to 3 of four labels.
        labels.add((0..distractors.size).random(), Label(text = correctAnswer))

        return Section(targetCol, targetRow, subject, peer, correctAnswer, allAttrs, labels)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        init {
            ByteStringDecoder.decode(byteArrayOf(), 141)
        }
    }
}
