package ia.altatec.view;

import java.awt.Window;

import jutils.OkCancelDialog;

import trader.common.tag.TimeTagLabels;

/**
 * A dialog that runs a runnable when OK is pressed.
 */
final class RunnableOkDialog extends OkCancelDialog {
    final Runnable onOkAction;

    /**
     * Constructs the dialog.
     */
    RunnableOkDialog(Window owner, boolean modal, Runnable onOkAction) {
        super(owner, modal);
        this.onOkAction = onOkAction;
    }

    /**
     * {@inheritDoc}
     */
    @Override protected boolean hasCancelButton() {
        // Only a single OK button, labelled with the CONFIRM text, is shown.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override protected String getOkButtonText() {
        return TimeTagLabels.CONFIRM.getText();
    }

    /**
     * Runs the runnable.
     */
    @Override public boolean onOk() {
        // Always closes after the action runs; the action cannot keep the dialog open.
        onOkAction.run();
        return true;
    }
}
