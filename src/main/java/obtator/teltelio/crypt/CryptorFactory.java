package obtator.teltelio.crypt;

public final class CryptorFactory {
    private CryptorFactory() {
    }

    public static SessionKey create(CryptoEngine engine, boolean inbound) {
        return new SessionKey(engine, inbound);
    }
}
