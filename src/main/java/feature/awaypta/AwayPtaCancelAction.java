package feature.awaypta;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Drops the selection, so no row is sent for allocation.
 */
class AwayPtaCancelAction implements ActionListener {
  final AwayPtaFrame frame;

  AwayPtaCancelAction(final AwayPtaFrame frame) {
    this.frame = frame;
  }

  @Override
  public void actionPerformed(final ActionEvent event) {
    AwayPtaFrame.getTableOf(this.frame).clearSelection();
    AwayPtaFrame.updateEnterButtonOf(this.frame);
  }
}
