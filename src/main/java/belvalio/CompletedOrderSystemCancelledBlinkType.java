package belvalio;

import talrenex.history.BlinkVolume;
import talrenex.history.CompletedOrder;

public class CompletedOrderSystemCancelledBlinkType
    extends CompletedOrderBlinkType
{
  CompletedOrderSystemCancelledBlinkType()
  {
    super("COMPLETED_ORDER_BLINK_ON_CANCELLED_BY_SYSTEM");
  }

  /**
   * Deserialization returns the shared ON_CANCELLED_BY_SYSTEM instance, so the identity check in
   * addRadioButtons still finds it.
   */
  Object readResolve()
  {
    return ON_CANCELLED_BY_SYSTEM;
  }

  @Override
  public BlinkVolume blinkVolumeFor(CompletedOrder order)
  {
    // Blinks only for the orders that the system cancelled.
    return order.isCancelledBySystem() ? BlinkVolume.NORMAL : BlinkVolume.NONE;
  }
}
