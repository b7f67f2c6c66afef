package pelbetec.privatehk;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The private hotkeys that simulate and inspect the client: the combo rules of an exchange, the
 * contracts and positions of the session, the partition tree, the windows, and scripts that run
 * several of them by name.
 */
public class SimulationMgr extends HotkeyPanelHelper
{
    public SimulationMgr() {
        super(new ArrayList<PrivateHotkeyAction>());
        allActions(this).addAll(Arrays.asList(
            new SimulationMgr$4(this),
            new SimulationMgr$12(this),
            new SimulationMgr$13(this),
            new SimulationMgr$14(this),
            new SimulationMgr$23(this),
            new SimulationMgr$24(this),
            new SimulationMgr$37(this),
            new SimulationMgr$38(this),
            new SimulationMgr$39(this),
            new SimulationMgr$40(this),
            new SimulationMgr$44(this),
            new SimulationMgr$48(this),
            new SimulationMgr$88(this),
            new SimulationMgr$121(this),
            new SimulationMgr$128(this),
            new SimulationMgr$135(this),
            new SimulationMgr$143(this),
            new SimulationMgr$152(this),
            new SimulationMgr$229(this),
            new SimulationMgr$246(this),
            new SimulationMgr$247(this),
            new SimulationMgr$248(this),
            new SimulationMgr$252(this)));
    }
}
