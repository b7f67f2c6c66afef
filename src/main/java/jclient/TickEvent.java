package jclient;

import java.util.EventObject;

/** Tells a tick listener that a field of a contract's market data changed. */
public class TickEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final String m_field;

    public TickEvent(PriceSnapshot snapshot, String field) {
        super(snapshot);
        m_field = field;
    }

    public PriceSnapshot getSnapshot() {
        return (PriceSnapshot) getSource();
    }

    public String getField() {
        return m_field;
    }
}
