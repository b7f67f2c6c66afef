package feature.awaypta;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables the allocation button for the row that is selected now.
 */
class AwayPtaSelectionListener implements ListSelectionListener {
  final AwayPtaFrame frame;

  AwayPtaSelectionListener(final AwayPtaFrame frame) {
    this.frame = frame;
  }

  @Override
  public void valueChanged(final ListSelectionEvent event) {
    if (!event.getValueIsAdjusting()) {
      AwayPtaFrame.updateEnterButtonOf(this.frame);
    }
  }
}
