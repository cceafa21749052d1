/*
 * Builds the contact list from parallel string-array resources and shows it in a RecyclerView
 * through a ContactAdapter with type 1. The two buttons share this fragment as their click
 * listener. onClick builds a second list from other arrays and passes it to showPopup, which opens
 * a full-screen PopupWindow with its own RecyclerView and a ContactAdapter with type 0. Each array
 * is read by the same index, so the entries at one index together describe one contact.
 */
package app.help;

import androidx.fragment.app.Fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsFragment extends Fragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public Button emailButton;
    public Button phoneButton;
    public PopupWindow popup;
    /**
     * Rows of the main list, rebuilt on every call of onCreateView.
     */
    public ArrayList items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view references are refreshed on each view creation, because a rebuilt view replaces
        // the earlier buttons and list.
        View inflateView = inflater.inflate(R.layout.fragment_contacts, container, false);
        this.recyclerView = inflateView.findViewById(R.id.myRecyclerView);
        this.emailButton = inflateView.findViewById(R.id.additional_details);
        this.phoneButton = inflateView.findViewById(R.id.toll_free);
        this.emailButton.setOnClickListener(this);
        this.phoneButton.setOnClickListener(this);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        this.recyclerView.setLayoutManager(layoutManager);

        // The loop runs over the size of contacts_names, so any of the other four arrays that is
        // shorter makes get(i) throw IndexOutOfBoundsException.
        List contactsNames = Arrays.asList(getResources().getStringArray(R.array.contacts_names));
        List list = Arrays.asList(getResources().getStringArray(R.array.contacts_phones));
        List list2 = Arrays.asList(getResources().getStringArray(R.array.contacts_emails));
        List list3 = Arrays.asList(getResources().getStringArray(R.array.contacts_description));
        List list4 = Arrays.asList(getResources().getStringArray(R.array.contacts_type));
        this.items = new ArrayList();
        for (int i = 0; i < contactsNames.size(); i++) {
            this.items.add(new Contact((String) list4.get(i), (String) contactsNames.get(i), (String) list2.get(i), (String) list.get(i), (String) list3.get(i)));
        }
        // Type 1 selects the detail rows; the adapter is given the same list object that
        // this.items refers to.
        ContactAdapter contactAdapter = new ContactAdapter(1);
        contactAdapter.items = this.items;
        this.recyclerView.setAdapter(contactAdapter);
        return inflateView;
    }

    public final void showPopup(ArrayList contacts, String title) {
        // Reuses the fragment's cached inflater; when none is cached, one is created with
        // performGetLayoutInflater and cached for later calls.
        LayoutInflater inflater = mLayoutInflater;
        if (inflater == null) {
            inflater = performGetLayoutInflater(null);
            mLayoutInflater = inflater;
        }
        View popupView = inflater.inflate(R.layout.fragment_contacts_more, (ViewGroup) null);
        // Each call makes a new PopupWindow and replaces the popup field, leaving the previous
        // window as it was.
        this.popup = new PopupWindow(popupView, -1, -1, true);
        this.popup.setAnimationStyle(16973826);
        // The window is shown before its title and list are filled; those views belong to
        // popupView, so filling them afterwards updates what the window shows.
        this.popup.showAtLocation(popupView, 17, 0, 0);
        ((TextView) popupView.findViewById(R.id.popUpTitle)).setText(title);
        RecyclerView popupList = popupView.findViewById(R.id.popUpRecyclerView);
        popupList.setHasFixedSize(true);
        popupList.setLayoutManager(new LinearLayoutManager(1));
        // Type 0 selects the compact popup rows with a single linkified line.
        ContactAdapter contactAdapter = new ContactAdapter(0);
        contactAdapter.items = contacts;
        popupList.setAdapter(contactAdapter);
    }

    @Override
    public final void onClick(View view) {
        // Toll-free pairs contacts_call with contacts_text by index. Additional details pairs
        // contacts_names with contacts_type and leaves the other fields empty. A view with any
        // other id does nothing.
        if (view.getId() == R.id.toll_free) {
            List list1 = Arrays.asList(getResources().getStringArray(R.array.contacts_call));
            List texts = Arrays.asList(getResources().getStringArray(R.array.contacts_text));
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list1.size(); i++) {
                arrayList.add(new Contact("", (String) list1.get(i), "", "", (String) texts.get(i)));
            }
            showPopup(arrayList, "Toll Free Numbers");
        } else if (view.getId() == R.id.additional_details) {
            List names = Arrays.asList(getResources().getStringArray(R.array.contacts_names));
            List types = Arrays.asList(getResources().getStringArray(R.array.contacts_type));
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < names.size(); i++) {
                arrayList.add(new Contact((String) types.get(i), (String) names.get(i), "", "", ""));
            }
            showPopup(arrayList, "Email Inquiries");
        }
    }
}
