/*
 * Checks the splash screen and the onboarding pager: which activity LaunchActivity opens and when,
 * and how WelcomeActivity's pages and buttons move on and store the welcome flag. Delays are
 * checked by idling the main looper for set amounts of time. Started activities are read back one
 * at a time from the activity's shadow. The flag is the "Welcome Status" boolean in the app's
 * private preferences; when it is stored as true, the splash goes straight to Home.
 */
package com.zalsatra.mobileapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import onboarding.WelcomeGlobalMarketsFragment;

/** Splash and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * Takes the next started activity off the shadow's queue and gives its class, or null when
     * none is waiting; each call consumes one entry.
     */
    static Class<?> next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /**
     * The default is false, so a missing key counts as not yet welcomed.
     */
    static boolean welcomeStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.zalsatra.mobileapp", Context.MODE_PRIVATE)
                .getBoolean("Welcome Status", false);
    }

    @Test
    public void firstLaunchOpensOnboardingAfterThreeSeconds() throws Exception {
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        // At 2900 ms the delay has not run out yet; the next 100 ms reaches 3000 and the
        // onboarding starts.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(WelcomeActivity.class, next(splash));
        // The splash finishes itself, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedWelcomeOpensHomeAtOnceAndNothingLater() throws Exception {
        // commit writes synchronously, so the flag is stored before the splash reads it in setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.zalsatra.mobileapp", Context.MODE_PRIVATE)
                .edit().putBoolean("Welcome Status", true).commit();
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        assertEquals(Home.class, next(splash));
        assertTrue(splash.isFinishing());
        // Idling past three seconds shows that no delayed start is still queued to open onboarding
        // as well.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(next(splash));
    }

    @Test
    public void splashRiskWarningTextOpensRiskWarning() throws Exception {
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        // The risk link is found by its visible text, taken from the same string resource.
        clickText(splash, splash.getString(R.string.risk_link));
        assertEquals(RiskWarning.class, next(splash));
    }

    static void clickText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects every view whose text contains the string; the first match is clicked, and an
        // empty list throws on get(0).
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // performClick returns true only when a click listener ran, so this also checks that the
        // view has one.
        assertTrue(found.get(0).performClick());
    }

    static String headline(ViewPager pager) {
        return ((TextView) pager.findViewById(R.id.welcomeSwipeText)).getText().toString();
    }

    @Test
    public void pagerShowsFourPagesWithImageHeadlineAndButtons() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // The pager is read from a static field on WelcomeActivity, not looked up in the layout.
        ViewPager pager = WelcomeActivity.pager;
        assertEquals(4, pager.adapter.getCount());
        assertTrue(pager.currentPage instanceof WelcomeGlobalMarketsFragment);
        // Only the current page is attached, so finding views by id reaches that page alone.
        assertEquals(1, pager.getChildCount());
        assertEquals("Global markets at your fingertips", headline(pager));
        // The welcome image uses the webView id.
        assertNotNull(((ImageView) pager.findViewById(R.id.webView)).getDrawable());
        assertEquals("Have an account? Sign In", ((TextView) pager.findViewById(R.id.titleFragment)).getText().toString());
        assertEquals("Get Started", ((TextView) pager.findViewById(R.id.getStarted)).getText().toString());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.skipIntro).getVisibility());
    }

    @Test
    public void skipWalksThePagesAndTheLastOneEndsOnboarding() throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = WelcomeActivity.pager;
        String[] headlines = {"Precision trading", "Trade with confidence", "Ultra-fast execution"};
        // Each skip moves on one page; the headline for page n sits at index n - 1, so pages 1 to
        // 3 map to indexes 0 to 2.
        for (int page = 1; page < 4; page++) {
            pager.findViewById(R.id.skipIntro).performClick();
            assertEquals(page, pager.currentItem);
            assertEquals(1, pager.getChildCount());
            assertEquals(headlines[page - 1], headline(pager));
        }
        // Nothing starts before the last page; skipping there stores the flag, opens Home and
        // finishes onboarding.
        assertNull(next(welcome));
        pager.findViewById(R.id.skipIntro).performClick();
        assertTrue(welcomeStored());
        assertEquals(Home.class, next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void signInStoresTheFlagAndGetStartedOpensRiskWarning() throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = WelcomeActivity.pager;
        pager.findViewById(R.id.skipIntro).performClick();
        // Get Started opens RiskWarning but keeps onboarding open and stores nothing.
        pager.findViewById(R.id.getStarted).performClick();
        assertEquals(RiskWarning.class, next(welcome));
        assertFalse(welcome.isFinishing());
        assertFalse(welcomeStored());
        // Sign In, by contrast, stores the flag, opens Home and finishes.
        pager.findViewById(R.id.titleFragment).performClick();
        assertTrue(welcomeStored());
        assertEquals(Home.class, next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void themePaintsTheSystemBars() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(welcome.getColor(R.color.bar_background), welcome.getWindow().getStatusBarColor());
        assertEquals(welcome.getColor(R.color.black), welcome.getWindow().getNavigationBarColor());
    }
}
