/*
 * Hosts four tabs in a bottom navigation bar, swaps their fragments in one shared container and
 * pads its content for system insets. onCreate adds two zero-height spacer views to the window's
 * content root, registers an insets listener and a keyboard layout listener, hides the action bar
 * and selects the restored or default tab. selectTab attaches or creates the chosen tab's tagged
 * fragment and detaches the other three that exist. applyInsets copies the insets field into the
 * container padding and the two spacer heights. The "url" extra from the starting intent reaches
 * only the Home tab's login fragment.
 */
package com.zalsatra.mobileapp;

import compat.ListenerKey;

import callbacks.Holder;

import androidx.core.graphics.Insets;

import androidx.core.view.ViewCompat;

import listeners.InsetsListener;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.help.ChatFragment;
import app.help.ContactsFragment;
import app.help.HelpFragment;
import app.help.LoginFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import keyboard.KeyboardListener;
import keyboard.LifecycleCallbacks;

import ui.BaseActivity;
import ui.DecorActionBar;

import java.lang.ref.WeakReference;

import navigation.NavigationItemSelectedListener;

public class TabBar extends BaseActivity  implements
        NavigationItemSelectedListener {

    public static final int DEFAULT_INDEX = 0;
    public BottomNavigationView bottomNavigation;
    /**
     * Read from the "url" extra in onCreate and handed to the login fragment only when the Home
     * tab's fragment is first created; reattaching an existing one leaves its URL unchanged.
     */
    public String startUrl;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes this screen when request code 4342 returns result code 0, which is
        // Activity.RESULT_CANCELED; other codes and results are ignored.
        if (requestCode == 4342) {
            if (resultCode == 0) {
                finish();
            }
        }
    }

    public View contentContainer;
    public View statusBarSpacer;
    public View navigationBarSpacer;


    /**
     * Starts as Insets.NONE, so applyInsets before any insets are stored gives zero padding and
     * zero spacer heights.
     */
    public Insets insets = Insets.NONE;
    /**
     * When true, applyInsets drops the bottom inset from both the container padding and the
     * navigation bar spacer.
     */
    public boolean bottomInsetHidden = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class gets null instead of the saved bundle; the bundle is still read below,
        // only for the selected tab id.
        super.onCreate(null);
        setContentView(R.layout.home_tab_bar);
        contentContainer = findViewById(R.id.container);
        // Find root FrameLayout (android.R.id.content) and add spacer
        ViewGroup root = findViewById(android.R.id.content);
        statusBarSpacer = new View(this);
        statusBarSpacer.setBackgroundColor(
                getColor(R.color.bar_background)
        );
        // Height 0 until applyInsets sets it to the top inset; Gravity.TOP pins it to the top of
        // the content FrameLayout.
        FrameLayout.LayoutParams statusBarParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        Gravity.TOP
                );
        // Added after setContentView, so the inflated layout stays child 0 of the root, which the
        // keyboard listener setup below reads.
        root.addView(statusBarSpacer, statusBarParams);


        // ---------- Nav bar spacer ----------
        navigationBarSpacer = new View(this);
        navigationBarSpacer.setBackgroundColor(
                getColor(R.color.black)
        );
        FrameLayout.LayoutParams navBarParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        Gravity.BOTTOM
                );
        // Also starts at height 0 and sits at the bottom; applyInsets sizes it to the bottom
        // spacing.
        root.addView(navigationBarSpacer, navBarParams);


        // Apply window insets to contentContainer
        InsetsListener insetsListener = new InsetsListener(4, this);
        // The listener is created with this activity; applyInsets reads only the insets and
        // bottomInsetHidden fields, which are public and can be set from outside this class.
        ViewCompat.setOnApplyWindowInsetsListener(contentContainer, insetsListener);

        // hide the action bar
        DecorActionBar actionBar = getSupportActionBar();
        if (!actionBar.hiddenByApp) {
            actionBar.hiddenByApp = true;
            actionBar.updateVisibility(false);
        }

        bottomNavigation =
                findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        DecorActionBar actionBar1 = getSupportActionBar();
        // Repeats the hide above; since hiddenByApp is already true, it changes nothing.
        if (!actionBar1.hiddenByApp) {
            actionBar1.hiddenByApp = true;
            actionBar1.updateVisibility(false);
        }

        startUrl = getIntent().getStringExtra("url");
        // After recreation the saved tab id is used; on first start, or when the key is absent,
        // the Home tab is chosen.
        int startTab =
                savedInstanceState != null
                        ? savedInstanceState.getInt(
                        "selected_tab_id",
                        R.id.menuHome)
                        : R.id.menuHome;


        selectTab(startTab);
        // A null tint list shows the menu icons in their own colors instead of a tint.
        bottomNavigation.setItemIconTintList(null);
        Holder keyboardCallback = new Holder(10, this);
        // Attached to child 0 of the content root, the inflated layout rather than a spacer, since
        // the spacers were appended after it; the callback holder keeps this activity.
        KeyboardListener keyboardListener =
                new KeyboardListener(
                        this,
                        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), keyboardCallback
                );
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardListener);

        // weak references to this activity and its layout listener
        ListenerKey listenerRefs = new ListenerKey(24, false);
        // The pair holds this activity and the keyboard listener only weakly; the callbacks object
        // also receives this activity directly.
        listenerRefs.first = new WeakReference<>(this);
        listenerRefs.second = new WeakReference<>(keyboardListener);
        (this).getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks(this, listenerRefs));
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Guarded because the bar is assigned in onCreate; the saved id is what onCreate restores
        // under the same key.
        if (bottomNavigation != null) {
            outState.putInt(
                    "selected_tab_id",
                    bottomNavigation.getSelectedItemId()
            );
        }
    }



    @Override
    public final void onBackPressed() {
        // Finishes directly instead of running the base back handling.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Each destroy removes the "secured_called" key from the private "mySharedPrefs" file;
        // commit writes it before returning.
        SharedPreferences prefs = getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("secured_called");
        editor.commit();

    }
    public final void applyInsets() {

        // Returns without touching the spacers when the container has not been found yet.
        if (contentContainer == null) return;

        // Example: with a bottom inset of 48 the container gets 48 px bottom padding and the
        // navigation spacer is 48 tall; with bottomInsetHidden true both become 0.
        int bottomSpacing = bottomInsetHidden
                ? 0
                : insets.bottom;


        contentContainer.setPadding(
                insets.left,
                insets.top,
                insets.right,
                bottomSpacing
        );


        // ---------- Update status bar spacer ----------
        if (statusBarSpacer != null) {

            ViewGroup.LayoutParams params = statusBarSpacer.getLayoutParams();
            // The status spacer matches the top inset, so it fills the band that the container's
            // top padding leaves empty.
            params.height = insets.top;
            statusBarSpacer.setLayoutParams(params);
        }


        // ---------- Update nav bar spacer ----------
        if (navigationBarSpacer != null) {

            ViewGroup.LayoutParams params = navigationBarSpacer.getLayoutParams();
            params.height = bottomSpacing;
            navigationBarSpacer.setLayoutParams(params);
        }
    }

    /**
     * Returns true for the four menu ids and false for any other, which leaves the fragments
     * untouched. Each tab has a fixed tag, Home, Chat, Faq or Contact; the chosen one is attached
     * if found or added to fragment_container, and the other three are detached if present, each
     * in its own transaction.
     */
    public final boolean selectTab(int itemId) {

        FragmentManager fm = getSupportFragmentManager();

        if (itemId == R.id.menuHome) {

            if (fm.findFragmentByTag("Home") != null) {
                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.attach(fm.findFragmentByTag("Home"));
                ft.commit(false);
            } else {
                // The first visit to Home creates the login fragment and gives it startUrl before
                // adding it.
                FragmentTransaction ft = new FragmentTransaction(fm);
                LoginFragment loginFragment = new LoginFragment();
                loginFragment.url = startUrl;
                ft.add(R.id.fragment_container,
                        loginFragment,
                        "Home", 1);
                ft.commit(false);
            }

            // Detaching rather than removing keeps the other tabs' fragments in the manager, so a
            // later selectTab finds them by tag and reattaches them.
            if (fm.findFragmentByTag("Faq") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Faq"));
                ftd.commit(false);
            }

            if (fm.findFragmentByTag("Chat") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Chat"));
                ftd.commit(false);
            }
            if (fm.findFragmentByTag("Contact") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Contact"));
                ftd.commit(false);
            }

            return true;

        } else if (itemId == R.id.menuChat) {

            // Chat, Faq and Contacts follow the same attach-or-add then detach pattern with their
            // own fragment types.
            if (fm.findFragmentByTag("Chat") != null) {
                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.attach(fm.findFragmentByTag("Chat"));
                ft.commit(false);
            } else {
                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.add(R.id.fragment_container,
                        new ChatFragment(),
                        "Chat", 1);
                ft.commit(false);
            }

            if (fm.findFragmentByTag("Home") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Home"));
                ftd.commit(false);
            }
            if (fm.findFragmentByTag("Faq") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Faq"));
                ftd.commit(false);
            }
            if (fm.findFragmentByTag("Contact") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Contact"));
                ftd.commit(false);
            }
            return true;

        } else if (itemId == R.id.menuFaq) {

            if (fm.findFragmentByTag("Faq") != null) {
                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.attach(fm.findFragmentByTag("Faq"));
                ft.commit(false);
            } else {
                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.add(R.id.fragment_container,
                        new HelpFragment(),
                        "Faq", 1);
                ft.commit(false);
            }

            if (fm.findFragmentByTag("Home") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Home"));
                ftd.commit(false);
            }
            if (fm.findFragmentByTag("Chat") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Chat"));
                ftd.commit(false);
            }
            if (fm.findFragmentByTag("Contact") != null) {
                FragmentTransaction ftd = new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Contact"));
                ftd.commit(false);
            }
            return true;

        } else if (itemId == R.id.menuContacts) {

            if (fm.findFragmentByTag("Contact") != null) {
                FragmentTransaction ft =new FragmentTransaction(fm);
                ft.attach(fm.findFragmentByTag("Contact"));
                ft.commit(false);
            } else {
                FragmentTransaction ft =new FragmentTransaction(fm);
                ft.add(R.id.fragment_container,
                        new ContactsFragment(),
                        "Contact", 1);
                ft.commit(false);
            }

            if (fm.findFragmentByTag("Home") != null) {
                FragmentTransaction ftd =new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Home"));
                ftd.commit(false);
            }
            if (fm.findFragmentByTag("Chat") != null) {
                FragmentTransaction ftd =new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Chat"));
                ftd.commit(false);
            }
            if (fm.findFragmentByTag("Faq") != null) {
                FragmentTransaction ftd =new FragmentTransaction(fm);
                ftd.detach(fm.findFragmentByTag("Faq"));
                ftd.commit(false);
            }
            return true;

        }
        return false;
    }
}
