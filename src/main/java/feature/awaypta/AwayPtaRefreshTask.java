package feature.awaypta;

import javax.swing.SwingUtilities;

/**
 * Reloads the rows of the frame on the event thread, after a trade of an away PTA changed.
 */
class AwayPtaRefreshTask implements Runnable {
  final AwayPtaFrame frame;

  AwayPtaRefreshTask(final AwayPtaFrame frame) {
    this.frame = frame;
  }

  @Override
  public void run() {
    if (SwingUtilities.isEventDispatchThread()) {
      this.frame.refresh();
    } else {
      SwingUtilities.invokeLater(this);
    }
  }
}
