/*
 * Receives arrays of client contracts and defers each batch through CommonUtils.runLater in a
 * ClientsUpdateTask, so DataRefresher.refreshClients runs later rather than inside this callback.
 */
package scanner.sidecar.vehicle;

import jclient.MarketDataContract;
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
    public void onClientsReceived(final MarketDataContract[] clients) {
        CommonUtils.runLater(new ClientsUpdateTask(this, clients));
    }
}
