package jalrotor.base;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Fits the table to its rows again after a row was expanded or collapsed.
 */
class ExpansionListener implements ChangeListener {
    private final AccountTable table;

    ExpansionListener(AccountTable table) {
        this.table = table;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        table.fitColumns();
        table.revalidateWindow();
    }
}
