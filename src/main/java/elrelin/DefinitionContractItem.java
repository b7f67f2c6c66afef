package elrelin;

import jalrorio.ComboLegsDefinition;

import jclient.Contract2;

/**
 * A contract that the security definition dialog lists: the combo contract of a definition with
 * the legs it was built from.
 */
class DefinitionContractItem {
   private final Contract2 contract;
   private final ComboLegsDefinition legs;

   DefinitionContractItem(Contract2 contract, ComboLegsDefinition legs) {
      this.contract = contract;
      this.legs = legs;
   }

   static Contract2 getContract(DefinitionContractItem item) {
      return item.contract;
   }

   /** The list shows the contract with the ratios of its legs, "ES@CME 1:2". */
   @Override
   public String toString() {
      return this.contract.describe(true) + " " + this.legs.getRatio();
   }
}
