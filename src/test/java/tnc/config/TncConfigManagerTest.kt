/*
 * Tests the TNC config manager and its domain fetch under a plain Application, so none of the
 * app's own start-up code runs. The first test fires the shared load callback by hand after init.
 * The others run FetchDomainsTask directly on a DownloadProgressListener and read back the domains
 * it requested.
 */
package tnc.config

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.net.client.core.tnc.context.AppContext
import sdk.net.client.core.tnc.util.IDomainListener

/** TNC network config: both load tasks share one callback, which keeps the config when the local one is empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TncConfigManagerTest {

    @Test
    fun bothTasksShareOneCallbackAndAnEmptyLocalConfigChangesNothing() {
        val manager = TncConfigManager()
        manager.init(AppContext(RuntimeEnvironment.getApplication()))

        assertSame(manager.fetchTask.onLoadedListener, manager.updateTask.onLoadedListener)
        // Fired with true while no local config is stored, the callback leaves the store empty,
        // and lookups return null.
        manager.updateTask.onLoadedListener.onLoaded(true)

        assertNull(manager.store.config)
        assertNull(manager.getValue("host"))
    }

    @Test
    fun domainFetchStartsAtTheFirstReportDomain() {
        // An empty listener object is enough here; without one, run throws a NullPointerException,
        // as the last test checks.
        val fetcher = DownloadProgressListener().apply { domainListener = object : IDomainListener {} }
        FetchDomainsTask(fetcher).run()
        assertEquals(3, fetcher.requestedDomains.size)
        assertEquals(0, fetcher.startIndex)
    }

    @Test(expected = NullPointerException::class)
    fun domainFetchNeedsADomainListener() {
        FetchDomainsTask(DownloadProgressListener()).run()
    }
}
