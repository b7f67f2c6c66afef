/*
 * Orders cheat sheet items by ascending order value, subtracting one order from the other.
 */
package trader.common.cheatsheet;

import java.util.Comparator;

final class SpecOrderComparator implements Comparator<CheatSheetItem> {

  
  SpecOrderComparator() {
    super();
  }


  @Override
  public int compare(CheatSheetItem spec1, CheatSheetItem spec2) {
    return spec1.getOrder() - spec2.getOrder();
  }
  
  
}
