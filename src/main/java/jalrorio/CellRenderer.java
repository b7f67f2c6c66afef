package jalrorio;

/**
 * The kinds of rows that the combo lists mark with their own cells.
 */
public enum CellRenderer implements RowType {
   COMBO("Combo"),
   SYNTHETIC_PUT("Synthetic Put"),
   SEPARATOR("");

   private final String label;

   private CellRenderer(String label) {
      this.label = label;
   }

   @Override
   public String getLabel() {
      return this.label;
   }
}
