package jclient;

import jxmlable.DontObfuscate;

/** A ticker shown for a contract: its label, or a blank place when there is none. */
public final class TickerEntry implements DontObfuscate {
    private static final TickerEntry BLANK = new TickerEntry("", false);

    private String m_label;
    private boolean m_available;

    /** An entry read back from the settings. */
    private TickerEntry() {
    }

    private TickerEntry(String label, boolean available) {
        m_label = label;
        m_available = available;
    }

    public static TickerEntry blank() {
        return BLANK;
    }

    public static TickerEntry text(String label) {
        return label == null || label.isEmpty() ? BLANK : new TickerEntry(label, true);
    }

    public boolean isAvailable() {
        return m_available;
    }

    public String getLabel() {
        return m_label;
    }
}
