package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;

import trader.action.TaggedActionHandler;

class DisposeDialogAction extends TaggedActionHandler {
    final JDialog dialog;
    final SimulationMgr.ShowTestDialog owner;

    DisposeDialogAction(final SimulationMgr.ShowTestDialog action, final String name, final JDialog dialog) {
        super(name);
        owner = action;
        this.dialog = dialog;
    }

    @Override
    public void perform(final ActionEvent ev) {
        // Disposes the dialog given at construction and frees its window resources.
        dialog.dispose();
    }
}
