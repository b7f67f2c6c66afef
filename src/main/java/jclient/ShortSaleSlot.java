package jclient;

import jfix.AllocationAccount;

/**
 * The place of an order in the queue of short sale checks; the checker answers for it.
 */
public class ShortSaleSlot {
    private String m_symbol;
    private int m_quantity;
    private AllocationAccount m_account;

    /** The symbol that is sold short. */
    public void setSymbol(String symbol) {
        m_symbol = symbol;
    }

    /** The number of shares that are sold short. */
    public void setQuantity(int quantity) {
        m_quantity = quantity;
    }

    /** The account that sells short. */
    public void setAccount(AllocationAccount account) {
        m_account = account;
    }
}
