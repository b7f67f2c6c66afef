/*
 * A ModelInvestmentExecutor for one investment of an account session, adding nothing of its own.
 */
package portfolio.model;

public class OrderGenerator extends ModelInvestmentExecutor {

  OrderGenerator(AccountSession owner, Investment investment) {
    super(owner, investment);
  }
}
