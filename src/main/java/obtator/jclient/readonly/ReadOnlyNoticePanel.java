/*
 * Panel shown for read-only mode: a word-wrapped, non-editable text notice at the top, and the
 * given action's button at the top of the east side.
 */
package obtator.jclient.readonly;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import obtator.jutils.ExceptionCauses;
import obtator.trader.action.ButtonAction;
import obtator.trader.common.tag.Tags;

final class ReadOnlyNoticePanel
  extends JPanel
{
  final ButtonAction action;
  
  ReadOnlyNoticePanel(LayoutManager layout, ButtonAction action)
  {
    super(layout);
    boolean flag = ReadOnlyManager.flowFlag;
    this.action = action;
    setBorder(BorderFactory.createEmptyBorder(15, 10, 5, 10));
    
    JTextArea message = new JTextArea(Tags.READ_ONLY_NOTICE.text());
    // Thirty columns set the preferred width at which the wrapped notice breaks into lines.
    message.setColumns(30);
    message.setEditable(false);
    message.setFocusable(false);
    message.setLineWrap(true);
    message.setWrapStyleWord(true);
    // Non-opaque, with no focus or editing, the text area reads as a label over the panel's
    // background.
    message.setOpaque(false);
    message.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    
    JPanel buttonPanel = new JPanel(new BorderLayout());
    buttonPanel.add(this.action.getComponent(), "North");
    
    add(message, "North");
    add(buttonPanel, "East");
    
    // Bumps the counter that NotifyListenersTask checks before toggling ReadOnlyManager.flowFlag.
    if (flag) {
      ExceptionCauses.flowCounter += 1;
    }
  }
}
