package app.allocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elradex.Decimals;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jclient.AccountModel;
import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.AsyncLoader;

import talrenex.PositionCalculator;

/**
 * Loads the positions that an allocation shares out, by conid: the sum of the positions of the
 * group's accounts, or for the All group of every account's positions of the product types.
 */
final class PositionsLoader implements AsyncLoader<AllocationKey, Map<Integer, Decimals>> {
   private final AccountModel accounts;

   /** @param accounts the accounts to read; null reads those of the running session */
   PositionsLoader(AccountModel accounts) {
      this.accounts = accounts;
   }

   @Override
   public void load(AllocationKey key, Callback<Map<Integer, Decimals>> callback) {
      AccountModel model = accounts != null ? accounts : AppContext.getInstance().getAllocationAccounts();
      List<String> accountIds = key.isAll() ? new ArrayList<String>(model.getAccountIds()) : Arrays.asList(key.getKeys());
      Map<Integer, Decimals> positions = new HashMap<Integer, Decimals>();
      for (String accountId : accountIds) {
         PositionCalculator calculator = model.forSpec(new AccountSpec(accountId));
         for (Integer conid : calculator.getConids()) {
            MarketDataContract contract = AppContext.getInstance().getContracts().find(conid.intValue());
            if (key.isAll() && (contract == null || contract.getSecType() == null || !key.includesType(contract.getSecType().getCode()))) {
               continue;
            }
            double quantity = calculator.quantity(conid.intValue());
            if (quantity == Double.MAX_VALUE) {
               continue;
            }
            Decimals known = positions.get(conid);
            double total = known == null ? quantity : known.getQuantity() + quantity;
            positions.put(conid, new Decimals(contract == null ? null : contract.getSymbol(), null, null, total, Double.MAX_VALUE));
         }
      }
      callback.execute(positions);
   }
}
