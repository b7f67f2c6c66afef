package jtable.basic.header;

/**
 * A header cell that knows the table column it heads and that column's place in the sort order.
 */
public interface IndexedHeader {

   int getColumnIndex();

   /** The column's position among the sort columns, or -1 when it is not sorted. */
   int getSortIndex();
}
