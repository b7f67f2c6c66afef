package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import elrelin.SecDef;
import jfix.ChainNode;
import jfix.InstrumentDetails;
import jfix.InstrumentRef;
import jfix.OptionChain;
import jfix.SecDefRequest;

/**
 * One leg of a derivatives query: the instruments of a type on an underlying symbol, optionally
 * narrowed to a code (trading class), an exchange, an expiry and a strike range. The underlying's
 * contract id goes with the request when it is known.
 */
public class Leg extends ContractKey implements InstrumentRef {
    private final String m_symbol;
    private final String m_code;
    private final InstrumentDetails m_type;
    private int m_underlyingConId;
    private double m_minStrike = Double.NaN;
    private double m_maxStrike = Double.NaN;
    private String m_exchange;
    private String m_expiry;

    public Leg(String symbol, String code, InstrumentDetails type, int conid) {
        super(conid, null);
        m_symbol = symbol;
        m_code = code;
        m_type = type;
    }

    public void setUnderlyingConId(int conid) {
        m_underlyingConId = conid;
    }

    public void setMinStrike(double strike) {
        m_minStrike = strike;
    }

    public void setMaxStrike(double strike) {
        m_maxStrike = strike;
    }

    public void setExchange(String exchange) {
        m_exchange = exchange;
    }

    public void setExpiry(String expiry) {
        m_expiry = expiry;
    }

    @Override
    public String getExchange() {
        return m_exchange;
    }

    /** The security definition request that asks the server for the instruments of the leg. */
    public SecDefRequest toSecDefRequest() {
        SecDefRequest request = SecDefRequest.create(m_symbol, m_type, m_exchange, m_underlyingConId);
        if (m_code != null && !m_code.isEmpty()) {
            request.setDescription(m_code);
        }
        return request;
    }

    /** True when the definition's expiry and strike lie within what the leg asks for. */
    public boolean accepts(String expiry, double strike) {
        return (m_expiry == null || m_expiry.isEmpty() || expiry == null || expiry.startsWith(m_expiry))
                && (Double.isNaN(m_minStrike) || strike >= m_minStrike)
                && (Double.isNaN(m_maxStrike) || strike <= m_maxStrike);
    }

    /**
     * The option chain that the definitions answering the leg form: one node per expiry month,
     * holding a node per strike with the types that trade there and their local symbols.
     */
    public OptionChain chainOf(List<SecDef> definitions) {
        Map<String, Map<Double, List<SecDef>>> months = new TreeMap<String, Map<Double, List<SecDef>>>();
        for (SecDef def : definitions) {
            String expiry = def.getExpiry() != null ? def.getExpiry() : "";
            if (accepts(expiry, def.getStrike())) {
                String month = expiry.length() > 6 ? expiry.substring(0, 6) : expiry;
                months.computeIfAbsent(month, k -> new TreeMap<Double, List<SecDef>>())
                        .computeIfAbsent(def.getStrike(), k -> new ArrayList<SecDef>()).add(def);
            }
        }
        List<ChainNode> monthNodes = new ArrayList<ChainNode>();
        for (Map<Double, List<SecDef>> strikes : months.values()) {
            List<ChainNode> strikeNodes = new ArrayList<ChainNode>();
            for (List<SecDef> defs : strikes.values()) {
                strikeNodes.add(nodeOf(defs, null));
            }
            monthNodes.add(nodeOf(Collections.<SecDef>emptyList(), new OptionChain(strikeNodes)));
        }
        return new OptionChain(monthNodes);
    }

    private ChainNode nodeOf(List<SecDef> defs, OptionChain children) {
        Set<InstrumentDetails> types = new HashSet<InstrumentDetails>();
        List<String> details = new ArrayList<String>();
        String underlyingDetail = "";
        for (SecDef def : defs) {
            types.add(def.getSecType());
            if (def.getDetail() != null && !details.contains(def.getDetail())) {
                details.add(def.getDetail());
            }
            if (def.getUnderlying() != null && def.getUnderlying().getDetail() != null) {
                underlyingDetail = def.getUnderlying().getDetail();
            }
        }
        return new ChainNode(m_underlyingConId, types, details, underlyingDetail, children);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Leg) || !super.equals(o)) {
            return false;
        }
        Leg l = (Leg) o;
        return m_underlyingConId == l.m_underlyingConId && Objects.equals(m_symbol, l.m_symbol) && Objects.equals(m_code, l.m_code)
                && m_type == l.m_type && Objects.equals(m_exchange, l.m_exchange) && Objects.equals(m_expiry, l.m_expiry)
                && Double.compare(m_minStrike, l.m_minStrike) == 0 && Double.compare(m_maxStrike, l.m_maxStrike) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), m_symbol, m_code, m_type, m_exchange, m_expiry, m_underlyingConId);
    }

    @Override
    public String toString() {
        return m_symbol + " " + m_type + (m_code == null || m_code.isEmpty() ? "" : " " + m_code)
                + (m_expiry == null ? "" : " " + m_expiry) + (m_exchange == null ? "" : "@" + m_exchange);
    }
}
