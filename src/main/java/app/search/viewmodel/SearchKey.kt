/*
 * Mutable holder for a single search keyword, empty by default.
 */
package app.search.viewmodel

class SearchKey(var keyword: String = "")
