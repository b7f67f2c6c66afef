package jtable.layout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jcolumn.Layout;

/**
 * Dialog that saves the columns and rows of a table back into its layout, for this table or for
 * all tables.
 */
public class ColumnLayoutDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    private final LayoutTable table;
    private final LayoutEntrySync layoutManager;

    public ColumnLayoutDialog(LayoutTable table, LayoutEntrySync layoutManager) {
        super(SwingUtilities.getWindowAncestor(table), "Layout");
        this.table = table;
        this.layoutManager = layoutManager;
        JPanel links = new JPanel(new FlowLayout(FlowLayout.LEFT));
        links.add(new JButton(new ApplyColumnLayoutAction(this, "Save column widths")));
        links.add(new JButton(new ApplyRowLayoutAction(this, "Save rows")));
        getContentPane().add(links, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(table);
    }

    static LayoutEntrySync getLayoutManager(ColumnLayoutDialog dialog) {
        return dialog.layoutManager;
    }

    static LayoutTable getTable(ColumnLayoutDialog dialog) {
        return dialog.table;
    }

    /** Stores the table's column widths in the layout; notify tells the layout's tables. */
    static void applyColumnLayout(ColumnLayoutDialog dialog, Layout layout, boolean notify) {
        new ColumnWidthApplier(dialog.table).apply(layout);
        if (notify) {
            layout.fireChanged();
        }
    }

    /** Stores the table's row font and header visibility in the layout. */
    static void applyRowLayout(ColumnLayoutDialog dialog, Layout layout, boolean notify) {
        layout.setRowFont(dialog.table.getFont());
        layout.setHeaderVisible(dialog.table.getTableHeader() != null && dialog.table.getTableHeader().isVisible());
        if (notify) {
            layout.fireChanged();
        }
    }
}
