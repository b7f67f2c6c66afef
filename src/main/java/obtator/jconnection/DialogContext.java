package obtator.jconnection;

/**
 * Where a connection made from a login dialog goes: the server chosen in the dialog.
 */
public interface DialogContext {
    ServerInfo getServerInfo();
}
