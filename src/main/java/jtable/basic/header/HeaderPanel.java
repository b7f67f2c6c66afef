/*
 * Base panel for column headers that stores its column index and reports -1 as its sort index.
 * Each construction increments ExceptionCauses.counter while countingEnabled is nonzero.
 */
package jtable.basic.header;

import javax.swing.JPanel;

import obtator.jutils.ExceptionCauses;

public abstract class HeaderPanel extends JPanel implements IndexedHeader {
   private final int columnIndex;
   public static int countingEnabled;

   @Override
   public int getColumnIndex() {
      return this.columnIndex;
   }

   @Override
   public int getSortIndex() {
      return -1;
   }

   public HeaderPanel(int columnIndex) {
      super();
      this.columnIndex = columnIndex;
      if (countingEnabled != 0) {
         ExceptionCauses.counter++;
      }
   }
}
