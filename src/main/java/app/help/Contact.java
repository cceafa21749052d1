/*
 * An immutable row of the contact lists: five strings fixed at construction and read directly by
 * row binders, with no checks, so any of them may be null or empty.
 */
package app.help;

/**
 * One row of the contact lists.
 */
public final class Contact {
    public final String subtitle;
    public final String name;
    public final String contactInfo;
    public final String phone;
    public final String description;

    public Contact(String subtitle, String name, String contactInfo, String phone, String description) {
        this.subtitle = subtitle;
        this.name = name;
        this.contactInfo = contactInfo;
        this.phone = phone;
        this.description = description;
    }
}
