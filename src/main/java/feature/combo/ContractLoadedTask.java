package feature.combo;

import jclient.Contract2;

/**
 * Runs on the event thread once the frame's contract is loaded: the ratio panel is refreshed with
 * the new state.
 */
class ContractLoadedTask implements Runnable
{
    final ComboOrderFrame frame;
    final Contract2 contract;

    ContractLoadedTask(ComboOrderFrame frame, Contract2 contract)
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
