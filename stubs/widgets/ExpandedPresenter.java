// Stand-in for AndroidX's toolbar presenter of the expanded action view.
package widgets;

public final class ExpandedPresenter {
    public menu.MenuItemEntry expandedItem;
}
