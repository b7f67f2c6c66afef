package jalrorio;

import jclient.MarketDataContract;

import elrelin.LegDefinition;
import elrelin.LegInfo;

import jutils.ValueCallback;

/**
 * Receives the contract of one leg of a mass processor's combo: a found contract joins the combo
 * as a leg with the leg's side and ratio, a missing one fails the combo.
 */
class IcsLegCallback implements ValueCallback<MarketDataContract> {
   final MassProcessor owner;
   final LegDefinition legs;
   final LegInfo leg;
   final ComboLegsDefinition combo;

   IcsLegCallback(MassProcessor owner, LegDefinition legs, LegInfo leg, ComboLegsDefinition combo) {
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
            MassProcessor.legFailed(owner, combo);
         }
         return;
      }
      ComboLeg comboLeg = new ComboLeg(leg.getConid(), leg.getSide(), leg.getRatio());
      comboLeg.setContract(contract);
      combo.addLeg(comboLeg);
      MassProcessor.legResolved(owner, combo);
   }
}
