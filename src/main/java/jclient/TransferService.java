package jclient;

import jalrotor.models.Callback;

/**
 * Clears the transfers between the models of the session's accounts: they go ahead while the
 * session is connected and its models are active.
 */
public class TransferService {

    /**
     * The result hears whether the transfers may be sent; the error hears why the check could not
     * be made.
     */
    public void submit(Callback<Boolean> result, Callback<String> error) {
        AppContext app = AppContext.getInstance();
        if (app.getConnectionStatus() == null || !app.getConnectionStatus().isReady()) {
            error.execute("Not connected");
            return;
        }
        result.execute(Boolean.valueOf(app.getModelManager().isActive()));
    }
}
