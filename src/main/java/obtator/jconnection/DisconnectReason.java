package obtator.jconnection;

/**
 * Why a connection was closed; passed to Connection.disconnect and to the listeners of a
 * connection's state.
 */
public enum DisconnectReason {
    DISCONNECT_BY_DESIGN,
    DISCONNECT_ON_BROKEN_SOCKET,
    DISCONNECT_ON_CONNECTION_FAILURE,
    DISCONNECT_AUTHORIZATION_FAILED,
    DISCONNECT_CCP_CONNECTION_REQUIRED,
    DISCONNECT_ON_RO_TO_RW,
    DISCONNECT_NO_DISCONNECT_STATUS;
}
