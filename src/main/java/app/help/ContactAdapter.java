/*
 * Binds Contact objects into one of two row kinds, chosen once by the constructor argument. Type 0
 * builds popup rows that show a name and one linkified line. Any other type builds detail rows
 * with title, subtitle, phone, description, an optional e-mail line and a rank badge.
 * onCreateViewHolder and onBindViewHolder switch on the same type, so the holder cast when binding
 * always matches the holder class that was created. The row data comes from items, which the
 * owning fragment assigns.
 */
package app.help;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ContactAdapter extends RecyclerView.Adapter {

    /**
     * Must be assigned before the adapter is attached; getItemCount() reads its size, and a null list throws
     * NullPointerException.
     */
    public ArrayList items;
    /** 0: popup rows (name and phone or e-mail); otherwise: rows of the main contact list. */
    public final int type;

    public ContactAdapter(int v) {
        this.type = v;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same count, so the row count does not depend on type.
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class follows type, as created in onCreateViewHolder: type 0 casts to ContactViewHolder, any
        // other value to DetailViewHolder.
        switch (type) {
            case 0:
                final ContactViewHolder contactHolder = (ContactViewHolder) viewHolder;
                ArrayList adaptedList = this.items;
                // The bound Contact is stored as the row view's tag and is also read back for the
                // fields below.
                contactHolder.itemView.setTag(adaptedList.get(position));
                Contact contact = (Contact) adaptedList.get(position);
                String name = contact.name;
                contactHolder.nameView.setText(name);
                // Both lines use the same test, so the shown text and the link mode always agree:
                // contactInfo goes with phone linking, and description goes with the other branch.
                String contactMainText = (contact.contactInfo != "") ? contact.contactInfo : contact.description;
                String contactInfoType = (contact.contactInfo != "") ? "phone" : "email";
                TextView contactDetail = contactHolder.detailView;
                contactDetail.setText(contactMainText);
                if (contactInfoType.equalsIgnoreCase("phone")) {
                    // Phone matches become tel: links, using Linkify's own phone match and
                    // transform filters; LinkMovementMethod is set so the links respond to taps.
                    Linkify.addLinks(contactDetail, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter);
                    contactDetail.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    Linkify.addLinks(contactDetail, 2);
                }
                return;
            default:
                DetailViewHolder detailHolder = (DetailViewHolder) viewHolder;
                ArrayList detailList = this.items;
                detailHolder.itemView.setTag(detailList.get(position));
                Contact detail = (Contact) detailList.get(position);
                String title = detail.name;
                detailHolder.titleView.setText(title);
                detailHolder.subtitleView.setText(detail.subtitle);
                detailHolder.phoneView.setText(detail.phone);
                detailHolder.descriptionView.setText(detail.description);
                String email = detail.contactInfo;
                // The text "n/a", in any letter case, hides both the e-mail line and its separator
                // line.
                if (email.equalsIgnoreCase("n/a")) {
                    detailHolder.separatorView.setVisibility(View.GONE);
                    detailHolder.emailView.setVisibility(View.GONE);
                } else {
                    // A recycled row may have hidden both for an earlier n/a contact.
                    detailHolder.separatorView.setVisibility(View.VISIBLE);
                    detailHolder.emailView.setVisibility(View.VISIBLE);
                    detailHolder.emailView.setText(email);
                }
                ImageView rank = detailHolder.rankView;
                // The badge follows the row position: 0 gets the first-place drawable, 1 the
                // second-place one, and every later row the third-place one, so position 5 also
                // shows third place. The transparent image leaves only the background drawable
                // visible.
                if (position == 0) {
                    rank.setImageResource(android.R.color.transparent);
                    rank.setBackgroundResource(R.drawable.ic_first_place_white_24dp);
                } else if (position == 1) {
                    rank.setImageResource(android.R.color.transparent);
                    rank.setBackgroundResource(R.drawable.ic_second_place_white_24dp);
                } else {
                    rank.setImageResource(android.R.color.transparent);
                    rank.setBackgroundResource(R.drawable.ic_third_place_white_24dp);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated by type, and each holder field is filled right after the holder
        // is built, because the holder classes look up no views themselves.
        switch (type) {
            case 0:
                View cellContactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_contact, parent, false);
                ContactViewHolder contactViewHolder = new ContactViewHolder(cellContactView);
                contactViewHolder.nameView = cellContactView.findViewById(R.id.txt_name);
                contactViewHolder.detailView = cellContactView.findViewById(R.id.txt_phone_number);
                return contactViewHolder;
            default:
                View contactsMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contacts_more_item, parent, false);
                DetailViewHolder detailHolder = new DetailViewHolder(contactsMoreView);
                detailHolder.titleView = contactsMoreView.findViewById(R.id.txt_name);
                detailHolder.subtitleView = contactsMoreView.findViewById(R.id.txtSubtitle);
                detailHolder.phoneView = contactsMoreView.findViewById(R.id.txtPhone);
                detailHolder.emailView = contactsMoreView.findViewById(R.id.txtEmail);
                detailHolder.descriptionView = contactsMoreView.findViewById(R.id.txtDescription);
                detailHolder.rankView = contactsMoreView.findViewById(R.id.ideaBadge);
                detailHolder.separatorView = contactsMoreView.findViewById(R.id.line);
                return detailHolder;
        }
    }
}
