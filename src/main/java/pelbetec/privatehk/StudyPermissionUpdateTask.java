/*
 * Updates the study permissions with one contract reference, then writes a line naming the
 * reference's summary to the owner's log.
 */
package pelbetec.privatehk;

import jfix.ContractRef;

class StudyPermissionUpdateTask implements Runnable
{
     final ContractRef ref;
     final SimulationMgr.UpdatePermissions owner;

     StudyPermissionUpdateTask(SimulationMgr.UpdatePermissions owner, ContractRef ref) {
        this.owner = owner;
        this.ref = ref;
    }

    @Override
    public void run() {
        SimulationMgr.UpdatePermissions.studyPermissions().update(this.ref);
        // Written only after update returns, so an exception from update leaves no log line.
        this.owner.log().write("Study Permissions Were Updated with " + this.ref.summary());
    }
}
