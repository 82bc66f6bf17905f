/*
 * Read-only range record: first index, count, start and end phrases, title, attributes and labels.
 */
package app.cache.entry

import app.dictionary.model.Phrase

/**
 * Properties cannot be reassigned, yet the contained Attribute and Label objects keep their
 * mutable fields.
 */
data class Section(
    val firstIndex: Int,
    val count: Int,
    val start: Phrase,
    val end: Phrase,
    val title: String,
    val attributes: List<Attribute>,
    val labels: List<Label>
)
