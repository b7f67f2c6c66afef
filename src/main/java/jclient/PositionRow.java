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

    /** The row of the contract that the position is shown under: the owner row, or null. */
    public ClientContext contractRow() {
        return owner() instanceof ClientContext ? (ClientContext) owner() : null;
    }

    /** The position of the row when it is one whose P&L can be worked out; null otherwise. */
    @Override
    public portfolio.PositionData getPosition() {
        return m_position instanceof portfolio.PositionData ? (portfolio.PositionData) m_position : null;
    }

    /** The size of the position that the row shows. */
    public double getQuantity() {
        return getPositionSize();
    }
}
