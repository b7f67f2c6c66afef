/*
 * Runnable that refreshes the tabs of a TabbedSidePanel and then packs its host.
 */
package feature.sidecar;

class RepackTask implements Runnable {
  RepackTask(TabbedSidePanel target) {
    super();
    this.target = target;
  }
  final TabbedSidePanel target;

  @Override
  public void run() {
    TabbedSidePanel.refreshTabs(this.target);
    TabbedSidePanel.getHost(this.target).pack();
  }

}
