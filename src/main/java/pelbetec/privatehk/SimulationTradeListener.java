package pelbetec.privatehk;

import jclient.MarketDataContract;

import trader.common.data.ContractReceiver;

class SimulationTradeListener implements ContractReceiver {
    final boolean tracked;
    final SimulationMgr.TrackPositions owner;

    SimulationTradeListener(final SimulationMgr.TrackPositions action, final boolean track) {
        owner = action;
        tracked = track;
    }

    @Override
    public void onChanged(MarketDataContract contract) {
        // Applies the tracked flag fixed at construction to every contract that changes.
        SimulationMgr.TrackPositions.session().services().positions().setTracked(contract, tracked);
    }
}
