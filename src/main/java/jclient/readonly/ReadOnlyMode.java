package jclient.readonly;

/**
 * Tells whether the session runs in read-only mode, where controls that would trade or change
 * settings are shown in their read-only look.
 */
public final class ReadOnlyMode {
    private ReadOnlyMode() {
    }

    public static boolean isActive() {
        return ReadOnlyManager.isReadOnly();
    }
}
