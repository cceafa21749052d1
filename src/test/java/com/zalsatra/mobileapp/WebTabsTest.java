/*
 * Checks the login, chat and help tabs of TabBar under Robolectric. Each test opens a fresh
 * TabBar, switches tabs by clicking menu items, and finds a tab's WebView inside that fragment's
 * view. No page really loads on the host, so each test calls the WebViewClient or WebChromeClient
 * that the shadow WebView recorded. Network country, connectivity and activity resolution are set
 * on shadows before the TabBar opens, or before the call they should affect.
 */
package com.zalsatra.mobileapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import app.help.ChatFragment;
import app.help.HelpFragment;
import app.help.LoginFragment;

/** The login, chat and help web tabs. */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {
    /**
     * Searches only the tab fragment's own view, so the tab must already exist; it gives null when
     * that view has no webView, as in the offline test.
     */
    static WebView web(TabBar tabBar, String tag) {
        return TabBarTest.tab(tabBar, tag).getView().findViewById(R.id.webView);
    }

    /**
     * Minimal parameters for calling onShowFileChooser by hand; only createIntent returns a real
     * value, a GET_CONTENT intent for any type.
     */
    static final WebChromeClient.FileChooserParams PARAMS = new WebChromeClient.FileChooserParams() {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[0]; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    };

    @Test
    public void loginTabLoadsTheUrlAndHidesItsProgressWhenThePageFinishes() {
        TabBar tabBar = TabBarTest.open().get();
        LoginFragment login = (LoginFragment) TabBarTest.tab(tabBar, "Home");
        WebView web = web(tabBar, "Home");
        ShadowWebView shadow = shadowOf(web);
        // The Home tab loads its URL as soon as the TabBar is set up, with JavaScript and DOM
        // storage already enabled.
        assertEquals("https://login.example/", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        // Progress is 1 before any chrome callback; the callback then sets the bar to the reported
        // value, here 60.
        assertEquals(1, login.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, login.progressBar.getProgress());
        // Finishing the page hides the bar and then loads a javascript: URL that focuses the
        // password field, so that URL becomes the last one loaded.
        shadow.getWebViewClient().onPageFinished(web, "https://login.example/");
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertEquals("javascript:document.getElementsByName('password')[0].focus();", shadow.getLastLoadedUrl());
    }

    @Test
    public void chatTabLoadsTheChatPage() {
        TabBar tabBar = TabBarTest.open().get();
        // The Chat tab is looked up by tag only after its menu item has been clicked.
        tabBar.findViewById(R.id.menuChat).performClick();
        ChatFragment chat = (ChatFragment) TabBarTest.tab(tabBar, "Chat");
        WebView web = web(tabBar, "Chat");
        // The expected URL is read from the fragment's chatUrl field rather than written as a
        // literal.
        assertEquals(chat.chatUrl, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, chat.chatUrl);
        assertEquals(View.GONE, chat.progressBar.getVisibility());
        assertEquals("javascript:document.getElementsByName('email')[0].focus();", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void helpTabLoadsTheRegionsPageAndOpensMessengersOutside() {
        Context app = RuntimeEnvironment.getApplication();
        // The country must be set before the TabBar opens, because the help URL is expected to
        // follow it: "cn" gives the cn host and the /cn/ path.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("cn");
        TabBar tabBar = TabBarTest.open().get();
        tabBar.findViewById(R.id.menuFaq).performClick();
        WebView web = web(tabBar, "Faq");
        assertEquals("https://cn.broker.example/cn/help-resources/help-centre", shadowOf(web).getLastLoadedUrl());
        // A wa.me link returns true, meaning the WebView does not load it, and it leaves as an
        // ACTION_VIEW activity with the same URL; a broker page returns false so the WebView loads
        // it itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wa.me/15550100"));
        Intent opened = shadowOf(tabBar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://wa.me/15550100", opened.getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.broker.example/faq"));
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://cn.broker.example/");
        assertEquals(View.GONE, ((HelpFragment) TabBarTest.tab(tabBar, "Faq")).progressBar.getVisibility());
    }

    /** The host has no WebView provider to parse a chooser's result: an image chosen is its data. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ParseResult {
        /**
         * With this shadow installed, a chooser result can be parsed on the host.
         */
        @Implementation
        public static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK ? new Uri[]{data.getData()} : null;
        }
    }

    @Test
    @Config(shadows = ParseResult.class)
    public void fileChooserResultReachesThePagesCallback() {
        TabBar tabBar = TabBarTest.open().get();
        WebView web = web(tabBar, "Home");
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Object> first = new ArrayList<>(), second = new ArrayList<>();
        // Opening a second chooser while the first is pending cancels the first: its callback
        // receives null exactly once, and the second callback takes over.
        assertTrue(chrome.onShowFileChooser(web, (ValueCallback<Uri[]>) first::add, PARAMS));
        assertTrue(chrome.onShowFileChooser(web, (ValueCallback<Uri[]>) second::add, PARAMS));
        assertEquals(1, first.size());
        assertNull(first.get(0));
        // The first started-for-result entry belongs to the cancelled chooser and is discarded;
        // only the second is answered.
        shadowOf(tabBar).getNextStartedActivityForResult();
        Intent request = shadowOf(tabBar).getNextStartedActivityForResult().intent;
        // The result is routed back through the activity's shadow, and the tab hands the parsed
        // Uri array to the second callback.
        shadowOf(tabBar).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://files/1")}, (Uri[]) second.get(0));

        // From here a started activity must resolve; none does on the host, so the chooser fails:
        // it returns false, clears filePathCallback and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(chrome.onShowFileChooser(web, (ValueCallback<Uri[]>) first::add, PARAMS));
        assertNull(((LoginFragment) TabBarTest.tab(tabBar, "Home")).filePathCallback);
        assertEquals("Cannot Open File Chooser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTabRetriesIntoThePageOnceANetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the tab has opened offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TabBar tabBar = TabBarTest.open().get();
        Fragment login = (Fragment) TabBarTest.tab(tabBar, "Home");
        // With no active network the tab's view has no WebView at all.
        assertNull(login.getView().findViewById(R.id.webView));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, the retry button builds the WebView and loads the login URL.
        login.getView().findViewById(R.id.btn_try_connect).performClick();
        assertEquals("https://login.example/", shadowOf((WebView) login.getView().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
