package portfolio.model;

import java.util.Observable;
import java.util.Observer;

import jclient.AppContext;

/**
 * Waits for the session to be connected again, then sends the transfers of a positions transfer
 * once and stops listening.
 */
class SubscribeCallback implements Observer {
    final PositionsTransferWizard wizard;

    SubscribeCallback(PositionsTransferWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public void update(Observable connection, Object state) {
        AppContext app = AppContext.getInstance();
        if (app.getConnectionStatus().isReady()) {
            app.getMessageBus().removeListener(this);
            app.getModelServices().getTransferService().submit(new TransferCallback(wizard, null), new ErrorCallback(wizard));
        }
    }
}
