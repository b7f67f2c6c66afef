package jclient.readonly;

/**
 * How the messages that the client sends are treated while the session is read-only.
 */
final class FixMessages4RO {
    /** Whether a message may be sent in read-only mode. */
    enum PermissionType {
        /** The message may be sent. */
        RO_OK,
        /** The message may be sent unless it carries a reason to reject it. */
        RO_PARTIAL_OK,
        /** The message is not sent. */
        RO_NOT_ALLOWED
    }

    private FixMessages4RO() {
    }
}
