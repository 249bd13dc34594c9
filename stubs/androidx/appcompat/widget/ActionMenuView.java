// Stand-in for AndroidX's action menu view: its presenter.
package androidx.appcompat.widget;

public final class ActionMenuView {
    public widgets.MenuPresenter presenter;
}
