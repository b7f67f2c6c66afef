/*
 * Runs on the session once a benchmark lookup has found its contract. With
 * BenchmarkerConfig.enabled false it stops if checkNavReady has already refreshed the beta. If the
 * calculator totals have no rows it only sets the pending-NAV mark, so the next checkNavReady
 * refreshes anyway. Otherwise it asks the beta manager to refresh now.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class BenchmarkRefreshUpdate extends TileModel {
        final ConIdLookupUpdate parent;

        BenchmarkRefreshUpdate(ConIdLookupUpdate parent, TileContext tileContext) {
                    super(tileContext);
                    this.parent = parent;
        }

        @Override
        public void execute() {
            boolean result = BenchmarkerState.checkNavReady(this.parent.owner);
            if (!BenchmarkerConfig.enabled) {
                if (result) {
                    return;
                }
                result = this.parent.owner.getCalculator().getTotals().getRows().isEmpty();
            }
            if (result) {
                BenchmarkerState.setPendingNav(this.parent.owner, true);
                if (!BenchmarkerConfig.enabled) {
                    return;
                }
            }
            BenchmarkerState.getPortfolioEvents(this.parent.owner).scheduleRefresh();
        }
}
