/*
 * Routes a view click to one of four actions on a stored target, chosen by the kind given at
 * construction: collapsing a toolbar's expanded action view, finishing an action mode, messaging a
 * dialog controller, or closing an overlay's activity.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import menu.MenuItemEntry;

import widgets.ExpandedPresenter;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        // Any kind other than 0, 1 or 2 takes the default branch, so such a dispatcher must hold a
        // Toolbar target or the cast fails.
        switch (n) {
            default: {
                final ExpandedPresenter presenter = ((Toolbar)this.target).expandedMenuPresenter;
                MenuItemEntry item = null;
                // Nothing happens unless the toolbar has an expanded presenter that currently
                // holds an item.
                if (presenter != null) {
                    item = presenter.expandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 2: {
                ((actionmode.ActionModeHandle)this.target).finish();
                return;
            }
            case 1: {
                final dialogs.DialogController controller = (dialogs.DialogController) this.target;
                // Message what = 1 carries the dialog as its obj and is handled later on the
                // handler's thread, not inside the click.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 0: {
                final OverlayController controller;
                controller = (OverlayController) this.target;
                controller.closeReason = 2;
                controller.activity.finish();
            }
        }
    }
}
