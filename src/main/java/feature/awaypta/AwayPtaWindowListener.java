package feature.awaypta;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forgets the frame once it is closed, so the next selection builds a new one.
 */
class AwayPtaWindowListener extends WindowAdapter {
  final AwayPtaManager manager;

  AwayPtaWindowListener(final AwayPtaManager manager) {
    this.manager = manager;
  }

  @Override
  public void windowClosed(final WindowEvent event) {
    this.manager.clearFrame();
  }
}
