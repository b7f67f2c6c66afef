package jmdclient;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.MarketDataContract;
import jfix.FixMessageBase;

/**
 * The market data request of a contract, FIX 35=V: 262 the request id, 263 the kind (0 a
 * snapshot, 1 subscribe, 2 cancel), and 6008 the contract id, or 55, 207 and 15 for a contract
 * that has none yet, followed by the legs of a combo. The server answers 35=W with the quote
 * under the same 262, or 35=Y.
 */
public class MarketDataRequest extends FixMessageBase {
    public static final int SNAPSHOT = 0;
    public static final int SUBSCRIBE = 1;
    public static final int CANCEL = 2;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String m_requestId;
    private final int m_kind;
    private final MarketDataContract m_contract;

    public MarketDataRequest(String requestId, int kind, MarketDataContract contract) {
        super('V');
        m_requestId = requestId;
        m_kind = kind;
        m_contract = contract;
    }

    /** A request id that no other market data request of the session has. */
    public static String nextId() {
        return "md" + NEXT_ID.getAndIncrement();
    }

    @Override
    public void writeBody(StringBuffer body) {
        appendField(body, 262, m_requestId);
        appendField(body, 263, m_kind);
        if (m_contract.getConid() > 0) {
            appendField(body, 6008, m_contract.getConid());
        } else {
            appendField(body, 55, m_contract.getSymbol());
            appendField(body, 207, m_contract.getExchange());
            appendField(body, 15, m_contract.getCurrency());
        }
        if (m_contract.getCombo() != null) {
            m_contract.getCombo().writeLegs(body);
        }
    }
}
