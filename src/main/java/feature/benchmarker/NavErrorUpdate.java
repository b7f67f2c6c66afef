/*
 * Handles a failed NAV request on the session. With BenchmarkerConfig.enabled false it logs the
 * portfolio and session id. An InvalidValueException then fires PA_NAV_DATA_MISSED and stops.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;
import feature.partitions.InvalidValueException;

import jutils.ErrorLog;

class NavErrorUpdate extends TileModel {

    final Throwable error;
    final NavRequestListener listener;

    NavErrorUpdate(NavRequestListener listener, TileContext tileContext, Throwable e) {
        super(tileContext);
        this.listener = listener;
        this.error = e;
    }

    @Override
    public void execute() {
        if (!BenchmarkerConfig.enabled) {
            if (this.error instanceof InvalidValueException) {
                ErrorLog.log("Benchmarker: porfolio id=%s, session %s NAV is missed or zero", new Object[]{this.listener.owner.getAccountSpec(), BenchmarkerState.getSessionId(this.listener.owner)});
                this.listener.owner.getModel().fireEvent(BenchmarkerModelEvent.Type.PA_NAV_DATA_MISSED);
                return;
            }

            ErrorLog.log("Benchmarker: porfolio id=%s session %s NAV error %s", new Object[]{this.listener.owner.getAccountSpec(), BenchmarkerState.getSessionId(this.listener.owner), this.error.getMessage()});
        }
        // Reached by every other error, and by every error when BenchmarkerConfig.enabled is set.
        this.listener.owner.getModel().fireEvent(BenchmarkerModelEvent.Type.PA_NAV_DATA_ERROR);
    }
}
