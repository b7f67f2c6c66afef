package obtator.teltelio.crypt;

/**
 * Whether the login exchange is encrypted, and why not when it is not.
 */
public enum CipherStatus {
    UNKNOWN,
    SECURE,
    INSECURE_BY_REJECT,
    INIT_FAILED,
    BAD_KEY;
}
