package jclient.selectmenu;

import java.util.Comparator;

import jfix.ContractDetails;
import jfix.InstrumentDetails;

/**
 * Comparator for menu items, sorts items of kind
 * {@link InstrumentDetails#PREFERRED} to the top and the others after.
 */
public class PriorityComparator implements Comparator<ContractDetails> {
  /**
   * Only PREFERRED versus non-PREFERRED is ordered. Two items in the same group compare equal, so
   * a stable sort keeps their order.
   */
  @Override
  public int compare(ContractDetails o1, ContractDetails o2) {
    boolean isLevel1A = o1.hasKind(InstrumentDetails.PREFERRED);
    boolean isLevel1B = o2.hasKind(InstrumentDetails.PREFERRED);

    if (isLevel1A && !isLevel1B) {
      return -1;
    }
    if (!isLevel1A && isLevel1B) {
      return 1;
    }

    return 0;
  }
}
