package ia.pnlcurves;

import jclient.AppContext;
import jclient.ContractDirectory;

/**
 * What the PnL curves take from the application: where contracts are made from definitions.
 */
final class ContractDefinitionSource {
   private static final ContractDefinitionSource INSTANCE = new ContractDefinitionSource();

   private ContractDefinitionSource() {
   }

   static ContractDefinitionSource getInstance() {
      return INSTANCE;
   }

   ContractDirectory getContractFactory() {
      return AppContext.getInstance().getContractDirectory();
   }
}
