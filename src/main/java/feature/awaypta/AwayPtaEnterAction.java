package feature.awaypta;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the selected row for allocation.
 */
class AwayPtaEnterAction implements ActionListener {
  final AwayPtaFrame frame;

  AwayPtaEnterAction(final AwayPtaFrame frame) {
    this.frame = frame;
  }

  @Override
  public void actionPerformed(final ActionEvent event) {
    AwayPtaFrame.enterAllocationOf(this.frame);
  }
}
