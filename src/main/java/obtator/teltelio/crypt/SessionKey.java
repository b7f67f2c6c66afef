package obtator.teltelio.crypt;

/**
 * The cipher of one direction of an authenticated connection.
 */
public class SessionKey extends MessageCipher {
    public SessionKey(CryptoEngine engine, boolean inbound) {
        super(engine, inbound);
    }
}
