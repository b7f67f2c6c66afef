package jclient;

/** A ticker shown for a contract: its label, or a blank place when there is none. */
public final class TickerEntry {
    private static final TickerEntry BLANK = new TickerEntry("", false);

    private final String m_label;
    private final boolean m_available;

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
