package jalrotor.base;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import trader.action.TaggedActionHandler;

/**
 * Shows the table's values on one ticker line: each row's title followed by its values.
 */
class ShowTickerAction extends TaggedActionHandler {
    private static final long serialVersionUID = 1L;
    private final AccountTable table;

    ShowTickerAction(AccountTable table, String text) {
        super(text);
        this.table = table;
    }

    @Override
    public void handleAction(ActionEvent event) {
        StringBuilder line = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++) {
            if (line.length() > 0)
                line.append("   ");
            for (int col = 0; col < table.getColumnCount(); col++) {
                Object value = table.getValueAt(row, col);
                if (value != null && !value.toString().isEmpty())
                    line.append(value).append(' ');
            }
        }
        Window owner = SwingUtilities.getWindowAncestor(table);
        JDialog dialog = new JDialog(owner, getValue(NAME) == null ? "" : getValue(NAME).toString());
        dialog.add(new JLabel(line.toString().trim()));
        dialog.pack();
        dialog.setLocationRelativeTo(table);
        dialog.setVisible(true);
    }
}
