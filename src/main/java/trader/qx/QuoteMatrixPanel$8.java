package trader.qx;

import jtable.active.TableScrollTracker;
import jtable.basic.BasicTable;

class QuoteMatrixPanel$8 extends QuoteMatrixTable {
    QuoteMatrixPanel$8(QuoteMatrixView outer, MatrixTableModel x0) {
      super( x0);
      this.panel = outer;
    }

    /**
     * Creates the table scroll tracker.
     */
    @Override
    protected TableScrollTracker createTableScrollTracker( final BasicTable mainTable) {
      // The tracker built by the superclass is attached to the view's own scroll tracker, which is
      // returned in its place.
      final TableScrollTracker tableScrollTracker = super.createTableScrollTracker( mainTable);
      panel.scrollTrackerOf( panel).attach( mainTable, tableScrollTracker);
      return panel.scrollTrackerOf( panel);
    }

    final QuoteMatrixView panel;
  }
