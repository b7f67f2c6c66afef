package pelbetec.privatehk;

import obtator.jutils.LogWriter;

/**
 * Runnable that passes the log and text to HotkeyPanelHelper.process for the owner's helper.
 */
class SetupTask implements Runnable
{
    final LogWriter log;
    final String text;
    final SimulationMgr.RunScript owner;

    SetupTask(SimulationMgr.RunScript owner, LogWriter log, String text) {
        this.owner = owner;
        this.log = log;
        this.text = text;
    }

    @Override
    public void run() {
        HotkeyPanelHelper.process(this.owner.helper, this.log, this.text);
    }
}
