/*
 * Sort key that matches only instrument details whose flag is set; null details never match.
 */
package jcolumn;

import jfix.InstrumentDetails;

final class BooleanFlagFilter extends SortableColumnKey
{  
  BooleanFlagFilter(int id, String text)
  {
    super(id, text);
  }
  
  @Override
  public boolean matches(InstrumentDetails details)
  {
    if (details == null) return false;
    boolean value = details.isFlagSet();
    if (value) return true;
    return false;
  }
}
