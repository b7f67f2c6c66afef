package pelbetec.privatehk;

import java.util.Map;

import feature.performance.portfolio.PortfolioCalculator;

import jclient.MarketDataContract;

import elrelin.batch.BatchHandler;

class PositionBatchHandler implements BatchHandler {
    final Map quantities;
    final Map prices;
    final PortfolioCalculator portfolioCalc;
    final SimulationMgr.SimulatePortfolioPerformance owner;

    PositionBatchHandler(final SimulationMgr.SimulatePortfolioPerformance action, final Map quant, final Map p,
                         final PortfolioCalculator portCalc) {

        owner = action;
        quantities = quant;
        prices = p;
        portfolioCalc = portCalc;
    }


    public void onBatch(MarketDataContract[] list) {
        boolean b = PrivateHotkeyAction.bypassChecks;
        for (MarketDataContract c : list) {
            // Both maps need an entry for every contract id in the batch. Value is quantity times
            // price, e.g. 10 at 2.5 gives 25.
            int q = (Integer)quantities.get(c.getConId());
            double price = (Double)prices.get(c.getConId());
            portfolioCalc.addPosition(c, q, price, q * price);
            if (b)
                break;
        }
    }
}
