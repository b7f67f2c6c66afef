package obtator.jconnection;

/**
 * A connection went down, and why.
 */
public class DisconnectEvent {
    private final DisconnectReason m_reason;

    public DisconnectEvent(DisconnectReason reason) {
        m_reason = reason;
    }
}
