package jclient.readonly;

/**
 * Tells whether the session is read-only: orders are not sent.
 */
public final class ReadOnly {
    private ReadOnly() {
    }

    public static boolean isEnabled() {
        return ReadOnlyManager.isReadOnly();
    }
}
