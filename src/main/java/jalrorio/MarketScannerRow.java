package jalrorio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A row of a market scanner: its cells in order, one of which may be selected.
 */
public class MarketScannerRow implements Iterable<MarketScannerCellProps> {
   private final List<MarketScannerCellProps> cells = new ArrayList<MarketScannerCellProps>();
   private MarketScannerCellProps selected;

   public synchronized void add(MarketScannerCellProps cell) {
      cells.add(cell);
   }

   /** The selected cell, or null when none is. */
   public synchronized MarketScannerCellProps getSelectedCell() {
      return selected;
   }

   /** Selects the cell, which must be one of the row's; null clears the selection. */
   public synchronized void setSelectedCell(MarketScannerCellProps cell) {
      if (cell != null && !cells.contains(cell)) {
         throw new IllegalArgumentException("Not a cell of this row");
      }
      selected = cell;
   }

   @Override
   public synchronized Iterator<MarketScannerCellProps> iterator() {
      return new ArrayList<MarketScannerCellProps>(cells).iterator();
   }
}
