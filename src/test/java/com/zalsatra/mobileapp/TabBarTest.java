/*
 * Robolectric tests of TabBar. They cover tabs switched from the bottom navigation, the selection
 * kept across recreation, finishing on back or a cancelled result, the stored flag cleared on
 * destroy, and insets and keyboard handling. Each test builds its own TabBar through open; helpers
 * read tabs by fragment tag and build platform WindowInsets for dispatch.
 */
package com.zalsatra.mobileapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import app.help.InsetsListener;
import app.help.LoginFragment;
import androidx.core.view.ViewCompat;

/** TabBar's tabs, restore, back and results, insets and keyboard. */
@RunWith(RobolectricTestRunner.class)
public class TabBarTest {
    /**
     * Index-aligned with ITEMS: TAGS[i] is the fragment tag shown for menu item ITEMS[i].
     */
    static final String[] TAGS = {"Home", "Chat", "Faq", "Contact"};
    static final int[] ITEMS = {R.id.menuHome, R.id.menuChat, R.id.menuFaq, R.id.menuContacts};

    static ActivityController<TabBar> open() {
        // The url extra is what the Home tab's LoginFragment receives.
        return Robolectric.buildActivity(TabBar.class, new Intent().putExtra("url", "https://login.example/")).setup();
    }

    static Fragment tab(TabBar tabBar, String tag) {
        // Null when the tab was never added, so callers check for null before calling isDetached.
        return tabBar.getFragmentManager().findFragmentByTag(tag);
    }

