/*
 * Reloads the panel with refresh turned off while the reload runs, then turns refresh back on.
 */
package trader.common;

class ReloadTask implements Runnable {
  final ReloadablePanel target;

  ReloadTask(ReloadablePanel panel) {
    target = panel;
  }

  @Override
  public void run() {
    ReloadablePanel.setRefreshEnabled(target, false);
    target.reload();
    ReloadablePanel.setRefreshEnabled(target, true);
  }
}
