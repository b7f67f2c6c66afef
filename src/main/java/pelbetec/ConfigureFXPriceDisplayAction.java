/*
 * Exposes a price-display configuration hotkey in financial-data mode, with its display name
 * looked up from ACTION_KEY. It is applicable whenever the selection holds contracts and is always
 * enabled, and performing it passes one shared OrderTicketOpener to runHandler.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;

import ji18n.Language;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class ConfigureFXPriceDisplayAction extends HotkeyAction implements SelectionFilter {
  public static final String ACTION_KEY = "Configure_Price_Display";
  public static final ActionDescriptor ACTION_DESCRIPTOR = new ActionDescriptor(ConfigureFXPriceDisplayAction.class, TimeTagLabels.CONFIGURE_PRICE_DISPLAY);

  /**
   * Static, so every instance of this action runs the same opener.
   */
  private static final ContractOperation HANDLER = new OrderTicketOpener();

  public ConfigureFXPriceDisplayAction() {
    super(ACTION_KEY, TimeTagLabels.PRICE_DISPLAY, ApplicationMode.FINANCIAL_DATA);
  }

  @Override
  public String getDisplayName() {
    return Language.get(ACTION_KEY);
  }

  @Override
  public void performAction(AppContext context, Component component) {
    runHandler(component, HANDLER);
  }

  @Override
  public boolean isApplicable(Selection selection) {
    return SelectionGroups.hasContracts(selection
        .getItems());
  }

  @Override
  public boolean isEnabled(Selection selection) {
    // Adds no condition of its own; availability rests on isApplicable alone.
    return true;
  }
}
