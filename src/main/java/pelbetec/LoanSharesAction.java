/*
 * Loan-shares variant of SlbSellAction: it is enabled for selections matching SHARED_LONGS, allows
 * several items, passes the selection to a LoanSharesHandler and does not support submit.
 * applyLoanQuantity sets an order's quantity from the contract's SLB availability.
 */
package pelbetec;

import java.awt.Component;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import jclient.AppContext;
import jclient.OrderCreator;
import jclient.MarketDataContract;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionRules;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class LoanSharesAction
    extends SlbSellAction
{
  public static final ActionDescriptor action = new ActionDescriptor(LoanSharesAction.class, TimeTagLabels.LOAN_SHARES_ACTION);

  @Override
  public String getActionName() {
    return TimeTagLabels.LOAN_SHARES_ACTION.getLabel();
  }

  @Override
  public SelectorFeature getSelectorType() {
    return FeatureKey.LOAN_SHARES;
  }

  @Override
  public boolean allowsMultipleSelection() {
    return true;
  }

  @Override
  public boolean isEnabled(  Selection selItems) {
    return matchesSelection( selItems, SelectionRules.SHARED_LONGS);
  }

  @Override
  public boolean supportsSubmit() {
    return false;
  }

  @Override
  public void performAction( AppContext appContext, Component cmpnt) throws ActionException {
    runForSelection( cmpnt, new LoanSharesHandler(this));
  }

  @Override
  public OrderCreator applyLoanQuantity( OrderCreator creator, SelectedItem item) {
    MarketDataContract contract = item.getContract();
    // When availability is zero or negative, the given creator comes back unchanged. Otherwise the
    // quantity is set on a clone that is returned, not on the creator passed in; for example,
    // availability 500 yields a clone with quantity 500.
    if (contract.getSlbData().getAvailability().getQuantity() <= 0) { return creator; }
    OrderCreator copy = creator.clone();

    copy.setQuantity(contract.getSlbData().getAvailability().getQuantity());
    return copy;
  }

}
