package jtable.expandable;

/**
 * Tells how the rows of a source model nest: which row each row belongs under.
 */
public interface ExpansionHandler {
   /** The source row that the row belongs under; -1 for a top-level row. */
   int getParentRow(int sourceRow);

   /** The object that the source row shows. */
   Object getRow(int sourceRow);
}
