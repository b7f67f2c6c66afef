/*
 * Attribute setter that also exposes its table model and client context, and provides a refresh
 * hook.
 */
package jcolumn;

import jclient.ClientContext;

import jtable.basic.ClientTableModel;

public interface DesktopBroadcaster extends AttributeSetter
{
    public ClientTableModel getTableModel();

    public ClientContext getClientContext();

    public void refresh();
}
