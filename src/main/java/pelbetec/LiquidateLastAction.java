/*
 * Sends a liquidate-last request for the selected contracts that hold a non-flat position matching
 * the account's position aggregation, and answers menu and hotkey questions about whether and how
 * the action applies. performAction collects conids through canLiquidate and passes a flag that is
 * true when no selected contract has qualifying option positions. hasLiquidatableOrder builds on
 * canLiquidate by also requiring option positions, and canLiquidateRow, getLiquidateTag and
 * getLiquidateTagFor build on it in turn. Portfolio lookups go through getPortfolio, and the
 * aggregation comes from the account's portfolio settings.
 */
package pelbetec;

import feature.combo.position.ComboPositionAggregation;

import jalrotor.PortfolioType;
import jalrotor.portfolio.PortfolioTable;

import java.awt.Component;

import elradex.Decimals;
import elradex.PositionSorter;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.ContractInfo;
import jclient.PageModel;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionVerifier;

import jtable.basic.BasicTablePanel;
import jtable.row.PositionPricer;
import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

public class LiquidateLastAction
    extends HotkeyAction
    implements SelectionFilter, SelectionVerifier
{
  public static final ActionDescriptor MENU_FACTORY =
      new ActionDescriptor(LiquidateLastAction.class, TimeTagLabels.LIQUIDATE_LAST_ACTION);

  public LiquidateLastAction() {
    // Passes FINANCIAL_DATA as the application mode.
    super(TimeTagLabels.LIQUIDATE_LAST_ACTION, ApplicationMode.FINANCIAL_DATA);
  }

  @Override
  public void performAction( AppContext appContext, Component cmpnt)  {
    SelectedItem[] items = getSelectedItems (cmpnt);
    StringBuilder sb = new StringBuilder(100);

    // Null and combo contracts are skipped, and each remaining contract that can be liquidated
    // adds its conid and a trailing comma, so conids 100 and 200 give "100,200,".
    for (MarketDataContract contract : SelectionGroups.getContracts( items)) {

      if (MarketDataContract.isNull( contract) || contract.isCombo()) {
        continue;
      }

      if (canLiquidate( contract)) {
        sb.append( contract.getConid())
            .append( ",");
      }
    }

    // When no contract qualifies, no request is sent.
    if (sb.length() <= 0) { return; }

    String symbols = sb.toString();
    // True only when no selected contract passes hasLiquidatableOrder.
    boolean liquidateOptionsLast = ! anyLiquidatable( items);

    PortfolioTable.sendLastLiquidateRequest( symbols, liquidateOptionsLast);
  }

  /**
   * True when the portfolio holds an item for the conid that matches the current aggregation and
   * whose position is not zero; a null contract, a missing item, another aggregation or a flat
   * position gives false.
   */
  public static boolean canLiquidate( MarketDataContract contract) {

    if (MarketDataContract.isNull( contract)) { return false; }
    Decimals item = getPortfolio().getItem( contract.getConid());

    if (item == null) { return false; }

    boolean liquidatable = item.matchesAggregation(getPositionAggregation());
    if (!liquidatable) { return false; }
    boolean notFlat = item.getPosition() != 0;
    if (!notFlat) { return false; }

    return true;
  }

  /**
   * Needs both a contract with qualifying option positions and PositionPricer.isShortNoAdjust on
   * the row.
   */
  public static boolean canLiquidateRow( ClientContext rowItem) {
    boolean liquidatable = hasLiquidatableOrder(rowItem.getContract());

    if (!liquidatable) { return false; }
    liquidatable = PositionPricer.isShortNoAdjust( rowItem);

    return liquidatable;
  }

  /**
   * Repeats canLiquidate's lookup with a null-safe portfolio and then requires option positions,
   * so a true result implies canLiquidate is true.
   */
  public static boolean hasLiquidatableOrder( MarketDataContract contract) {
    boolean liquidatable = canLiquidate( contract);

    if (!liquidatable) { return false; }
    PositionSorter portfolio = getPortfolio();
    Decimals item = portfolio != null ? portfolio.getItem( contract.getConid()) : null;

    if (item == null) { return false; }

    liquidatable = item.matchesAggregation( getPositionAggregation());
    if (!liquidatable) { return false; }
    liquidatable = item.hasOptionPositions();
    return liquidatable;
  }

  public static String getLiquidateTag( MarketDataContract contract) {

    // Uses the options tag when the contract holds qualifying option positions, and the plain
    // liquidate-last label otherwise.
    if (hasLiquidatableOrder( contract)) { return TimeTagLabels.LIQUIDATE_LAST_OPTIONS_ACTION_TAG.getLabel(); }
    return TimeTagLabels.LIQUIDATE_LAST_ACTION.getLabel();
  }

  /**
   * The menu label, naming the contract unless the info is empty.
   */
  public static String getMenuText( ContractInfo info) {
    String label = TimeTagLabels.LIQUIDATE_LAST_ACTION.getLabel();
    // An empty info returns the label alone; otherwise the contract name follows after one space.
    return ContractInfo.isEmpty( info) ? label : label + " " + info.getName();
  }

  /**
   * The menu label for several selected rows, with their count.
   */
  public static String getMultiSelectionText( SelectionItem[] items) {
    // For three items this gives the label followed by " (3)".
    return TimeTagLabels.LIQUIDATE_LAST_ACTION.getLabel() + " (" + items.length + ")";
  }

  public static String getLiquidateTagFor( SelectedItem[] items) {

    // Makes the same choice as getLiquidateTag, but the options tag wins if any one selected
    // contract qualifies.
    if (anyLiquidatable( items)) { return TimeTagLabels.LIQUIDATE_LAST_OPTIONS_ACTION_TAG.getLabel(); }
    return TimeTagLabels.LIQUIDATE_LAST_ACTION.getLabel();
  }

  private static boolean anyLiquidatable( SelectedItem[] items) {

    // Stops at the first qualifying contract; an empty selection gives false.
    for (MarketDataContract contract : SelectionGroups.getContracts( items)) {
      boolean liquidatable = hasLiquidatableOrder( contract);

      if (liquidatable) { return true; }
    }

    return false;
  }

  private static PositionSorter getPortfolio() {
    return PortfolioType.IB.portfolio();
  }

  private static ComboPositionAggregation getPositionAggregation() {
    return getClient().getAccountManager().getPortfolioSettings()
        .getAggregation();
  }

  /* selection filter methods */
  @Override
  public boolean isEnabled(  Selection selItems) {
    return canExecute( selItems);
  }

  @Override
  public boolean canExecute( Selection selection) {
    // Each step accepts a null from the step before it, so a null selection falls through to the
    // null contract and returns false.
    HotkeyHandler keyHandler = selection != null ? selection.getHotkeyHandler()
        : null;

    PageModel model = keyHandler != null ? keyHandler.getPageModel() : null;

    BasicTablePanel table = model != null ? model.getTable() : null;

    // A non-null table implies a non-null selection, so getContext is only called on a real
    // selection.
    if (table != null && model != null
        && selection.getContext().isPageSupported()) {
      /* page selection: check the currently selected table row */

      ClientContext rowItem = model.getRow( table.getSelectedRow());

      // A selected row that is not a position row disables the action; if no row is found, the
      // contract check below decides.
      if (rowItem != null) {
        boolean liquidatable = rowItem.isPositionRow();

        if (!liquidatable) { return false; }
      }
    }

    // Uses getAllItems and only its first entry; an empty or missing array falls back to
    // NULL_CONTRACT, which canLiquidate rejects.
    SelectedItem[] items = selection != null ? selection.getAllItems()
        : null;

    MarketDataContract contract = items != null && items.length > 0 ? items[0].getContract()
        : MarketDataContract.NULL_CONTRACT;

    return canLiquidate( contract);
  }

}
