package jclient.action;

import javax.swing.Action;

/**
 * An action of the client's action panels.
 */
public interface ClientAction extends Action {
}
