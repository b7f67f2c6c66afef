package pelbetec.privatehk;

import feature.performance.portfolio.PerformanceEventData;
import feature.performance.portfolio.PerformanceListener;
import feature.performance.portfolio.PortfolioPerformanceEvent;

class PerformanceEventLogger implements PerformanceListener {
    final SimulationMgr.SimulatePortfolioPerformance owner;

    PerformanceEventLogger(final SimulationMgr.SimulatePortfolioPerformance outer) {
        owner = outer;
    }

    /**
     * Always logs the event type, then adds a detail line for VaR, ES or initial margin events;
     * other types log only the first line.
     */
    public void onEvent(PerformanceEventData eventData) {
        boolean b = PrivateHotkeyAction.bypassChecks;
        owner.logger().log("Received: event: " + eventData.getType());
        PortfolioPerformanceEvent.Type type = eventData.getType();
        PortfolioPerformanceEvent.Type evType = PortfolioPerformanceEvent.Type.VAR_RECEIVED;
        if (!b) {
            if (type == evType) {
                // Each branch reads only the detail field that matches its event type.
                owner.logger().log("VAR Recieved: " + eventData.getDetails().getVar());
            }
            type = eventData.getType();
            evType = PortfolioPerformanceEvent.Type.ES_RECEIVED;
        }
        if (!b) {
            if (type == evType) {
                owner.logger().log("ES Recieved: " + eventData.getDetails().getEs());
            }
            type = eventData.getType();
            evType = PortfolioPerformanceEvent.Type.INITIAL_MARGIN_RECEIVED;
        }
        if (type == evType) {
            owner.logger().log("Margin Recieved: " + eventData.getDetails().getInitialMargin());
        }
    }
}
