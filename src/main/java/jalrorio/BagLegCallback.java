package jalrorio;

import jclient.MarketDataContract;

import elrelin.LegDefinition;
import elrelin.LegInfo;

import jutils.ValueCallback;

/**
 * Receives the contract of one leg of a strategy's combo: a found contract joins the combo as a
 * leg with the leg's side and ratio, a missing one fails the strategy.
 */
class BagLegCallback implements ValueCallback<MarketDataContract> {
   final MassBagProcessor owner;
   final LegDefinition legs;
   final LegInfo leg;
   final ComboLegsDefinition combo;

   BagLegCallback(MassBagProcessor owner, LegDefinition legs, LegInfo leg, ComboLegsDefinition combo) {
      this.owner = owner;
      this.legs = legs;
      this.leg = leg;
      this.combo = combo;
   }

   @Override
   public void accept(MarketDataContract contract) {
      if (contract == null) {
         // The first leg that fails moves the processor on; the combo's other legs change nothing.
         if (combo.markFailed()) {
            MassBagProcessor.legFailed(owner, combo);
         }
         return;
      }
      ComboLeg comboLeg = new ComboLeg(leg.getConid(), leg.getSide(), leg.getRatio());
      comboLeg.setContract(contract);
      combo.addLeg(comboLeg);
      MassBagProcessor.legResolved(owner, combo);
   }
}
