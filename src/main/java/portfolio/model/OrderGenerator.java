package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;

import jclient.Contract2;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.InstrumentDetails;
import jfix.OrderSide;

import jmarketrules.Rounding;

import jutils.ErrorLog;

/**
 * Turns one investment's amounts or quantities into order plans and order summaries.
 */
public class OrderGenerator extends ModelInvestmentExecutor {

  OrderGenerator(AccountSession owner, Investment investment) {
    super(owner, investment);
  }

  /**
   * Integer.MAX_VALUE as order means the quantity is derived from describedAmount. Returns the
   * signed cash required, or 0 when the amount is unset, the account is restricted or the quantity
   * rounds to 0.
   */
  double createOrder(int order, double describedAmount, boolean buy, Contract2 contract, Object description,
      AccountSpec accountSpec, HashMap<Integer, Integer> skewMap) {
    if (order == Integer.MAX_VALUE && ErrorLog.isUnset(describedAmount)) {

      log("Ignore [%s %s] by %s %s", description, StyleDecoratedRenderer.getTextContractDesc(contract),
          ErrorLog.isUnset(describedAmount), getContext().getRestrictions()
          .getRestrictedAccounts(contract).contains(accountSpec.getAccountId()));
      return 0;

    } else if (getContext().getRestrictions().getRestrictedAccounts(contract).contains(accountSpec.getAccountId())) {

      log("Ignore [%s %s] by %s %s", description, StyleDecoratedRenderer.getTextContractDesc(contract),
          ErrorLog.isUnset(describedAmount), getContext().getRestrictions()
          .getRestrictedAccounts(contract).contains(accountSpec.getAccountId()));
      return 0;

    } else {

      double mark = owner.getMarkPrice(contract);
      boolean roundUp = false;
      if (order == Integer.MAX_VALUE) {
        // Amount over mark and multiplier, e.g. 10000 / 50 / 100 = 2. An invalid mark gives 0, so
        // no order is made.
        double quantity = (ErrorLog.isValid(mark)) ? describedAmount / mark / contract.getMultiplier() : 0;

        // calculate quantity, rounded by the direction of the amount
        roundUp = buy ? describedAmount > 0 : describedAmount < 0;
        order = roundUp ? (int) Rounding.roundUp(quantity) : (int) Rounding.roundDown(quantity);
      }

      if (order == 0) {
        return 0d;
      }

      AccountSpec account = accountSpec;
      // A buy for a non-core account is placed on the core account. The matching position or FX
      // cash moves are recorded between the model and Core first.
      if (buy && !accountSpec.isCore()) {
        if (contract.getSecType() != InstrumentDetails.FX) {
          order = -order;
          addPosition(accountSpec.getModelId(), "Core", contract, order, mark);
        } else {
          // The terminal currency is the symbol when the contract is quoted in the base currency,
          // otherwise the quote currency.
          String terminal = ErrorLog.isEqual(contract.getCurrency(), getRates().getBaseCurrency()) ? contract.getSymbol() : contract
              .getCurrency();
          double usd = mark * contract.getMultiplier() * order
              / getRates().convert(1.0, terminal);
          addCash(accountSpec.getModelId(), "Core", terminal, usd);
          addCash("Core", accountSpec.getModelId(), getRates().getBaseCurrency(), mark * contract.getMultiplier() * order);
          order = -order;
        }
        account = accountSpec.toCore();
      }

      // The side starts at 49 and is flipped once for a buy, for a non-base FX contract and for a
      // negative quantity.
      int side = 49;
      if (buy) {
        side = OrderSide.flip((char) side);
      }
      double factor = 1;

      // FX contracts not quoted in the base currency trade the other way
      if (contract.getSecType() == InstrumentDetails.FX) {
        if (!ErrorLog.isEqual(contract.getCurrency(), getRates().getBaseCurrency())) {
          factor = -1;
          side = OrderSide.flip((char) side);
        }
      }

      // From here the quantity is always positive and the direction lives only in the side.
      if (order < 0) {
        order *= -1;
        side = OrderSide.flip((char) side);
      }

      OrderPlan portfolioEntry = new OrderPlan(contract, account, getDescription(), (char) side, order);
      this.orders.add(new OrderSummary(description, contract, roundUp, (char) side, order,
          describedAmount, mark));
      plans.add(portfolioEntry);

      // E.g. 2 * 50 * 100 = 10000. Positive for side 49, negative otherwise, and inverted again
      // for non-base FX.
      double requiredCash = order * mark * contract.getMultiplier();
      int sideMultiplier = (portfolioEntry.getSide() == 49) ? 1 : -1;
      requiredCash *= factor * sideMultiplier;

      // Stores the signed quantity per conid, replacing any earlier entry for the same conid.
      if (contract.getSecType() == InstrumentDetails.SKEW) {
        Integer conid = contract.getConid();
        int entrySide = portfolioEntry.getSide();
        int entryOrder = (entrySide == 49) ? order : -order;
        skewMap.put(conid, entryOrder);
      }
      return requiredCash;
    }
  }
}
