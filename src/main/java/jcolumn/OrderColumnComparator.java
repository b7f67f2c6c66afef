/*
 * Orders rows by the sort values the column gives for them, with null values first.
 */
package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * The simple comparators which uses function {@link OrderColumn#getSortValue} to
 * extract a {@link Comparable} object used for sorting.
 */
class OrderColumnComparator implements Comparator
{
  final OrderColumn column;
  
  OrderColumnComparator(OrderColumn col)
  {
    column = col;
  }
  
  @Override
  public int compare(Object o1, Object o2)
  {
    if (o1 instanceof ClientContext && o2 instanceof ClientContext)
    {
      Object v1 = column.getSortValue((ClientContext)o1);
      Object v2 = column.getSortValue((ClientContext)o2);
      
      // Two nulls compare as equal and a lone null sorts first; for example, null against 5 gives
      // -1.
      if (v1 == null)
        return v2 == null ? 0 : -1;
      else if (v2 == null)
        return 1;
        
      if (v1 instanceof Comparable)
      {
        Comparable<Object> comp1 = (Comparable<Object>)v1;
        if (v2 == null)
          return -1;
        return comp1.compareTo(v2);
      }
    }
    // Arguments that are not row contexts, and sort values that are not Comparable, compare as
    // equal.
    return 0;
  }
}
