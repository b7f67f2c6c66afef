/*
 * Ancestor listener that makes a JButton the default button of its root pane once the button is
 * added to a component hierarchy, so that the Enter key triggers it.
 */
package obtator.teltelio;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class DefaultButtonListener
implements AncestorListener
{
  public void ancestorAdded(AncestorEvent evt)
  {
    final JButton jb = (JButton) evt.getComponent();
    JRootPane pane = SwingUtilities.getRootPane(jb);
    if (!AbstractAuthMessage.DEBUG_MODE)
    {
      // Outside debug mode, a button that is not yet inside a root pane is left unchanged.
      if (pane == null) {
        return;
      }
    }
    pane.setDefaultButton(jb);
  }
  
  public void ancestorRemoved(AncestorEvent evt) {}
  
  public void ancestorMoved(AncestorEvent evt) {}
}
