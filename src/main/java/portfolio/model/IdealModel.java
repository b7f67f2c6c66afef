package portfolio.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portfolio.CurrencyPosition;

/**
 * The ideal (global) model of an account: its name, the cash it holds by currency and the
 * contracts whose deliverable values were resolved for it.
 */
class IdealModel {
    private final String m_name;
    private final Map<String, CurrencyPosition> m_cash = new HashMap<String, CurrencyPosition>();
    private List<DlvEntry> m_dlvEntries = new ArrayList<DlvEntry>();

    IdealModel(String name) {
        m_name = name;
    }

    String getName() {
        return m_name;
    }

    /** The model's cash in the currency, or null when it holds none. */
    CurrencyPosition getCurrencyPosition(String currency) {
        return m_cash.get(currency);
    }

    void setDlvEntries(List<DlvEntry> entries) {
        m_dlvEntries = entries;
    }

    boolean isEmpty() {
        return m_cash.isEmpty() && m_dlvEntries.isEmpty();
    }

    @Override
    public String toString() {
        return m_name + " cash:" + m_cash.values() + " dlvs:" + m_dlvEntries;
    }
}
