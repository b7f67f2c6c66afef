package feature.awaypta;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the frame.
 */
class AwayPtaCloseAction implements ActionListener {
  final AwayPtaFrame frame;

  AwayPtaCloseAction(final AwayPtaFrame frame) {
    this.frame = frame;
  }

  @Override
  public void actionPerformed(final ActionEvent event) {
    this.frame.dispose();
  }
}
