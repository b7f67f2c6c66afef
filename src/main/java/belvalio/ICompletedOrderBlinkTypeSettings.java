package belvalio;

/**
 * Settings that hold the choice of when the trades window blinks for a completed order.
 */
public interface ICompletedOrderBlinkTypeSettings
{
  CompletedOrderBlinkType getCompletedOrderBlinkType();

  void setCompletedOrderBlinkType(CompletedOrderBlinkType type);
}
