/*
 * Decides whether the market data subscription action applies to the current selection and, when
 * run, passes the selection to a LaunchMdSubscriptionHandler. openSubscriptionManager is a static
 * entry that opens the client's subscription manager for one contract. isEnabled and canExecute
 * give the same answer, and once the group rules pass they look only at the first selected item.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.DataNotAvailableRenderer;
import jclient.MarketDataRow;
import jclient.SubscriptionChecker;
import jclient.record.KeepAlivePreference;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import jutils.ErrorLog;
import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

/**
 * Hotkey action that opens the market data subscription manager for the selected contract.
 */
public class LaunchMdSubscriptionAction
    extends HotkeyAction
    implements SelectionFilter
{
  public static final ActionDescriptor MENU_FACTORY =
      new ActionDescriptor(LaunchMdSubscriptionAction.class, TimeTagLabels.LAUNCH_MD_SUB_ACTION);

  public LaunchMdSubscriptionAction() {
    // Ties the action to the TRADING application mode through the superclass.
    super(TimeTagLabels.LAUNCH_MD_SUB_ACTION, ApplicationMode.TRADING);
  }

  @Override
  public String getActionName() {
    return TimeTagLabels.LAUNCH_MD_SUB_ACTION.getLabel();
  }

  @Override
  public boolean isEnabled( Selection selItems) {
    SelectedItem[] items = selItems.getItems();
    // The first branch needs exactly one item, in the ORDER_ENTRY context, where that context
    // allows launching; the MD_SUBSCRIPTION group rule can enable other selections.
    boolean enabled = (selItems.getContext().canLaunchMdSubscription()
                       && items.length == 1 && selItems.getContext() == Context.ORDER_ENTRY)
                      || SelectionGroups.matches( selItems.getItems(), SelectionRules.MD_SUBSCRIPTION);

    if (!enabled) {
      return false;
    }

    // Only the first item matters from here on; its row is kept as Object because it need not be a
    // MarketDataRow.
    MarketDataContract contract = items[0].getContract();
    Object key = items[0].getRow();

    if (MarketDataContract.isInvalid( contract)) {
      return false;
    }

    // A contract whose CACHE_IS_OK record is for an underlying, or is restricted, is enabled
    // without checking the row or its subscription state.
    if (contract.getRecords().getRecord( KeepAlivePreference.CACHE_IS_OK).isForUnderlying()
        || contract.getRecords().getRecord( KeepAlivePreference.CACHE_IS_OK).isRestricted()) {
      return true;
    }

    // Every other contract needs a MarketDataRow to ask about subscription state, so any other row
    // type disables the action.
    if (!(key instanceof MarketDataRow)) {
      return false;
    }

    /* enabled unless the row is already subscribed */
    MarketDataRow type = (MarketDataRow) key;
    return SubscriptionChecker
        .getSubscriptionPossibility(type, contract) != DataNotAvailableRenderer.SubscriptionPossibility.SUBSCRIBED;
  }

  @Override
  public void performAction( AppContext appContext, Component cmpnt) throws ActionException {
    runForSelection (cmpnt, new LaunchMdSubscriptionHandler(this));
  }

  /**
   * Opens the subscription manager for the given contract.
   */
  public static void openSubscriptionManager( MarketDataContract contract) {

    // A null contract is logged and ignored, and the manager is not opened.
    if (MarketDataContract.isNull( contract)) {
      ErrorLog.log("No contract provided for opening subscription manager via LaunchMdSubscriptionAction");

      return;
    }

    getClient().getSubscriptionManager().open(false, null, contract.getContractInfo());
  }

  @Override
  public boolean canExecute( Selection selItems) {
    // Reusing isEnabled keeps the menu state and execution in step.
    return isEnabled( selItems);
  }

  @Override
  public boolean allowsMultipleSelection() {
    // Single selection only, matching isEnabled's use of the first item.
    return false;
  }

}
