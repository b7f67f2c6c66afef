package optionmodel.order;

import jclient.AppContext;
import jclient.Contract2;

/**
 * Holds the id of a contract that an order or a position is linked to, such as the indicative
 * contract of an underlying. A holder without id stands for no contract.
 */
public class OrderHolder {

    /** No contract. */
    public static final OrderHolder EMPTY = new OrderHolder(null);

    private final Integer m_conid;

    public OrderHolder(Integer conid) {
        m_conid = conid;
    }

    public Integer getConid() {
        return m_conid;
    }

    /** The contract of the held id, or null when it is not known. */
    public Contract2 getContract() {
        return m_conid == null ? null : AppContext.getInstance().getContracts().getContract(m_conid.intValue());
    }

    public static boolean isEmpty(OrderHolder holder) {
        return holder == null || holder.m_conid == null;
    }
}
