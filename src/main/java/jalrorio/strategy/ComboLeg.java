package jalrorio.strategy;

import com.ib.jolt.ref.contract.ContractID;

import elrelin.SecDef;

/**
 * A leg of a combination that the user picked: the definition of its contract at an exchange.
 */
public class ComboLeg extends SecDef {
   public ComboLeg(ContractID contractId, String exchange) {
      super(contractId.getConid(), exchange);
   }
}
