/*
 * Robolectric tests for the 小编说 tab, whose fragment loads into a web view a page whose address
 * comes from the fake API server. openTab starts IndexActivity, taps the tab and replays the
 * callbacks of a successful page load through the ShadowWebView; most tests then wait for a loaded
 * url. They check that the url is the server's base url plus "editor/say.html" and that a pull
 * reloads it and ends. They also check that destroying the activity destroys the web view, and
 * that a load error or a failing API shows the error panel, from which reload recovers.
 */
package com.cydaren.shoppingguide.page.index.editor;

import com.cydaren.shoppingguide.ApiServerTest;
import com.cydaren.shoppingguide.UserTestSupport;
import android.view.View;
import android.webkit.WebViewClient;

import com.cydaren.shoppingguide.TestSupport;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest extends ApiServerTest {

    /**
     * Kept so a test can drive the activity's later lifecycle steps, as the destroy test does.
     */
    private ActivityController<IndexActivity> app;

    /** Starts the app and taps the 小编说 tab; the web view then plays a page load to its end. */
    private IndexEditorSayFragment openTab() {
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = app.get();
        UserTestSupport.tapTab(activity, "小编说");
        IndexEditorSayFragment page = (IndexEditorSayFragment) activity.getCurrentPage();
        // Replays the client callbacks of a successful load so the fragment sees a finished page.
        shadowOf(page.getWebView()).performSuccessfulPageLoadClientCallbacks();
        return page;
    }

    private String pageUrl() {
        // The expected page address: the fake server's base url followed by this path.
        return server.baseUrl() + "editor/say.html";
    }

    @Test
    public void tabLoadsThePageTheApiNames() throws Exception {
        final IndexEditorSayFragment page = openTab();
        final ShadowWebView web = shadowOf(page.getWebView());

        // The url is only loaded once the API answer arrives, so the test waits for it.
        TestSupport.idleUntil(() -> web.getLastLoadedUrl() != null);
        assertEquals(pageUrl(), web.getLastLoadedUrl());
        // After the load, both the progress bar and the error panel are hidden.
        assertEquals(View.GONE, page.getProgressBar().getVisibility());
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
    }

    @Test
    public void pullLoadsThePageAgainAndEndsThePull() throws Exception {
        final IndexEditorSayFragment page = openTab();
        TestSupport.idleUntil(() -> shadowOf(page.getWebView()).getLastLoadedUrl() != null);

        // 页面加载完成才结束下拉, 所以下拉结束说明网页又加载了一次
        page.getSwipeLayout().setRefreshing(true);
        TestSupport.idleUntil(() -> !page.getSwipeLayout().isRefreshing());
        // The reload used the same address the API named.
        assertEquals(pageUrl(), shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void closingTheAppDestroysTheWebView() throws Exception {
        final IndexEditorSayFragment page = openTab();
        TestSupport.idleUntil(() -> shadowOf(page.getWebView()).getLastLoadedUrl() != null);
        // The shadow is taken before teardown so it can still be checked afterwards.
        ShadowWebView web = shadowOf(page.getWebView());

        // Runs the full teardown; the fragment must destroy its web view on the way.
        app.pause().stop().destroy();
        assertTrue(web.wasDestroyCalled());
    }

    @Test
    public void pageLoadErrorShowsErrorPanel() throws Exception {
        final IndexEditorSayFragment page = openTab();
        TestSupport.idleUntil(() -> shadowOf(page.getWebView()).getLastLoadedUrl() != null);

        WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();
        // The error is handed straight to the installed WebViewClient as a failed host lookup for
        // the page url.
        client.onReceivedError(page.getWebView(), WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", pageUrl());
        assertEquals(View.VISIBLE, page.getLinearErrorReload().getVisibility());
    }

    @Test
    public void apiFailingShowsErrorPanelAndReloadLoadsThePage() throws Exception {
        server.setFailing(true);
        final IndexEditorSayFragment page = openTab();
        TestSupport.idleUntil(() -> page.getLinearErrorReload().getVisibility() == View.VISIBLE);
        // With the API failing no address is known, so the web view loads nothing.
        assertEquals(null, shadowOf(page.getWebView()).getLastLoadedUrl());

        server.setFailing(false);
        // Reload is pressed only after the server recovers, so the retry fetches the address and
        // loads the page.
        page.getReloadButton().performClick();
        TestSupport.idleUntil(() -> shadowOf(page.getWebView()).getLastLoadedUrl() != null);
        assertEquals(pageUrl(), shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
    }
}
