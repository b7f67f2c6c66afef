package belvalio;

import talrenex.history.BlinkVolume;
import talrenex.history.CompletedOrder;

public class CompletedOrderAlwaysBlinkType
    extends CompletedOrderBlinkType
{
  CompletedOrderAlwaysBlinkType()
  {
    super("COMPLETED_ORDER_BLINK_ALWAYS");
  }

  /**
   * Deserialization returns the shared ALWAYS instance, so the identity check in addRadioButtons
   * still finds it.
   */
  Object readResolve()
  {
    return ALWAYS;
  }

  @Override
  public BlinkVolume blinkVolumeFor(CompletedOrder order)
  {
    return BlinkVolume.NORMAL;
  }
}
