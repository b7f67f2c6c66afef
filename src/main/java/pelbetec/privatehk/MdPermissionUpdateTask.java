package pelbetec.privatehk;

import jfix.ContractRef;

/**
 * Runnable that updates market-data permissions with one contract reference, then logs the
 * reference's summary.
 */
class MdPermissionUpdateTask implements Runnable
{
     final ContractRef ref;
     final SimulationMgr$121 owner;

     MdPermissionUpdateTask(SimulationMgr$121 owner, ContractRef ref) {
        this.owner = owner;
        this.ref = ref;
    }

    @Override
    public void run() {
        SimulationMgr$121.marketDataPermissions().update(this.ref);
        this.owner.log().write("MD Permissions Were Updated with " + this.ref.summary());
    }
}
