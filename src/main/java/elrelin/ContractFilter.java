/*
 * Decides whether a contract may be traded by checking, in order, the market and currency rule,
 * that permissions exist, that they allow the contract's side, and that the contract is not
 * restricted.
 */
package elrelin;

public class ContractFilter {
   public static boolean isAllowed(ContractInfo contract, boolean isMultiLeg) {
      // Single-leg INR contracts on NSE or BSEI are rejected
      if (!isMultiLeg && "INR".equals(contract.getCurrency())) {
         if (contract.isOnExchange("NSE")) {
            return false;
         }

         if (contract.isOnExchange("BSEI")) {
            return false;
         }
      }

      if (contract.getPermissions() == null) {
         return false;
      }

      // A buy contract needs the buy permission and any other contract needs the sell permission.
      if (!(contract.isBuy() ? contract.getPermissions().allowsBuy() : contract.getPermissions().allowsSell())) {
         return false;
      }

      return !contract.isRestricted();
   }
}
