package app.store

/** The same store of start-up entries as [app.cache.TabCache], under the name its other callers use. */
typealias EntryStore = app.cache.TabCache
