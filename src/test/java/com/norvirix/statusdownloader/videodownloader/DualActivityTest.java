/*
 * Robolectric checks of DualActivity. open() builds the activity fresh for each test and takes its
 * web view by id. The tests then read the view's settings and last loaded URL, call its client's
 * callbacks directly, or advance the main looper to see the delayed interstitial among the "Ads"
 * log lines read through MainActivityTest.adLogs.
 */
package com.norvirix.statusdownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DualActivityTest {
    private WebView web;

    @Before
    public void open() {
        // setup() runs the whole start-up, so the page load and the delayed ad post have both been
        // issued before any test body runs.
        web = Robolectric.buildActivity(DualActivity.class).setup().get().findViewById(ResourceIds.Id.v);
    }

    @Test
    public void webViewIsSetUpAndLoadsThePageInTheLanguage() {
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(settings.getUserAgentString().startsWith("Mozilla/5.0 (Windows NT 10.0)"));
        // The URL ends with the default locale's language code, after the fixed encoded path
        // segment; for an English default locale it ends in "/en".
        assertEquals("https://web.whatsapp.com/%F0%9F%8C%90/" + Locale.getDefault().getLanguage(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageStartShowsTheDialogFinishDismissesItAndOnlyAMainPageErrorLoadsBlank() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The callbacks are called by hand, and nothing is fetched, so only the client's own
        // reactions are under test.
        client.onPageStarted(web, "https://web.whatsapp.com/", null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        client.onPageFinished(web, "https://web.whatsapp.com/");
        assertFalse(progress.isShowing());

        String page = shadowOf(web).getLastLoadedUrl();
        // A sub-resource error, here with a null error object, must neither reload the page nor
        // toast. The URL kept just before shows that the page stayed.
        client.onReceivedError(web, request(false), null);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertNull(ShadowToast.getLatestToast());
        // Only a main-frame error swaps the page for about:blank and toasts the connection
        // message.
        client.onReceivedError(web, request(true), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "offline";
            }
        });
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertEquals("Check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    /** A request for the main page or for one of its images or scripts. */
    private WebResourceRequest request(boolean mainFrame) {
        // The proxy answers isForMainFrame with the flag and every other method with the same Uri.
        // The client under test must therefore call no other request method whose return type is
        // not Uri, or the cast would fail.
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : Uri.parse("https://web.whatsapp.com/"));
    }

    @Test
    public void interstitialShowsOneSecondAfterOpening() {
        // Before the looper moves, no log line may mention a show, so the show has to be posted
        // with a delay rather than run during setup.
        assertTrue(MainActivityTest.adLogs().stream().noneMatch(msg -> msg.contains("show")));
        // Advances the main looper's clock by 1000 ms, which runs the delayed show.
        StatusFolders.waitMillis(1000);
        assertTrue(MainActivityTest.adLogs().contains("interstitial show unit=interstitial-unit-placeholder in DualActivity"));
    }
}
