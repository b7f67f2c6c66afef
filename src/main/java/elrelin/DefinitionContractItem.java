package elrelin;

import jalrorio.ComboLegsDefinition;

import jclient.MarketDataContract;

/**
 * A contract that the security definition dialog lists: the combo contract of a definition with
 * the legs it was built from.
 */
class DefinitionContractItem {
   private final MarketDataContract contract;
   private final ComboLegsDefinition legs;

   DefinitionContractItem(MarketDataContract contract, ComboLegsDefinition legs) {
      this.contract = contract;
      this.legs = legs;
   }

   static MarketDataContract getContract(DefinitionContractItem item) {
      return item.contract;
   }

   /** The list shows the contract with the ratios of its legs, "ES@CME 1:2". */
   @Override
   public String toString() {
      return this.contract.describe(true) + " " + this.legs.getRatio();
   }
}
