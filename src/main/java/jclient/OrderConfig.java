package jclient;

/**
 * How an order creator enters orders: in ICS mode a contract that the user picks goes straight
 * to the order instead of becoming a leg of a combination.
 */
public class OrderConfig {
    private volatile boolean m_icsMode;

    public boolean isIcsMode() {
        return m_icsMode;
    }
}
