package obtator.teltelio;

/**
 * Builds the text of an authentication event for a request: "requestId;cipherStatus".
 */
public final class AuthEventFactory {
    private AuthEventFactory() {
    }

    public static String create(int requestId, CipherContext context) {
        return requestId + ";" + (context.getCipherStatus() == null ? "" : context.getCipherStatus().name());
    }
}
