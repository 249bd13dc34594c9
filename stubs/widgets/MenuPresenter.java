// Stand-in for AndroidX's action menu presenter.
package widgets;

public final class MenuPresenter {
    public boolean overflowShowing;

    public void showOverflowMenu() {
        overflowShowing = true;
    }
}
