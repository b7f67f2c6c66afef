package jclient;

/** A row that shows a position; the position object is what the row was made for. */
public class PositionRow extends ClientContext {
    private final Object m_position;

    public PositionRow(Object owner, Object position) {
        super(owner);
        m_position = position;
    }

    public Object position() {
        return m_position;
    }

    /** The size of the position that the row shows. */
    public double getQuantity() {
        return getPositionSize();
    }
}