    static WindowInsets insets(int type, int left, int top, int right, int bottom) {
        return new WindowInsets.Builder().setInsets(type, Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void tappingAnItemShowsItsTabAndDetachesTheOthers() {
        TabBar tabBar = open().get();
        assertEquals("https://login.example/", ((LoginFragment) tab(tabBar, "Home")).url);
        // Ending on 0 returns to Home after every other tab has been shown once.
        for (int shown : new int[]{1, 2, 3, 0}) {
            tabBar.findViewById(ITEMS[shown]).performClick();
            assertEquals(ITEMS[shown], tabBar.bottomNavigation.getSelectedItemId());
            for (int i = 0; i < 4; i++) {
                Fragment f = tab(tabBar, TAGS[i]);
                // Only the shown tab is attached; the rest are missing or detached.
                assertEquals(TAGS[i], i == shown, f != null && !f.isDetached());
            }
            // The container holds a single view, so detached tabs leave nothing behind.
            assertEquals(1, ((ViewGroup) tabBar.findViewById(R.id.fragment_container)).getChildCount());
        }
        // An id that is not a menu item is refused.
        assertFalse(tabBar.selectTab(R.id.container));
    }

    @Test
    public void theSelectedTabSurvivesRecreation() {
        ActivityController<TabBar> controller = open();
        controller.get().findViewById(R.id.menuFaq).performClick();
        // recreate runs the save and restore path, so the selection comes back from the saved
        // state.
        TabBar again = controller.recreate().get();
        assertEquals(R.id.menuFaq, again.bottomNavigation.getSelectedItemId());
        assertFalse(tab(again, "Faq").isDetached());
        // Home is not re-added once another tab has been restored.
        assertNull(tab(again, "Home"));
    }

    @Test
    public void backAndCancelledResultFinishAndDestroyClearsTheFlag() {
        // The first TabBar only provides the shared preferences; the flag is set before the tested
        // TabBar opens.
        SharedPreferences prefs = open().get().getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("secured_called", true).commit();
        ActivityController<TabBar> controller = open();
        TabBar tabBar = controller.get();
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. An OK result, or a cancel for another
        // request code, keeps the activity open; only a cancel for 4342 finishes it.
        tabBar.onActivityResult(4342, -1, null);
        tabBar.onActivityResult(100, 0, null);
        assertFalse(tabBar.isFinishing());
        tabBar.onActivityResult(4342, 0, null);
        assertTrue(tabBar.isFinishing());
        TabBar other = open().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
        controller.destroy();
        // Destroying the tested TabBar removes the key from the preferences.
        assertFalse(prefs.contains("secured_called"));
    }

    @Test
    public void systemBarInsetsPadTheContentAndSizeTheSpacers() {
        TabBar tabBar = open().get();
        // System-bar insets of 63 at the top and 48 at the bottom go to the content container's
        // listener.
        tabBar.contentContainer.dispatchApplyWindowInsets(insets(WindowInsets.Type.systemBars(), 0, 63, 0, 48));
        assertEquals(63, tabBar.insets.top);
        assertEquals(63, tabBar.contentContainer.getPaddingTop());
        assertEquals(48, tabBar.contentContainer.getPaddingBottom());
        assertEquals(63, tabBar.statusBarSpacer.getLayoutParams().height);
        assertEquals(48, tabBar.navigationBarSpacer.getLayoutParams().height);
    }

    @Test
    public void keyboardHidesTheNavigationUntilItClosesAndIsForgottenOnDestroy() {
        ActivityController<TabBar> controller = open();
        TabBar tabBar = controller.get();
        tabBar.contentContainer.dispatchApplyWindowInsets(insets(WindowInsets.Type.systemBars(), 0, 63, 0, 48));
        View content = ((ViewGroup) tabBar.findViewById(android.R.id.content)).getChildAt(0);
        // the host's visible frame is the display: a shorter display is a window with a keyboard
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        ViewTreeObserver observer = content.getViewTreeObserver();
        display.setHeight(270);
        observer.dispatchOnGlobalLayout();
        assertEquals(View.GONE, tabBar.bottomNavigation.getVisibility());
        // While the navigation is hidden, the bottom inset is dropped from both the padding and
        // the spacer.
        assertTrue(tabBar.bottomInsetHidden);
        assertEquals(0, tabBar.contentContainer.getPaddingBottom());
        assertEquals(0, tabBar.navigationBarSpacer.getLayoutParams().height);
        display.setHeight(470);
        observer.dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, tabBar.bottomNavigation.getVisibility());
        // Closing the keyboard restores the bottom padding from the stored insets.
        assertEquals(48, tabBar.contentContainer.getPaddingBottom());
        controller.destroy();
        display.setHeight(270);
        // After destroy the layout listener no longer reacts, so the navigation stays visible.
        observer.dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, tabBar.bottomNavigation.getVisibility());
    }

    @Test
    public void helpInsetsListenerSizesTopAndMiddleAndPadsTheBottomView() {
        FrameLayout parent = new FrameLayout(open().get());
        View top = new View(parent.getContext()), middle = new View(parent.getContext()), bottom = new View(parent.getContext());
        parent.addView(top, 10, 10);
        parent.addView(middle, 10, 10);
        parent.addView(bottom);
        // This listener from app.help takes the three views directly, unlike the one TabBar uses.
        ViewCompat.setOnApplyWindowInsetsListener(bottom, new InsetsListener(top, middle, bottom));
        WindowInsets.Builder builder = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(5, 63, 7, 48));
        bottom.dispatchApplyWindowInsets(builder.setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 600)).build());
        assertEquals(63, top.getLayoutParams().height);
        assertEquals(48, middle.getLayoutParams().height);
        assertEquals(5, bottom.getPaddingLeft());
        assertEquals(63, bottom.getPaddingTop());
        assertEquals(7, bottom.getPaddingRight());
        // The 600 keyboard inset beats the 48 navigation inset for the bottom padding.
        assertEquals(600, bottom.getPaddingBottom());
        // The same builder is reused with the keyboard inset cleared, so the bottom padding falls
        // back to 48.
        bottom.dispatchApplyWindowInsets(builder.setInsets(WindowInsets.Type.ime(), Insets.NONE).build());
        assertEquals(48, bottom.getPaddingBottom());
    }
}
