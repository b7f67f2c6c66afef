/*
 * Run button listener: each click loads the panel's template, and handling continues in a
 * TemplateLoadCallback tied to this handler.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunHandler implements ActionListener {
  final BacktestingToolPanel owner;

  RunHandler(final BacktestingToolPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.loadTemplate(new TemplateLoadCallback(this));
  }
}
