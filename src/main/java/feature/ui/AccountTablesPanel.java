package feature.ui;

import javax.swing.JPanel;

/**
 * The panel that holds the account tables; it is laid out again when a table changes its size.
 */
public class AccountTablesPanel extends JPanel {
    private static final long serialVersionUID = 1L;
}
