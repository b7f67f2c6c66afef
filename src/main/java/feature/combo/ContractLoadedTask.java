package feature.combo;

import jclient.MarketDataContract;

/**
 * Runs on the event thread once the frame's contract is loaded: the ratio panel is refreshed with
 * the new state.
 */
class ContractLoadedTask implements Runnable
{
    final ComboOrderFrame frame;
    final MarketDataContract contract;

    ContractLoadedTask(ComboOrderFrame frame, MarketDataContract contract)
    {
        this.frame = frame;
        this.contract = contract;
    }

    @Override
    public void run()
    {
        frame.refreshPanel();
    }
}
