/*
 * Holds the settings of a market depth window: the contract and exchange it shows and, for a
 * combo, the combo data and the underlying's name. loadFrom fills these fields from a title
 * panel's record, or clears them. getExchangePair then returns one pair built from them.
 * isIncomplete reports whether a pair with an exchange is set.
 */
package belvalio;

import jbook.IRestrictedWindow;
import jbook.TitlePanel;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import trader.common.WindowScope;
import trader.tab.Table;
import trader.tab.Tabbed;

public class DeepBookContent extends RestrictedWindowContent {
    public static final String NAME = "Deep Book Configuration";

    private String m_type;
    private ConidExchangePair m_conidExchangePair;
    private ComboDataKey m_comboDataKey;
    private String m_under;
    /**
     * Stays Integer.MAX_VALUE unless setQuantity is called.
     */
    private int m_quantity = Integer.MAX_VALUE;

    public int getQuantity()
    {
        return m_quantity;
    }

    @Override
    public boolean isDeepAllowed()
    {
        return true;
    }

    public void setConidExchangePair(ConidExchangePair conidExchangePair)
    {
        m_conidExchangePair = conidExchangePair;
    }

    public void setComboDataKey(ComboDataKey comboDataKey)
    {
        m_comboDataKey = comboDataKey;
    }

    public void setUnder(String under) {
        m_under = under;
    }

    public void setQuantity(int quantity) {
        m_quantity = quantity;
    }

    protected DeepBookContent() {
    }

    @Override
    public ConidExchangePair getExchangePair()
    {
        // The combo key is built only when both parts are set. A combo key left over after clear
        // is then ignored, because the pair is null.
        if (m_comboDataKey != null && m_conidExchangePair != null) {
            return new ConidExchangeComboKey(m_conidExchangePair.getConid(), m_conidExchangePair.getExchange(),
                    m_comboDataKey.getComboKey(), m_under, m_comboDataKey.getSymbol(), m_comboDataKey.getSecType(), m_comboDataKey.getCurrency(), m_comboDataKey.getLegs(),
                    m_comboDataKey.getDescription(), m_comboDataKey.getRoute(), m_comboDataKey.getOptions(), null);
        }
        // The plain pair for a non-combo record, or null when cleared or never loaded.
        return m_conidExchangePair;
    }

    public boolean hasConidExchangePair() {
        return null != m_conidExchangePair;
    }

    @Override
    public void readFromTable(final int row, final Table table)
    {

    }

    @Override
    public void readFromTabbed(Tabbed tabbed)
    {

    }

    @Override
    public void clear()
    {
        m_conidExchangePair = null;
    }

    /**
     * True after clear or before any load, and also when the loaded pair has no exchange.
     */
    @Override
    public boolean isIncomplete()
    {
        return m_conidExchangePair == null || m_conidExchangePair.getExchange() == null;
    }

    @Override
    public String toString()
    {
        return "DeepBookConfiguration: m_conidExchangePair [" + m_conidExchangePair + "] " + super.toString();
    }

    public String getConfigurationName() {
        return "DeepBookConfiguration";
    }

    /**
     * state false resets only the pair; the combo key and underlying name keep their old values,
     * but getExchangePair ignores them until the next load.
     */
    public void loadFrom(boolean state, final TitlePanel titlePanel)
    {
        if (!state){
            clear();
            return;
        }

        setConidExchangePair(new ConidExchangePair(titlePanel.getRecord()));
        // For a combo, the underlying name is the one the combo info's name table gives for its
        // underlying conid.
        if(titlePanel.getRecord().isCombo()){
            setUnder(titlePanel.getRecord().getComboInfo().getUnderlyingNames().getName(titlePanel.getRecord().getComboInfo().getUnderlyingConid()));
            setComboDataKey(titlePanel.getRecord().getComboDataKey());
        }else{
            // A non-combo record clears the combo key, so getExchangePair returns the plain pair
            // rather than a key from an earlier combo.
            setComboDataKey((ComboDataKey)null);
        }
    }

    /**
     * The scope comes from the context's content types, so getContext must be usable when this is
     * called.
     */
    @Override
    protected WindowScope getWindowScope() {
        return getContext().getContentTypes().getMarketDepthType();
    }

    @Override
    protected IRestrictedWindow.Type getWindowType() {
        return IRestrictedWindow.Type.MARKET_DEPTH_WINDOW;
    }
}
