/*
 * Runnable that asks the owner's active panel to validate its content, and does nothing when that
 * panel is not an ActiveTable.
 */
package jtable.row;

import javax.swing.JTable;

import jtable.active.ActiveTable;

/**
 * Forces validation of the active table's content.
 */
class ActiveTableValidator implements Runnable {
    final RowModel owner;

    ActiveTableValidator(RowModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final JTable active = RowModel.getActivePanel(owner);
        // instanceof is also false for null, so a missing panel ends the run here.
        if (!(active instanceof ActiveTable)) {
            return;
        }
        ActiveTable activeTable = (ActiveTable) active;
        activeTable.validateActiveContent(true);
    }
}
