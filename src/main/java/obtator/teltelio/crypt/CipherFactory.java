package obtator.teltelio.crypt;

public final class CipherFactory {
    private CipherFactory() {
    }

    public static MessageCipher create(CipherContext context, boolean inbound) {
        return new MessageCipher(context, inbound);
    }

    public static CipherSession create(int sessionId) {
        return new CipherSession(sessionId);
    }
}
