package app.search.viewmodel.remote

/** One hot search word of the search server's list. */
class HotWord(val word: String = "")
