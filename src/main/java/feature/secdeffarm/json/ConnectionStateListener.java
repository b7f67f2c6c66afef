/*
 * Relays state changes of a SecDefFarmConnection to its registered ConnectionObservers. A
 * disconnect sets the connection's disconnect flag, and an error sets its reconnect flag, before
 * observers hear onDisconnect. onConnected consumes those flags, so observers hear onConnect only
 * after an earlier loss. connectionAttemptFailed only writes a trace line.
 */
package feature.secdeffarm.json;

import feature.fyi.lib.model.ConnectionObserver;

import jconnection.ConnectionListener;

import jmdclient.FarmConnectionListener;

import jutils.ErrorLog;

import obtator.jconnection.ConnectionError;
import obtator.jconnection.DisconnectReason;

final class ConnectionStateListener implements FarmConnectionListener, ConnectionListener {
    final SecDefFarmConnection connection;

    @Override
    public void onDisconnected(DisconnectReason reason) {
        boolean flag = SecDefFarmConnection.debugEnabled;
        // Set before observers are notified so that the next onConnected sees the drop.
        SecDefFarmConnection.disconnectFlag(connection).set(true);
        for (ConnectionObserver listener : SecDefFarmConnection.getListeners(connection)) {
            listener.onDisconnect();
            if (flag) {
                break;
            }
        }
    }

    @Override
    public void connectionAttemptFailed() {
        ErrorLog.trace("SECDEFF connectionAttemptFailed");
    }

    @Override
    public void onConnected() {
        boolean flag = SecDefFarmConnection.debugEnabled;
        SecDefFarmConnection self;
        self = connection;
        if (!flag) {
            // No connect is announced while the connection has no channel.
            if (SecDefFarmConnection.getChannel(self) == null)
                return;
            self = connection;
        }
        if (!flag) {
            // getAndSet(false) both tests and clears each flag, so one drop yields one onConnect.
            // A first connect with neither flag set notifies nobody.
            if (!SecDefFarmConnection.disconnectFlag(self).getAndSet(false)) {
                self = connection;
                if (!flag) {
                    if (!SecDefFarmConnection.reconnectFlag(self).getAndSet(false))
                        return;
                    self = connection;
                }
            } else {
                self = connection;
            }
        }
        for (ConnectionObserver listener : SecDefFarmConnection.getListeners(self)) {
            listener.onConnect();
            if (flag) {
                break;
            }
        }
    }

    @Override
    public void onConnectionError(ConnectionError event) {
        boolean flag = SecDefFarmConnection.debugEnabled;
        SecDefFarmConnection.reconnectFlag(connection).set(true);
        for (ConnectionObserver listener : SecDefFarmConnection.getListeners(connection)) {
            listener.onDisconnect();
            if (flag) {
                break;
            }
        }
    }

    private ConnectionStateListener(SecDefFarmConnection connection) {
        super();
        this.connection = connection;
    }

    ConnectionStateListener(SecDefFarmConnection connection, SecDefFarmChannel unused) {
        this(connection);
    }
}
