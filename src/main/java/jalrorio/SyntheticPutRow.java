/*
 * Strategy row for a synthetic put. Its quantity is the base quantity. The option leg has ratio 1
 * and the underlying leg uses the row's ratio, and the two legs always take opposite side codes.
 * The side labels follow the same pattern, showing Buy then Sell for a buy-side row and the
 * reverse otherwise.
 */
package jalrorio;

class SyntheticPutRow extends StrategyRow {
   @Override
   RowType getRowType() {
      return ComboRowType.SYNTHETIC_PUT;
   }

   @Override
   public int getQuantity() {
      return this.getBaseQuantity();
   }

   @Override
   protected String getTypeKey() {
      return "syntheticput";
   }

   public SyntheticPutRow(MarketModel market) {
      super(market);
   }

   @Override
   void buildLegs() {
      this.getLegBuilder()
              .addLeg(1.0D, this.buySide ? '1' : '2', this.getOptions()
                      .get(0));
      this.getLegBuilder()
              .addLeg(this.getRatio(), this.buySide ? '2' : '1', this.getUnderlying());
   }

   @Override
   protected void updateSideLabels() {
      this.primarySideLabel.setText(this.buySide ? "Buy" : "Sell");
      this.secondarySideLabel.setText(this.buySide ? "Sell" : "Buy");
   }
}
