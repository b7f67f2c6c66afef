/*
 * Restricted-window content for a click trader that stores a contract as a conid and exchange
 * pair, plus an optional combo key with its underlying. It also keeps arming and
 * quantity-multiplier flags and a column string. getExchangePair returns the plain pair, or, when
 * a combo key is present, builds a combo-aware pair from both. clear drops the contract and combo
 * so that isEmpty reports true. The window scope and type come from the client's click trader
 * factory and the click trader window type.
 */
package belvalio;

import jbook.IRestrictedWindow;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import jutils.ErrorLog;

import trader.common.WindowScope;
import trader.tab.TabContainer;
import trader.tab.TabWindow;

public class ClickTraderContent extends RestrictedWindowContent
{
  public static final String NAME = "Click Trader Content";
  
  private ConidExchangePair m_conidExchangePair;
  private ComboDataKey m_comboDataKey;
  private String m_under;
  private boolean m_armedState;
  private boolean m_displayQuantityMultipliers;
  private String m_columns;

  public void setConidExchangePair(ConidExchangePair conidExchangePair)
  {
    m_conidExchangePair = conidExchangePair;
  }

  public void setComboDataKey(ComboDataKey comboDataKey)
  {
    m_comboDataKey = comboDataKey;
  }

  public void setUnder(String under)
  {
    m_under = under;
  }

  public void setArmedState(boolean armedState)
  {
    m_armedState = armedState;
  }

  public void setDisplayQuantityMultipliers(boolean displayQuantityMultipliers)
  {
    m_displayQuantityMultipliers = displayQuantityMultipliers;
  }

  public void setColumns(String columns)
  {
    m_columns = columns;
  }

  public boolean isArmedState()
  {
    return m_armedState;
  }

  public boolean isDisplayQuantityMultipliers()
  {
    return m_displayQuantityMultipliers;
  }

  @Override
  public boolean isDeepAllowed()
  {
    return true;
  }

  public String getColumns()
  {
    return m_columns;
  }

  /**
   * Private, so other classes cannot create instances with new.
   */
  private ClickTraderContent()
  {
  }

  @Override
  public void createWindows(int position, TabContainer tab)
  {
  }

  @Override
  public void attachWindow(TabWindow window)
  {
  }

  /**
   * With a combo key set, m_conidExchangePair must also be non-null, because its conid and
   * exchange are read; otherwise a NullPointerException is thrown. Each call builds a new
   * ConidExchangeComboKey that takes its combo details from the key, with null as the final
   * argument.
   */
  @Override
  public ConidExchangePair getExchangePair()
  {
    return m_comboDataKey == null
           ? m_conidExchangePair
           : new ConidExchangeComboKey(m_conidExchangePair.getConid(),
                                       m_conidExchangePair.getExchange(),
                                       m_comboDataKey.getComboKey(),
                                       m_under,
                                       m_comboDataKey.getSymbol(),
                                       m_comboDataKey.getSecType(),
                                       m_comboDataKey.getCurrency(),
                                       m_comboDataKey.getLegs(),
                                       m_comboDataKey.getDescription(),
                                       m_comboDataKey.getRoute(),
                                       m_comboDataKey.getOptions(),
                                       null);
  }

  /**
   * Only the contract and combo key are reset; the underlying, flags and columns survive, and
   * isEmpty becomes true.
   */
  @Override
  public void clear()
  {
    m_conidExchangePair = null;
    m_comboDataKey = null;
  }

  /**
   * The combo key plays no part here, so content holding only a combo key still reads as empty.
   */
  @Override
  public boolean isEmpty()
  {
    // empty when there is no contract, no conid or no exchange
    return m_conidExchangePair == null
           || m_conidExchangePair.getConid() == 0
           || ErrorLog.isEmpty(m_conidExchangePair.getExchange());
  }

  @Override
  public String toString()
  {
    return "ClickTraderContent: "
         + "m_conidExchangePair [" + m_conidExchangePair + "] "
         + "m_comboKey [" + m_comboDataKey + "] "
         + "m_armedState [" + m_armedState + "] "
         + "m_displayQuantityMultipliers [" + m_displayQuantityMultipliers + "] "
         + super.toString();
  }

  public String getTypeName()
  {
    return "ClickTraderContent";
  }

  @Override
  protected WindowScope getWindowScope()
  {
    return getClient().getWindowFactories().getClickTraderFactory();
  }

  @Override
  protected IRestrictedWindow.Type getWindowType()
  {
    return IRestrictedWindow.Type.CLICK_TRADER_WINDOW;
  }
}
