/*
 * Stand-in for Material's bottom navigation listener: true selects the tapped item.
 */
package navigation;

public interface NavigationItemSelectedListener {
    /**
     * Gets an item id here, where Material passes the MenuItem.
     */
    boolean selectTab(int itemId);
}
