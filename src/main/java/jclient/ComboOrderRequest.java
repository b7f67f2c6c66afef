package jclient;

import jfix.InstrumentDetails;
import jfix.SecDefKey;
import jfix.SecDefRequest;

/**
 * The request for the contract of a two-leg combo: its name or account, exchange, rule and the
 * kind and contract of each leg.
 */
public class ComboOrderRequest extends SecDefKey implements ComboSpec {
    private final String m_name;
    private final String m_exchange;
    private final String m_rule;
    private final int m_ratio;
    private InstrumentDetails m_firstType;
    private InstrumentDetails m_secondType;
    private int m_firstConid;
    private int m_secondConid;

    /**
     * @param name the name of the combo, or the account it is for
     * @param exchange the exchange, or the tag of the order
     * @param rule the combo rule
     * @param ratio the ratio of the legs; 0 for the rule's default
     */
    public ComboOrderRequest(String name, String exchange, String rule, int ratio) {
        super(name, exchange);
        m_name = name;
        m_exchange = exchange;
        m_rule = rule;
        m_ratio = ratio;
    }

    public ComboOrderRequest(String name, String exchange, String rule, int ratio, InstrumentDetails firstType, InstrumentDetails secondType, int firstConid) {
        this(name, exchange, rule, ratio);
        m_firstType = firstType;
        m_secondType = secondType;
        m_firstConid = firstConid;
    }

    public void setFirst(InstrumentDetails type) {
        m_firstType = type;
    }

    public void setSecond(InstrumentDetails type) {
        m_secondType = type;
    }

    /** The contract of the second leg. */
    public void setSecond(int conid) {
        m_secondConid = conid;
    }

    public void setSecond(MarketDataContract contract) {
        setSecond(contract.getConid());
    }

    /** The request for the definition of the combo contract at its exchange. */
    public SecDefRequest toSecDefRequest() {
        return SecDefRequest.create(m_name, InstrumentDetails.COMBO, m_exchange, m_firstConid);
    }

    @Override
    public String toString() {
        return m_name + "@" + m_exchange + " " + m_rule + " " + m_ratio + ": " + m_firstType + "/" + m_firstConid + ", "
                + m_secondType + "/" + m_secondConid;
    }
}
