package scanner.sidecar.vehicle;

import jclient.Contract2;
import jutils.CommonUtils;
import trader.common.data.DataListener;

/**
 * Listener delivering client updates.
 */
class ClientDataForwarder implements DataListener {
    final DataRefresher owner;

    ClientDataForwarder(DataRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void onClientsReceived(final Contract2[] clients) {
        // Handling is deferred through runLater. The array is passed on by reference, not copied.
        CommonUtils.runLater(new ClientsUpdateTask(this, clients));
    }
}
