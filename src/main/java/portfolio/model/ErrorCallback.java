package portfolio.model;

import jalrotor.models.Callback;

import jutils.ErrorLog;

/**
 * Tells the user why the transfers of a positions transfer could not be sent.
 */
class ErrorCallback implements Callback<String> {
    final PositionsTransferWizard wizard;

    ErrorCallback(PositionsTransferWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public void execute(String message) {
        ErrorLog.alert("Positions transfer of " + PositionsTransferWizard.getModelName(wizard) + " failed: " + message);
    }
}
