package ads.guard

/** Entries kept by key for the scene pop-ups that read them (the phone-screen record among them). */
class PageCache private constructor() {

    private val entries = HashMap<String, Any>()

    fun getEntry(key: String): Any? = entries[key]

    companion object {
        private val shared by lazy { PageCache() }

        @JvmStatic
        fun getInstance(): PageCache = shared
    }
}
