package optionmodel.order;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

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
    public MarketDataContract getContract() {
        return m_conid == null ? null : AppContext.getInstance().getContracts().getContract(m_conid.intValue());
    }

    /** The kind of entry that the holder stands for; a plain holder stands for none. */
    public int getKind() {
        return 0;
    }

    /** The instrument details of the held contract, or null when it is not known. */
    public InstrumentDetails getInstrumentDetails() {
        MarketDataContract contract = getContract();
        return contract == null ? null : contract.getSecType();
    }

    public static boolean isEmpty(OrderHolder holder) {
        return holder == null || holder.m_conid == null;
    }
}
