package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

/**
 * Writes simulated messages to the consoles from a worker thread and from the event thread, in
 * turn, to check that the consoles take messages from both.
 */
class SimulationMgr$152 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$152(HotkeyPanelHelper outer) {
        super("Simulate thread messages");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        session().setConsole(log());
        new Thread(new ThreadMessageRunnable(this), "Simulated messages").start();
    }

    static SimulationSession session() {
        return SimulationSession.main();
    }

    static SimulationSession secondaryApp() {
        return SimulationSession.secondary();
    }
}
