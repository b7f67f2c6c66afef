package obtator.teltelio.crypt;

import obtator.jconnection.SocketConnection;

/**
 * The cipher context of one socket connection. While disabled, initialisation fails, so the
 * connection stays unencrypted.
 */
public class CryptoEngine extends CipherContext {
    private final SocketConnection m_channel;
    private boolean m_enabled;

    public CryptoEngine(SocketConnection channel) {
        m_channel = channel;
    }

    public SocketConnection getChannel() {
        return m_channel;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public CipherInitResult initialize(String text) {
        if (!m_enabled) {
            return new CipherInitResult(CipherStatus.INIT_FAILED);
        }
        return init(text);
    }
}
