/*
 * Enters cross orders in trading mode by running chains of selection handlers. From a hotkey
 * component it runs the trailing entry handler and then the conditional final handler. Elsewhere
 * it runs the leading, middle and final handlers under rule ANY with the component's desktop
 * config. It is applicable when the selection matches the CROSS rule and has no buy restriction,
 * and enabled only when cross entry is also switched on in settings. Static helpers build menu
 * text from contract info or from a leg's cross type.
 */
package pelbetec;

import norrivio.attribs.CrossType;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractInfo;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import feature.desktop.DesktopConfigUtil;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class CrossEntryAction extends HotkeyAction implements SelectionFilter {
  
  private static final SelectedOrderHandler LEADING_ACTION = new LeadingOrderHandler();
  private static final ContractOperation MIDDLE_ACTION = new MiddleEntryHandler();
  private static final ContractOperation TRAILING_ACTION = new TrailingEntryHandler();
  private static final SelectionHandler FINAL_ACTION = new ConditionalHotkeyHandler();
  
  /**
   * Leaves out TRAILING_ACTION, which runs only on the hotkey-component path.
   */
  private static final HotkeySelectionHandler[] ALL_ACTIONS = new HotkeySelectionHandler[]{ LEADING_ACTION, MIDDLE_ACTION, FINAL_ACTION };
  
  public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(CrossEntryAction.class, TimeTagLabels.CROSS_ENTRY);

  @Override
  public String getDisplayName() {
    return getTag().getText();
  }

  public CrossEntryAction() {
    this(TimeTagLabels.CROSS_ENTRY);
  }

  public CrossEntryAction(ActionTag tag) {
    super(tag, tag, ApplicationMode.TRADING);
  }

  @Override
  public void performAction(AppContext context, Component component) {
    // Hotkey components take the two-handler chain without a selection rule or desktop config.
    if (HotkeyPopupMenu.isHotkeyComponent(component))
      runHandlers(component, new HotkeySelectionHandler[]{TRAILING_ACTION, FINAL_ACTION});
    else
      runHandlersWithRule(component, ALL_ACTIONS, SelectionRules.ANY,
            DesktopConfigUtil.getConfig(component));
  }
  
  /**
   * The menu label, naming the contract unless the info is empty.
   */
  public static String getMenuText(ContractInfo info) {
    // Empty info gives the plain label; otherwise the contract name fills the label's format.
    return ContractInfo.isEmpty(info) ? TimeTagLabels.CROSS_ENTRY.getText()
        : TimeTagLabels.CROSS_ENTRY.format(new String[]{info.getName()});
  }

  public static String getCrossTypeName(MarketDataContract legData) {
    return TimeTagLabels.CROSS_ENTRY.format(new String[]{CrossType.getName(legData)});
  }

  @Override
  public boolean isApplicable(Selection selection) {

    SelectedItem[] currentSelection = selection.getItems();

    // Only a buy restriction blocks this action; sell restrictions are not checked.
    if (!SelectionGroups.matchesRule(currentSelection, SelectionRules.CROSS)
            || selection.hasBuyRestriction())
      return false;

    return true;
  }

  @Override
  public boolean isEnabled(Selection selection) {
    // The settings flag is checked first, so isApplicable runs only when cross entry is switched
    // on.
    return getClient().getSettings().isCrossEntryEnabled() && isApplicable(selection);
  }

}
