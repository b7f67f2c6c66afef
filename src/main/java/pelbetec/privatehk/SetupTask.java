package pelbetec.privatehk;

import obtator.jutils.LogWriter2;

/**
 * Runnable that passes the log and text to HotkeyPanelHelper.process for this$0.
 */
class SetupTask implements Runnable
{
    final LogWriter2 log;
    final String text;
    final SimulationMgr$229 owner;

    SetupTask(SimulationMgr$229 owner, LogWriter2 log, String text) {
        this.owner = owner;
        this.log = log;
        this.text = text;
    }

    @Override
    public void run() {
        HotkeyPanelHelper.process(this.owner.this$0, this.log, this.text);
    }
}
