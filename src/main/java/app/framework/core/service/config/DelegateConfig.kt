package app.framework.core.service.config

import java.util.concurrent.Callable

/** What the app's delegate is configured with. */
class DelegateConfig(val debug: Boolean, val identifierProvider: Callable<String>)
