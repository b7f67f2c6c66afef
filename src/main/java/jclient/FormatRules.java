package jclient;

import java.text.NumberFormat;

/**
 * How the prices of a contract are written: the number format of its price scale.
 */
public final class FormatRules {
    private final NumberFormat m_formatter;

    FormatRules(NumberFormat formatter) {
        m_formatter = formatter;
    }

    public NumberFormat getFormatter() {
        return m_formatter;
    }
}
