/*
 * Provides the complex-order hotkey action, available in financial-data mode. isEnabled needs
 * several things together: the complex setting switched on, a writable selection whose context
 * differs from the flavor's context, a live connection, supported items, and isApplicable.
 * isApplicable accepts a selection that is empty or has no first contract, through
 * isSelectionValid. Otherwise the first contract must be unrestricted and its security type must
 * support complex orders. performAction runs a ComplexOrderSelectionHandler built for this action
 * and component.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.ConnectionState;
import jclient.MarketDataContract;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import belvalio.ComplexFlavor;

import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class ComplexAction extends HotkeyAction implements SelectionFilter {

  public static final ActionDescriptor ACTION_DESCRIPTOR = new ActionDescriptor(ComplexAction.class, TimeTagLabels.COMPLEX);

  /**
   * Fixed to BOTH; it supplies both the display name and the context in which the action is
   * disabled.
   */
  protected final ComplexFlavor m_flavor = ComplexFlavor.BOTH;

  public ComplexAction() {
    super(TimeTagLabels.COMPLEX, ApplicationMode.FINANCIAL_DATA);
  }

  @Override
  public String getDisplayName() {
    return m_flavor.tag().getText();
  }

  @Override
  public SelectorFeature getSelector() {
    return FeatureKey.COMPLEX;
  }

  @Override
  public void performAction(AppContext context, Component component)
      throws ActionException {
    ComplexOrderSelectionHandler drawer = new ComplexOrderSelectionHandler(this, component);
    runHandler(component, drawer);
  }

  @Override
  public boolean isApplicable(Selection selection) {
    // isSelectionValid runs first, so the items()[0] lookups on the right run only when a first
    // item with a contract exists; an empty or null item array returns true before any indexing.
    return isSelectionValid(selection) || (!MarketDataContract.isRestricted(selection.getItems()[0].getContract()) && selection
        .getItems()[0].getContract().getSecType().supportsComplex());
  }

  @Override
  public boolean isEnabled(Selection selection) {
    // The cheap settings, read-only and context checks come before isApplicable, so a read-only
    // selection returns false without its items being read.
    return getClient().getSettings().isComplexEnabled() && !selection.isReadOnly() && selection
        .getContext() != m_flavor.context() && isApplicable(
        selection) && ConnectionState.isConnected() && areItemsSupported(
        selection.getItems());
  }

  /**
   * True when there is no selection, or the first selected item carries no contract.
   *
   * @param selection
   */
  protected boolean isSelectionValid(Selection selection) {
    if (selection == null || selection.getItems() == null) {
      return true;
    }
    return selection.getItems().length == 0 || selection.getItems()[0].getContract() == null;
  }
}
