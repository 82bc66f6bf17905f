package app.install.core.feature.scenes.model.types

import app.library.model.AppShortcut
import app.news.BaseTabProvider
import java.util.concurrent.atomic.AtomicReference

/** A scene pop-up about one app (a new install): [appRef] is the app its check found, shown on its page. */
abstract class AppInstallScene : BaseTabProvider() {

    val appRef = AtomicReference<AppShortcut>()
}
