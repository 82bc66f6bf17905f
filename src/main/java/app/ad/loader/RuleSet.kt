package app.ad.loader

import ad.group.entry.AdItemList
import ad.group.entry.AdKey
import app.ads.core.feature.loader.card.entry.GroupAdSlot
import app.ads.core.feature.loader.card.AdSlot
import app.ads.core.feature.loader.card.CardKey
import app.download.model.Consumer
import app.download.model.Outcome
import app.download.model.Mapper as Predicate
import androidx.lifecycle.MutableLiveData

class RuleSet {
    var enabled = false
    var active = false

    val pendingHandlers = MutableLiveData<Outcome<AdItemList>>()
    val handlers = MutableLiveData<Outcome<CardKey>>()

    val names = mutableListOf<String>()
    val tags = mutableListOf<String>()

    val aliases = mutableListOf<String>()

    val limits = mutableMapOf<String, Long>()

    var filters = mutableListOf<Consumer<AdSlot<GroupAdSlot>>>()

    var predicates = mutableListOf<Predicate<AdKey, Boolean>>()

    // Lazily created shared instance
    companion object {
        fun getInstance(): RuleSet = lazyInstance.value
        private val lazyInstance = lazy { RuleSet() }
    }

    fun addPredicate(predicate: Predicate<AdKey, Boolean>): RuleSet {
        predicates.add(predicate)
        return this
    }

    fun getCurrent(): AdItemList? = pendingHandlers.value?.value

    fun resolve(name: String): AdKey? = getCurrent()?.findItem(name, 0)

    fun putLimit(name: String, limit: Long): RuleSet {
        limits[name] = limit
        return this
    }
}
