package obtator.jconnection;

import obtator.jutils.DialogHost;

/**
 * A dialog of a connection's login, closed together with the other login dialogs.
 */
public interface ConnectionDialog extends DialogHost {
}
