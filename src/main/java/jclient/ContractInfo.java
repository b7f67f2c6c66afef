package jclient;

import jfix.InstrumentDetails;
import jmarketrules.PriceRule;

/** The descriptive data of a contract: its name, description, details and price rule. */
public class ContractInfo {
    /** The information of no contract. */
    public static final ContractInfo EMPTY = new ContractInfo("", "", null, null);

    private final String m_name;
    private final String m_description;
    private final InstrumentDetails m_details;
    private final PriceRule m_priceRule;

    public ContractInfo(String name, String description, InstrumentDetails details, PriceRule priceRule) {
        m_name = name;
        m_description = description;
        m_details = details;
        m_priceRule = priceRule;
    }

    public static boolean isEmpty(ContractInfo info) {
        return info == null || info == EMPTY || info.m_name == null || info.m_name.isEmpty();
    }

    /** True when the key does not name a contract: empty, or not a positive contract id. */
    public static boolean isInvalid(String key) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        try {
            return Integer.parseInt(key.trim()) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getName() {
        return m_name;
    }

    public String getDescription() {
        return m_description;
    }

    public InstrumentDetails getDetails() {
        return m_details;
    }

    public PriceRule getPriceRule() {
        return m_priceRule;
    }
}
