package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action reloads the template, and loading continues in TemplateDisplayCallback.
 */
class ToggleListener implements ActionListener {
  final BacktestingToolPanel owner;

  ToggleListener(BacktestingToolPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.loadTemplate(new TemplateDisplayCallback(this));
  }
}
