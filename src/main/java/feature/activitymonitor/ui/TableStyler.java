package feature.activitymonitor.ui;

import java.awt.Dimension;

import javax.swing.JTable;

/**
 * Gives a table the look of the activity monitor tables: no grid, rows as high as the font needs,
 * and a table that fills its viewport.
 */
public final class TableStyler {

    private static final int ROW_PADDING = 4;

    private TableStyler() {
    }

    public static void install(JTable table) {
        table.setShowGrid(false);
        table.setIntercellSpacing(new Dimension(0, 0));
        table.setFillsViewportHeight(true);
        table.setRowHeight(table.getFontMetrics(table.getFont()).getHeight() + ROW_PADDING);
    }
}
