/*
 * Runnable carrying one batch of client contracts; when run, it passes the forwarder's owning
 * DataRefresher and the array, as received, to DataRefresher.refreshClients.
 */
package scanner.sidecar.vehicle;

import jclient.MarketDataContract;

/**
 * Offloads client refresh handling to the UI thread.
 */
class ClientsUpdateTask implements Runnable {
    final ClientDataForwarder listener;
    final MarketDataContract[] clients;

    ClientsUpdateTask(ClientDataForwarder listener, MarketDataContract[] clients) {
        this.listener = listener;
        this.clients = clients;
    }

    @Override
    public void run() {
        DataRefresher.refreshClients(listener.owner, clients);
    }
}
