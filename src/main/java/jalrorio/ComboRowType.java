package jalrorio;

/**
 * The kinds of rows that the combo lists mark with their own cells.
 */
public enum ComboRowType implements RowType {
   COMBO("Combo"),
   SYNTHETIC_PUT("Synthetic Put"),
   SEPARATOR("");

   private final String label;

   private ComboRowType(String label) {
      this.label = label;
   }

   @Override
   public String getLabel() {
      return this.label;
   }
}
