package generictick;

import jclient.PriceSnapshot;

/**
 * A market data field known by name. Two generic ticks of the same name are the same field.
 */
public final class GenericTick implements EventType, TickEventType {
    private final String m_name;

    public GenericTick(String name) {
        m_name = name;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public double getValue(PriceSnapshot snapshot) {
        return snapshot == null ? Double.NaN : snapshot.getTickValue(this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GenericTick && ((GenericTick) obj).m_name.equals(m_name);
    }

    @Override
    public int hashCode() {
        return m_name.hashCode();
    }

    @Override
    public String toString() {
        return m_name;
    }
}
