/*
 * Creates an order for one contract identified by conid and exchange, with a description added to
 * its labels. performAction asks the context's contract service for that contract and sends the
 * answer to an OrderContractCallback. The order panel is a ContractPanel built once per action and
 * reused for both sides. isPanelValid delegates to the panel's validation, and parsePanel applies
 * the panel to the static INSTANCE to build a tooltip. placeOrder wraps a contract in a one-item
 * selection for the component's hotkey handler.
 */
package pelbetec;

import java.awt.Component;

import javax.swing.JPanel;

import jclient.AppContext;
import jclient.MarketDataContract;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectedItem;

import jutils.ErrorLog;

import trader.common.PopupException;
import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderFormat;

public class CreateContractOrderAction extends CreateOrderAction {
  /**
   * Transient, so it is not serialized; createPanel rebuilds it when it is null.
   */
  private transient ContractPanel panel;

  private static final CreateContractOrderAction INSTANCE = new CreateContractOrderAction(); // target the panel's description is parsed into

  private int m_conid;
  private String m_exchange;
  private String m_description;
  private String m_symbol;

  public void setDescription(String description) {
    m_description = description;
  }

  public void setExchange(String exchange) {
    m_exchange = exchange;
  }

  public void setSymbol(String symbol) {
    m_symbol = symbol;
  }

  public void setConid(int conid) {
    m_conid = conid;
  }

  public String getSymbol() {
    return m_symbol;
  }

  public String getDescription() {
    return m_description;
  }

  public String getExchange() {
    return m_exchange;
  }

  public int getConid() {
    return m_conid;
  }

  @Override
  protected String buildLabel(char buysell, Selection selection) {
    // The description follows a space, so a null description shows as the text null.
    return super.buildLabel(buysell, selection) + " " + m_description;
  }

  @Override
  public void performAction(AppContext context, Component component) {
    OrderContractCallback ls = new OrderContractCallback(this, component, null);
    // Looks up the contract by conid and exchange. The result goes to the OrderContractCallback built for
    // this action and component.
    context.getContractService().requestContract(getConid(), getExchange(), "CreateOrder", ls);
  }

  /**
   * Description panel
   */
  @Override
  public JPanel createPanel(int buysell) {
    // Built on first use; later calls keep the same panel and only change its side.
    if (panel == null) {
      panel = new ContractPanel(this);
    }
    panel.setSide(buysell);
    return panel;
  }

  @Override
  public boolean isPanelValid(JPanel panel) throws PopupException {
    // The cast expects a ContractPanel from createPanel; any other JPanel throws
    // ClassCastException.
    ContractPanel statementPanel = (ContractPanel) panel;
    return statementPanel.validateInput();
  }

  private boolean hasValidPrices(MarketDataContract contract) {
    // Both sides share the rounding setting but use their own base, offset and unit.
    double bidPrice = OrderFormat.computePrice(getPriceSettings().getBuyBase(), getPriceSettings().getBuyOffset(),
            getPriceSettings().getBuyUnit(), getPriceSettings().getRounding(), contract);
    double askPrice = OrderFormat.computePrice(getPriceSettings().getSellBase(), getPriceSettings().getSellOffset(),
            getPriceSettings().getSellUnit(), getPriceSettings().getRounding(), contract);

    // A Double.MAX_VALUE result on either side makes this false, so both prices must compute.
    return bidPrice != Double.MAX_VALUE && askPrice != Double.MAX_VALUE;
  }

  /**
   * Hands the contract to the component's hotkey handler.
   */
  private void placeOrder(MarketDataContract selectedContract, Component originComp) {
    HotkeyHandler handler = getHotkeyHandler(originComp);
    // With no handler the method does nothing and logs nothing.
    if (handler != null) {
      final SelectedItem[] selection = new SelectedItem[] {
              new SelectedItem(selectedContract, null, getSelectionMode(originComp)) };
      try {
        handler.handle(this, selection);
      } catch (ActionException e) {
        ErrorLog.error(e);
      }
    }
  }

  @Override
  public boolean isApplicable(Selection selection) {
    return selection.getContext().canCreateOrders();
  }

  @Override
  public String getTooltip() {
    return formatTooltip(getDisplayName());
  }

  @Override
  public String parsePanel(JPanel panel) throws PopupException {
    // Reads the field built by createPanel, not the parameter passed in.
    ContractPanel statementPanel = this.panel;
    // The panel's values go into the shared static INSTANCE, whose display name forms the tooltip;
    // a false result throws PopupException.
    if (statementPanel.applyTo(INSTANCE, true)) {
      return formatTooltip(INSTANCE.getDisplayName());
    } else {
      throw new PopupException("Intermediate description parcing is failed!");
    }
  }

}
