/*
 * Runnable that calls bringToFront on the given manager when run, so the call can be queued and
 * run later.
 */
package feature.awaypta;

class AwayPtaBringToFrontTask implements Runnable {
  final AwayPtaManager controller;

  AwayPtaBringToFrontTask(final AwayPtaManager controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    this.controller.bringToFront();
  }
}
