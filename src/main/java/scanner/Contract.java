package scanner;

import java.util.Map;

import jutils.ErrorLog;

/**
 * One row of a scan result: its rank, its contract and the values the scan shows for it.
 */
public class Contract {
    private final Map<String, String> m_values;

    /**
     * @param values the attributes of the result row, by name
     */
    public Contract(Map<String, String> values) {
        m_values = values;
    }

    public String getValue(String name) {
        return m_values.get(name);
    }

    public int getConid() {
        return toInt(getValue("conid"));
    }

    public String getSymbol() {
        return getValue("symbol");
    }

    /**
     * The row's text: a text of its own for rows that carry no contract, else the symbol.
     */
    public String getText() {
        String text = getValue("text");
        return text != null ? text : getSymbol();
    }

    /**
     * True for rows that the scan made up, such as a header or a sum, rather than a contract.
     */
    public boolean isSynthetic() {
        return "true".equalsIgnoreCase(getValue("synthetic")) || getConid() < 0;
    }

    private static int toInt(String text) {
        if (ErrorLog.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return getConid() + " " + getText();
    }
}
