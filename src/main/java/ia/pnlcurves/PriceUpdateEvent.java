package ia.pnlcurves;

/**
 * A reference or close price of the PnL curves' underlying changed.
 */
class PriceUpdateEvent extends PnlCurvesEvent {
   private final double price;

   PriceUpdateEvent(Object source, PnlCurvesEvent.Type type, double price) {
      super(source, type);
      this.price = price;
   }

   public double getPrice() {
      return price;
   }
}
