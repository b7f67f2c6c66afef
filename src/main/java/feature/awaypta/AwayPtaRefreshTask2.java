package feature.awaypta;

class AwayPtaRefreshTask2 implements Runnable {
  final AwayPtaManager controller;

  AwayPtaRefreshTask2(final AwayPtaManager controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    // Brings the manager's window to the front when this task runs.
    this.controller.bringToFront();
  }
}
