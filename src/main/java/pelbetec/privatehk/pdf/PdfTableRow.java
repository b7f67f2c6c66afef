/*
 * A PositionPricer row that keeps its owning PointsPage and unregisters its listener when
 * disposed.
 */
package pelbetec.privatehk.pdf;

import jtable.row.PositionPricer;
import jtable.row.RowModel;

class PdfTableRow extends PositionPricer {
    final PointsPage owner;

    PdfTableRow(PointsPage page, RowModel p) {
        super(p);
        this.owner = page;
    }

    @Override
    public void dispose() {
        unregisterListener();
    }
}
