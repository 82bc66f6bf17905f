/*
 * Keeps one shared, lazily created rule registry of flags, name lists, per-name limits, slot
 * filters and key predicates, along with live holders for loaded config outcomes. Lookups read the
 * latest published item list, so resolve returns null until pendingHandlers holds an outcome that
 * carries a value.
 */
package app.ad.loader

import ad.group.entry.AdItemList
import ad.group.entry.AdKey
import ad.group.entry.AdSlot as GroupAdSlot
import app.ad.card.AdSlot
import app.ads.core.feature.loader.card.CardKey
import app.download.model.Consumer
import app.download.model.Outcome
import app.download.model.Mapper as Predicate
import common.lifecycle.MutableLiveData

class RuleSet {
    var enabled = false
    var active = false
    var debugMode = false

    val pendingHandlers = OutcomeLiveData<AdItemList>()
    val handlers = OutcomeLiveData<CardKey>()

    val names = mutableListOf<String>()
    val tags = mutableListOf<String>()

    val aliases = mutableListOf<String>()

    val limits = mutableMapOf<String, Long>()

    var filters = mutableListOf<Consumer<AdSlot<GroupAdSlot>>>()

    var predicates = mutableListOf<Predicate<AdKey, Boolean>>()

    // Lazily created shared instance
    companion object {
        // JvmName lets Java callers use instance() as well as getInstance(), and both return the
        // same object from lazyInstance.
        @get:JvmName("instance")
        val instance: RuleSet get() = lazyInstance.value
        fun getInstance(): RuleSet = lazyInstance.value
        private val lazyInstance = lazy { RuleSet() }

        /** The version of the ad config the rules came from; empty until a config is loaded. */
        val configVersion = MutableLiveData<Long>()
    }

    /**
     * Appends without checking, so duplicate predicates are kept; returning this lets calls be
     * chained.
     */
    fun addPredicate(predicate: Predicate<AdKey, Boolean>): RuleSet {
        predicates.add(predicate)
        return this
    }

    fun getCurrent(): AdItemList? = pendingHandlers.value?.value

    /**
     * Searches the current item list, passing 0 as the second argument, and returns null when
     * nothing is loaded.
     */
    fun resolve(name: String): AdKey? = getCurrent()?.findItem(name, 0)

    fun updateDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    fun putLimit(name: String, limit: Long): RuleSet {
        // Replaces any earlier limit stored under the same name.
        limits[name] = limit
        return this
    }
}

/** Holds the latest [Outcome] of a config load; [getCurrent] is its value. */
class OutcomeLiveData<T> : MutableLiveData<Outcome<T>>() {
    fun publish(outcome: Outcome<T>) = update(outcome)

    fun getCurrent(): T? = value?.value
}
