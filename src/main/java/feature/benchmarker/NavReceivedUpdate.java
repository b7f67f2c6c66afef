/*
 * Stores a received NAV on the session and logs it with the portfolio and session id. It then
 * subscribes the account's partition, which needs the session observing and not yet subscribed.
 * The value must not be null, since it is unboxed.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

import jutils.ErrorLog;

class NavReceivedUpdate extends TileModel {

    final Double value;
    final NavRequestListener parent;

    NavReceivedUpdate(NavRequestListener parent, TileContext tileContext, Double value) {
        super(tileContext);
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void execute() {
        BenchmarkerState.setNav(this.parent.owner, value.doubleValue());
        ErrorLog.log("Benchmarker: porfolio id=%s session %s NAV value=%s", new Object[]{this.parent.owner.getAccountSpec(), BenchmarkerState.getSessionId(parent.owner), BenchmarkerState.getNav(this.parent.owner)});
        BenchmarkerState.subscribeAccount(this.parent.owner);
    }
}
