/*
 * Queued task that reapplies a left-table cell's selection and focus state, but only if the row's
 * colour in the page model still matches the colour captured when the task was created.
 */
package feature.spreadscanner;

import java.awt.Color;

class ColorRefreshTask implements Runnable {

    final SpreadScannerPageModel model;
    final SpreadScannerResultRow row;
    final Color color;
    final int x;
    final int y;
    final boolean selected;
    final boolean focused;
    final SpreadScannerTable.LeftTable table;

    ColorRefreshTask(SpreadScannerTable.LeftTable table, SpreadScannerPageModel ltm, SpreadScannerResultRow row, Color color, int x, int y, boolean selected, boolean focused) {
        this.table = table;
        this.model = ltm;
        this.row = row;
        this.color = color;
        this.x = x;
        this.y = y;
        this.selected = selected;
        this.focused = focused;
    }

    @Override
    public void run() {
        boolean flagaa = SpreadScannerRequestField.bypass;
        // Colours are compared by reference, so an equal but separate Color object counts as a
        // change and the task is skipped.
        Color currentColor = model.getRowColor(row);
        // skip when the row colour changed since queuing, unless it had none before
        if (!flagaa && this.color != currentColor && (flagaa || this.color != null || currentColor == null)) {
            return;
        }
        // The stored coordinates and flags are applied as captured, without reading the table's
        // current selection.
        SpreadScannerTable.LeftTable.applySelection(table, x, y, selected, focused);
    }

}
