/*
 * Starts a contract search in financial-data mode. performAction reads the component's selection
 * mode and runs a ContractSearchHandler, given that mode and the context, through
 * runDeferredHandler. CONTRACT_SEARCH_KEY is the display-name key and both constructor keys.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.selection.SelectionMode;

import ji18n.Language;

public class ContractSearchAction extends HotkeyAction {

  private static final long serialVersionUID = 1L;

  public static final String CONTRACT_SEARCH_KEY = "Contract_Search";

  @Override
  public String getDisplayName() {
    return Language.get(CONTRACT_SEARCH_KEY);
  }

  public ContractSearchAction() {
    super(CONTRACT_SEARCH_KEY, CONTRACT_SEARCH_KEY, ApplicationMode.FINANCIAL_DATA);
  }

  @Override
  public void performAction(AppContext context, Component component)
          throws ActionException
  {
    // Read before the deferred run, so the handler gets the mode the component has at the moment
    // the action fires.
    SelectionMode selectionMode = getSelectionMode(component);
    runDeferredHandler(component, new ContractSearchHandler(this, selectionMode, context));
  }

}
