package veldaren.sidecar;

/**
 * A {@link Runnable} that refreshes a {@link SidecarWindow}.
 */
class SidecarRefreshTask implements Runnable {

  final SidecarWindow sidecar;

  SidecarRefreshTask(SidecarWindow sidecar) {
    this.sidecar = sidecar;
  }

  @Override
  public void run() {
    // The task does no thread switching; the sidecar refreshes on whatever thread runs it.
    sidecar.refresh();
  }

}
