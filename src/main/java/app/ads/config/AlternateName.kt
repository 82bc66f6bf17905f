package app.ads.config

/** The short name a config field goes by in the online config; [TaskDataResponse] maps it to the field's name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AlternateName(val value: String)
