package jtable.layout;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

/**
 * Refits the columns when the table's parent is resized.
 */
class ParentResizeListener extends ComponentAdapter {
    final ColumnWidthFitter owner;

    ParentResizeListener(ColumnWidthFitter owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        SwingUtilities.invokeLater(ColumnWidthFitter.relayoutTaskOf(owner));
    }
}
