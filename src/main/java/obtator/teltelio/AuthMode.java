package obtator.teltelio;

import obtator.jclient.readonly.ReadOnlyManager;

/**
 * How the running session authenticated: with the trading password or read-only.
 */
public enum AuthMode {
    PASSWORD,
    READ_ONLY;

    public static AuthMode current() {
        return ReadOnlyManager.getInstance().isReadOnly() ? READ_ONLY : PASSWORD;
    }
}
