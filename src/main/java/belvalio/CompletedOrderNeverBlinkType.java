/*
 * The never choice: built with its label key, it returns BlinkVolume.NONE for every order.
 * readResolve maps any deserialized copy back to the shared NEVER instance so identity checks
 * still match.
 */
package belvalio;

import talrenex.history.BlinkVolume;
import talrenex.history.CompletedOrder;

import trader.common.tag.TimeTagLabels;

public class CompletedOrderNeverBlinkType
    extends CompletedOrderBlinkType
{
  CompletedOrderNeverBlinkType()
  {
    super(TimeTagLabels.COMPLETED_ORDER_BLINK_NEVER.getKey());
  }

  Object readResolve()
  {
    return NEVER;
  }

  @Override
  public BlinkVolume blinkVolumeFor(CompletedOrder order)
  {
    return BlinkVolume.NONE;
  }
}
