/*
 * Reload completion callback: when the reload reports everything done, it posts template
 * application to the Swing event thread; otherwise it does nothing.
 */
package feature.pb.ui.sidecar;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;

class ReloadListener implements Callback<Boolean> {
  final TemplateReloader owner;

  ReloadListener(TemplateReloader owner) {
    this.owner = owner;
  }

  @Override
  public void execute(Boolean allDone) {
    if (allDone) {
      SwingUtilities.invokeLater(new ApplyRunnable(this));
    }
  }
}
