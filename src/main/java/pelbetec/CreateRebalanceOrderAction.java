package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import ji18n.Language;

import jutils.ErrorLog;

import trader.common.hotkey.HotkeyHandler;
import trader.rebalance.RebalanceWindow;

public class CreateRebalanceOrderAction extends HotkeyAction implements SelectionFilter {

  private static final long serialVersionUID = 1L;

  public static final String REBALANCE_ORDER_KEY = "Create_Rebalance_Order";

  @Override
  public String getDisplayName() {
    return Language.get(REBALANCE_ORDER_KEY);
  }

  public CreateRebalanceOrderAction() {
    super(REBALANCE_ORDER_KEY, REBALANCE_ORDER_KEY, ApplicationMode.TRADING);
  }

  @Override public void performAction(AppContext context, Component component) {
    HotkeyHandler hkHandler = getHotkeyHandler(component);

    if (hkHandler == null) {
      ErrorLog.warn("can't find hotkey handler");
      return;
    }

    // Only a RebalanceWindow handler is acted on. Any other handler is logged and ignored.
    if (hkHandler instanceof RebalanceWindow) {
      SelectedItem[] selection = getSelectedItems(component);
      // The instanceof test checks the array's runtime component type, not its elements. A
      // SelectedItem[] fails even if every element is a RebalancePosition, and nothing happens.
      if (selection instanceof RebalancePosition[])
        ((RebalanceWindow)hkHandler).createOrder((RebalancePosition[])selection);
    } else {
      ErrorLog.warn("this action could be working with rebalance window only");
      return;
    }
  }

  @Override
  public boolean isApplicable(Selection selection) {
    // The array's runtime type must be RebalancePosition[]. Any other type, or null, is not
    // applicable.
    if (selection.getItems() instanceof RebalancePosition[])
      return RebalancePosition.canRebalance((RebalancePosition[])selection.getItems());

    return false;
  }

  @Override
  public boolean isEnabled(Selection selection) {
    return true;
  }

}
