/*
 * A runnable that has the owning container switch its active tab when it runs.
 */
package feature.tabs;

class TabRefreshTask implements Runnable {
   final DesktopTabContainer owner;

   TabRefreshTask(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      DesktopTabContainer.switchActiveTabOf(this.owner);
   }
}
