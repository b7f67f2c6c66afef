/*
 * Follows the template save that ConfirmTask starts. A successful save needs nothing further,
 * while a failure shows its message in a dialog over the view window, reached through
 * parent.parent.owner.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.Component;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

import veldaren.DialogUtils;

class ConfirmErrorCallback implements AsyncCallback<Boolean> {
    private final ConfirmTask parent;

    ConfirmErrorCallback(ConfirmTask parent) {
        this.parent = parent;
    }

    @Override
    public void completed(final Boolean saved) {
        // do nothing
    }

    @Override
    public void failed(final Throwable th) {
        DialogUtils.showMessage(
                ErrorLog.windowOf((Component) parent.parent.owner),
                th.getMessage());
    }
}
