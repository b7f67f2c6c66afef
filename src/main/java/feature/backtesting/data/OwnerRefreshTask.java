/*
 * A runnable that calls SnapshotManager.refresh on the manager it was built with.
 */
package feature.backtesting.data;

class OwnerRefreshTask implements Runnable {
   final SnapshotManager owner;

   OwnerRefreshTask(SnapshotManager owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      SnapshotManager.refresh(this.owner);
   }
}
