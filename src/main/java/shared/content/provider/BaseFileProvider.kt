package shared.content.provider

/** The ads module's file provider base: androidx's FileProvider. */
typealias BaseFileProvider = androidx.core.content.FileProvider
