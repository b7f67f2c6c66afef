package scanner.sidecar.vehicle;

import jclient.Contract2;

/**
 * Offloads client refresh handling to the UI thread.
 */
class ClientsUpdateTask implements Runnable {
    final ClientDataForwarder listener;
    final Contract2[] clients;

    ClientsUpdateTask(ClientDataForwarder listener, Contract2[] clients) {
        this.listener = listener;
        this.clients = clients;
    }

    @Override
    public void run() {
        // The clients reach the listener's owner exactly as received.
        DataRefresher.refreshClients(listener.owner, clients);
    }
}
