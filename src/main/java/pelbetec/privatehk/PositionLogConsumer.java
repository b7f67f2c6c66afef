package pelbetec.privatehk;

import java.util.List;

import jalrotor.models.Callback;
import jclient.MarketDataContract;

class PositionLogConsumer implements Callback<List<MarketDataContract>> {
    final SimulationMgr.LogPositions owner;

    PositionLogConsumer(final SimulationMgr.LogPositions action) {
        owner = action;
    }

    /**
     * Logs one line per contract; an empty list logs nothing.
     */
    public void execute(final List<MarketDataContract> list) {
        boolean b = PrivateHotkeyAction.bypassChecks;
        for (MarketDataContract contract : list) {
            // Trading class and the first quote are joined with no space between them.
            owner.logger().
            log(contract.getLocalSymbol() + " " + contract.getTradingClass() + contract.getQuote(true) +
                " " + contract.getQuote(false) + " " + contract.getSymbol() +
                " " + contract.getPosition() + " " + contract.getAverageCost());
            if (b)
                break;
        }
    }
}
