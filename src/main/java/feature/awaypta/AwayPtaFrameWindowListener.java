package feature.awaypta;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stops listening to trades and fonts once the frame is closed.
 */
class AwayPtaFrameWindowListener extends WindowAdapter {
  final AwayPtaFrame frame;

  AwayPtaFrameWindowListener(final AwayPtaFrame frame) {
    this.frame = frame;
  }

  @Override
  public void windowClosed(final WindowEvent event) {
    AwayPtaFrame.unsubscribeAllOf(this.frame);
  }
}
