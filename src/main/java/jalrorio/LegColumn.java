package jalrorio;

/**
 * The fields of a leg row of the combo panel, in the order they stand in the row.
 */
enum LegColumn {
   SYMBOL,
   QUANTITY,
   TYPE,
   EXPIRY,
   STRIKE,
   RIGHT;

   /** The column at the index of its field in the row. */
   static LegColumn byIndex(int index) {
      return values()[index];
   }
}
