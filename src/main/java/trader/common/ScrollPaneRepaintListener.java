/*
 * Repaints the window holding a scroll pane whenever the pane's hierarchy changes while that
 * window is showing.
 */
package trader.common;

import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

final class ScrollPaneRepaintListener implements HierarchyListener {
  final JScrollPane scrollPane;

  ScrollPaneRepaintListener(JScrollPane scrollPane) {
    this.scrollPane = scrollPane;
  }

  @Override
  public void hierarchyChanged(HierarchyEvent e) {
    // repaint the enclosing window once it is showing
    Window fr = SwingUtilities.getWindowAncestor(this.scrollPane);
    // No window yet, or one not on screen, means there is nothing to repaint.
    if (fr == null || !fr.isShowing()) {
      return;
    }
    fr.repaint();
  }
}
