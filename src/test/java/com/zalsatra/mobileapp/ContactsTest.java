/*
 * Robolectric tests of the Contacts tab. Each test opens a TabBar through TabBarTest, taps the
 * contacts menu item and inspects the fragment's list rows, its two popups, and how the adapter
 * binds and links a contact. Rows are read through the recycler's items view group, so every bound
 * child can be checked by index.
 */
package com.zalsatra.mobileapp;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

import app.help.Contact;
import app.help.ContactAdapter;
import app.help.ContactViewHolder;
import app.help.ContactsFragment;

/** The Contacts tab and its two popups. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Tapping the menu item is what attaches the fragment under its tag, so the lookup after it
     * can find it.
     */
    static ContactsFragment contacts() {
        TabBar tabBar = TabBarTest.open().get();
        tabBar.findViewById(R.id.menuContacts).performClick();
        return (ContactsFragment) TabBarTest.tab(tabBar, "Contact");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryContactWithItsRank() {
        ContactsFragment fragment = contacts();
        ViewGroup rows = fragment.recyclerView.items;
        String[] names = fragment.getResources().getStringArray(R.array.contacts_names);
        // One row per entry in the contacts_names array, so adding a contact to the resources
        // changes this count.
        assertEquals(names.length, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals(names[0], text(first, R.id.txt_name));
        assertEquals("24/5 help desk", text(first, R.id.txtSubtitle));
        assertEquals("+44 20 7946 0100", text(first, R.id.txtPhone));
        assertEquals("support@broker.example", text(first, R.id.txtEmail));
        assertTrue(text(first, R.id.txtDescription).startsWith("Questions"));
        // The fourth contact has no e-mail, so its address and the divider line are hidden.
        View last = rows.getChildAt(3);
        assertEquals(View.GONE, last.findViewById(R.id.txtEmail).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.line).getVisibility());
        // A row recycled from the n/a contact shows the next contact's e-mail again.
        ContactAdapter adapter = new ContactAdapter(1);
        adapter.items = fragment.items;
        // A fresh adapter shares the fragment's items. Binding position 3 and then 0 into the same
        // holder checks that the hidden views are shown again rather than left hidden.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rows);
        adapter.onBindViewHolder(holder, 3);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txtEmail).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.line).getVisibility());
        // The first three contacts get distinct badges; the fourth reuses the third's.
        int[] ranks = {R.drawable.ic_first_place_white_24dp, R.drawable.ic_second_place_white_24dp,
                R.drawable.ic_third_place_white_24dp, R.drawable.ic_third_place_white_24dp};
        for (int i = 0; i < 4; i++) {
            View badge = rows.getChildAt(i).findViewById(R.id.ideaBadge);
            assertEquals(ranks[i], Shadows.shadowOf(badge.getBackground()).getCreatedFromResId());
        }
    }

    /** Taps a button and returns the rows of the popup that it opens under the title. */
    static ViewGroup popup(ContactsFragment fragment, View button, String title) {
        button.performClick();
        assertTrue(fragment.popup.isShowing());
        View popup = fragment.popup.getContentView();
        assertEquals(title, text(popup, R.id.popUpTitle));
        // Rows come from the popup's own recycler, not from the main list.
        return ((RecyclerView) popup.findViewById(R.id.popUpRecyclerView)).items;
    }

    @Test
    public void tollFreeOpensAPopupOfNumbers() {
        ContactsFragment fragment = contacts();
        ViewGroup rows = popup(fragment, fragment.phoneButton, "Toll Free Numbers");
        assertEquals(3, rows.getChildCount());
        assertEquals("Germany", text(rows.getChildAt(1), R.id.txt_name));
        // A popup row puts the toll-free number and the e-mail address in one phone text.
        assertEquals("0800 180 0100, or de@broker.example", text(rows.getChildAt(1), R.id.txt_phone_number));
    }

    @Test
    public void emailInquiriesOpensAPopupOfNames() {
        ContactsFragment fragment = contacts();
        ViewGroup rows = popup(fragment, fragment.emailButton, "Email Inquiries");
        assertEquals(4, rows.getChildCount());
        assertEquals("Compliance", text(rows.getChildAt(3), R.id.txt_name));
    }

    static String link(ContactAdapter adapter, ViewGroup parent, Contact contact) {
        // A one-item list, so position 0 is the given contact.
        adapter.items = new ArrayList(Arrays.asList(contact));
        ContactViewHolder holder = (ContactViewHolder) adapter.onCreateViewHolder(parent);
        adapter.onBindViewHolder(holder, 0);
        URLSpan[] spans = ((Spanned) holder.detailView.getText()).getSpans(0, holder.detailView.length(), URLSpan.class);
        // Null when binding made no link; only the first span is compared.
        return spans.length == 0 ? null : spans[0].getURL();
    }

    @Test
    public void popupRowsLinkPhonesAsTelAndOtherwiseEmails() {
        ContactsFragment fragment = contacts();
        ViewGroup parent = fragment.recyclerView.items;
        ContactAdapter adapter = new ContactAdapter(0);
        // A phone number in contactInfo becomes a tel: link with the spaces removed.
        assertEquals("tel:+442079460100", link(adapter, parent, new Contact("", "Desk", "+44 20 7946 0100", "", "")));
        // With no contactInfo, the e-mail address inside the description is linked as mailto:.
        assertEquals("mailto:de@broker.example", link(adapter, parent, new Contact("", "Germany", "", "", "0800 180 0100, or de@broker.example")));
    }
}
