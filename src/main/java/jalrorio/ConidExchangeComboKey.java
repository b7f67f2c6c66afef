package jalrorio;

import java.util.LinkedHashMap;
import java.util.Map;

import jfix.ComboFactors;
import jfix.ConidExchangePair;

/**
 * The contract and exchange of a combo, with the data that the combo is built from: its key, the
 * underlying, symbol, security type, currency, legs, description, route and options.
 */
public class ConidExchangeComboKey extends ConidExchangePair {
    private final String m_comboKey;
    private final String m_underlying;
    private final String m_symbol;
    private final String m_secType;
    private final String m_currency;
    private final String m_legs;
    private final String m_description;
    private final String m_route;
    private final String m_options;
    private final Object m_source;

    public ConidExchangeComboKey(int conid, String exchange, String comboKey, String underlying, String symbol,
            String secType, String currency, String legs, String description, String route, String options,
            Object source) {
        super(conid, exchange);
        m_comboKey = comboKey;
        m_underlying = underlying;
        m_symbol = symbol;
        m_secType = secType;
        m_currency = currency;
        m_legs = legs;
        m_description = description;
        m_route = route;
        m_options = options;
        m_source = source;
    }

    public String getComboKey() {
        return m_comboKey;
    }

    public String getUnderlying() {
        return m_underlying;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public String getSecType() {
        return m_secType;
    }

    public String getCurrency() {
        return m_currency;
    }

    public String getLegs() {
        return m_legs;
    }

    /** What the key was made from, such as the combo definition; null when nothing was given. */
    public Object getSource() {
        return m_source;
    }

    /** The ratios of the legs by their contract ids, read from the legs "conid_ratio_side;...". */
    public ComboFactors getFactors() {
        Map<String, Double> factors = new LinkedHashMap<String, Double>();
        if (m_legs != null) {
            for (String leg : m_legs.split(";")) {
                String[] parts = leg.split("_");
                if (parts.length >= 2) {
                    double ratio = Double.valueOf(parts[1]);
                    if (parts.length >= 3 && "2".equals(parts[2].trim())) {
                        ratio = -Math.abs(ratio);
                    }
                    factors.put(parts[0], ratio);
                }
            }
        }
        return new ComboFactors(factors, 1);
    }

    /** The exchange of the legs: the one the combo was asked for at. */
    public String getLegExchange() {
        return getExchange();
    }

    /** The exchange the combo is built at. */
    public String getPrimary() {
        return getExchange();
    }

    /** The route of the combo, or its exchange when it has none. */
    public String getSecondary() {
        return m_route != null ? m_route : getExchange();
    }

    @Override
    public String toString() {
        return super.toString() + " " + m_comboKey + " " + m_symbol + " " + m_secType + " " + m_legs + " "
                + m_description + " " + m_route + " " + m_options + (m_source == null ? "" : " " + m_source);
    }
}
