// Stand-in for AndroidX's Toolbar: its expanded-view presenter and menu view.
package androidx.appcompat.widget;

public final class Toolbar {
    public widgets.ExpandedPresenter expandedMenuPresenter;
    public ActionMenuView menuView;
}
