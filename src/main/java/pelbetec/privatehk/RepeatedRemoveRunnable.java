package pelbetec.privatehk;

import jfix.ContractRef;
import jutils.ErrorLog;

class RepeatedRemoveRunnable implements Runnable {
    final int count;
    final ContractRef contract;
    final int delayMillis;
    final SimulationMgr.RemoveContractRepeatedly owner;

    RepeatedRemoveRunnable(final SimulationMgr.RemoveContractRepeatedly action, final int c,
                           final ContractRef ref, final int delay) {
        owner = action;
        count = c;
        contract = ref;
        delayMillis = delay;
    }

    public void run() {
        boolean b = PrivateHotkeyAction.bypassChecks;
        int i = 0;
        for (; i < count; i++) {
            // Each removal holds the shared log lock; the sleep is outside it, so other holders
            // can run between removals. A count of zero or less removes nothing.
            synchronized (ErrorLog.lock()) {
                SimulationMgr.RemoveContractRepeatedly.session().removeContract(contract);
            }

            ErrorLog.sleep(delayMillis);
            if (b)
                break;
        }
    }
}
