/*
 * Robolectric tests of the group-buy web screen. The shadow WebView loads nothing, so the tests
 * call the WebViewClient callbacks by hand to play out a page load. They check the url and title
 * taken from the intent, the loading and error panels, and that both refresh and retry call
 * reload.
 */
package com.cydaren.shoppingguide.page.pin;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PinWebActivityTest {
    /**
     * Any url works here; the shadow only records it.
     */
    private static final String URL = "https://pin.example/group/1.html";
    private PinWebActivity activity;
    private ShadowWebView web;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinWebActivity.class)
                .putExtra("intent_url", URL).putExtra("intent_title", "超值拼团");
        activity = Robolectric.buildActivity(PinWebActivity.class, intent).setup().get();
        web = shadowOf(activity.getWebView());
    }

    @Test
    public void loadsThePageItWasOpenedWithAndRefreshLoadsItAgain() {
        assertEquals(URL, web.getLastLoadedUrl());
        assertEquals("超值拼团", activity.getTitleText().getText().toString());
        assertEquals(View.VISIBLE, activity.getLoadingLayout().getVisibility());
        // Only page-finished hides the loading panel, so without this call it stays visible.
        web.getWebViewClient().onPageFinished(activity.getWebView(), URL);
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());

        activity.getSwipeToLoadLayout().setRefreshing(true);
        assertEquals(1, web.getReloadInvocations());
        // The refresh indicator is cleared at once, with no page-finished callback needed.
        assertEquals(false, activity.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void loadErrorShowsTheErrorPanelAndReloadLoadsAgain() {
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. A real WebView still reports page finished after
        // an error, so the test calls both before checking the panel.
        web.getWebViewClient().onReceivedError(activity.getWebView(), -2, "host lookup", URL);
        web.getWebViewClient().onPageFinished(activity.getWebView(), URL);
        assertEquals(View.VISIBLE, activity.getErrorReloadLayout().getVisibility());

        activity.getReloadButton().performClick();
        assertEquals(1, web.getReloadInvocations());
        // A finish with no error reported in between hides the error panel again.
        web.getWebViewClient().onPageFinished(activity.getWebView(), URL);
        assertEquals(View.GONE, activity.getErrorReloadLayout().getVisibility());
    }
}
