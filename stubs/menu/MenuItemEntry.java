// Stand-in for AndroidX's menu item.
package menu;

public final class MenuItemEntry {
    public boolean expanded;

    public void collapseActionView() {
        expanded = false;
    }
}
