/*
 * Tests WebPageViewModel through the client that configureWebView installs on a Robolectric
 * WebView. client() configures the WebView with the given urlChecking flag and casts its client
 * back to BaseWebViewClient. Each test instance has its own model and WebView, and each test calls
 * client() once. The tests call the client's callbacks directly, then read pageLoaded,
 * allowedSchemes and hasError.
 */
package app.router.support

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.base.core.lib.common.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The in-app web page's view model, through the WebView it sets up: which links stay in the page, and the load state. */
@RunWith(RobolectricTestRunner::class)
class WebPageViewModelTest {

    private val model = WebPageViewModel()
    private val webView = WebView(ApplicationProvider.getApplicationContext())

    private fun client(urlChecking: Boolean): BaseWebViewClient {
        model.configureWebView(webView, null, null, urlChecking)
        return webView.webViewClient as BaseWebViewClient
    }

    @Test
    fun reportsThePageLoadedThenFailed() {
        val client = client(urlChecking = false)
        // With no earlier error, a finished load sets pageLoaded to Success.
        client.onPageFinished(webView, "https://example.org/")
        assertTrue(model.pageLoaded.value is Resource.Success)

        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "offline", "https://example.org/")
        // The error sticks until the next finished load, which then reports Failure.
        client.onPageFinished(webView, "https://example.org/")
        assertTrue(model.pageLoaded.value is Resource.Failure)
    }

    @Test
    fun keepsOnlyAllowedSchemesInThePage() {
        val client = client(urlChecking = false)
        // While allowedSchemes is empty, https is overridden (true means it is not loaded in the
        // page).
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/"))
        model.allowedSchemes.add("https")
        // Once "https" is allowed, the uppercase URL stays in the page, so the scheme match
        // ignores case.
        assertFalse(client.shouldOverrideUrlLoading(webView, "HTTPS://example.org/"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
    }

    @Test
    fun urlCheckingLoadsOnlyWebPages() {
        val client = client(urlChecking = true)
        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "offline", "https://example.org/")
        // With urlChecking on, a web link loads in the page and resets hasError to 0, clearing the
        // error recorded just before.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/"))
        assertEquals("a page it loads starts without error", 0, client.hasError)
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        // A tel link and a string with no scheme are both overridden.
        assertTrue(client.shouldOverrideUrlLoading(webView, "no scheme"))
    }
}
