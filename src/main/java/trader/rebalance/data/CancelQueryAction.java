package trader.rebalance.data;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicReference;

import feature.configure.panels.generic.ProgressDialog;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

/**
 * Cancels the account query: the progress dialog is closed, and clearing its reference tells the
 * query chain to stop.
 */
class CancelQueryAction extends TaggedActionHandler {

    final AccountNetLiqData owner;
    private final AtomicReference<ProgressDialog> dialog;

    CancelQueryAction(AccountNetLiqData owner, ActionTag tag, AtomicReference<ProgressDialog> dialog) {
        super(tag);
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void perform(ActionEvent event) {
        ProgressDialog open = dialog.getAndSet(null);
        if (open != null) {
            open.dispose();
        }
    }
}
