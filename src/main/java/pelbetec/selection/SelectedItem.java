package pelbetec.selection;

import feature.combo.roll.RollData;
import feature.slb.SlbDetails;

import jalrotor.def.AccountSpec;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.Quote;

/**
 * One selected row: a contract, an order, or both.
 */
public class SelectedItem implements SelectionItem
{
    private final MarketDataContract m_contract;
    private final Quote m_order;
    private final AccountSpec m_accountSpec;
    private final SelectionMode m_mode;
    private Object m_row;

    public SelectedItem(MarketDataContract contract, Quote order, SelectionMode mode)
    {
        this(contract, order, null, mode);
    }

    protected SelectedItem(MarketDataContract contract, Quote order, AccountSpec accountSpec, SelectionMode mode)
    {
        // An order without a contract of its own stands for the order's contract.
        m_contract = (contract == null && order != null) ? order.getContract() : contract;
        m_order = order;
        m_accountSpec = accountSpec;
        m_mode = mode;
    }

    @Override
    public MarketDataContract getContract()
    {
        return m_contract;
    }

    @Override
    public boolean hasContract()
    {
        return m_contract != null;
    }

    @Override
    public MarketDataContract getSecurityContract()
    {
        return getContract();
    }

    @Override
    public boolean isOption()
    {
        return hasContract() && m_contract.isOption();
    }

    /**
     * @return true if the item is a contract row rather than an order
     */
    public boolean isContract()
    {
        return m_contract != null && m_order == null;
    }

    public Quote getOrder()
    {
        return m_order;
    }

    public boolean hasOrder()
    {
        return m_order != null;
    }

    public boolean isOrder()
    {
        return hasOrder();
    }

    public AccountSpec getAccountSpec()
    {
        return m_accountSpec;
    }

    /**
     * @return the selection mode of the window the item was selected in
     */
    public SelectionMode getSelectionMode()
    {
        return m_mode;
    }

    /**
     * @return the context of the window the item was selected in, UNKNOWN if it is not known
     */
    public Context getContext()
    {
        return (m_mode instanceof SelectionProvider) ? ((SelectionProvider)m_mode).getContext() : Context.UNKNOWN;
    }

    /**
     * @return the table row the item was selected in, null if not known
     */
    public Object getRow()
    {
        return m_row;
    }

    /**
     * @return the context of the row the item was selected in, null if the row has none
     */
    public ClientContext getRowContext()
    {
        return m_row instanceof ClientContext ? (ClientContext)m_row : null;
    }

    /**
     * @return the position of the item that a roll would move: the row's position, else the
     *         contract's; null without a contract or a position
     */
    public RollData getRollData()
    {
        if (m_contract == null)
            return null;
        double position = getRowContext() != null ? getRowContext().getPositionSize() : m_contract.getPosition();
        return position == 0 ? null : new RollData(m_contract, position);
    }

    /**
     * @return what the item was selected from: its row, else its contract
     */
    public Object getSource()
    {
        return m_row != null ? m_row : m_contract;
    }

    /**
     * @return the SLB terms of the row the item was selected in, null if the row has none
     */
    public SlbDetails getSlbDetails()
    {
        return m_row instanceof SlbDetails ? (SlbDetails)m_row : null;
    }

    /**
     * @return true if the item's contract may be sold short, so its shares can be borrowed
     */
    public boolean canBorrow()
    {
        return hasContract() && !m_contract.isNotShortable();
    }

    /**
     * @return true if the item's shares can be lent: what may be borrowed may be lent
     */
    public boolean canLend()
    {
        return canBorrow();
    }

    public void setRow(Object row)
    {
        m_row = row;
    }

    @Override
    public String toString()
    {
        return "SelectedItem[" + m_contract + (m_order != null ? ", order " + m_order : "") + "]";
    }
}
